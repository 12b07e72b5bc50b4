/*
 * Tests the document, archive and other-file screens on mounted external storage filled with sized
 * empty files. Each screen has tabs in ll_tab whose fragments scan storage in the background and
 * then set a ListView adapter. shownList waits for that adapter, and openTab switches tabs first.
 * The tests read rows through the adapter to check which extensions land in which tab, the date
 * and size texts, deletion, a resume during a scan and a limit of thirty rows.
 */
package com.talneno.qingli.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talneno.qingli.AppLauncher;
import com.talneno.qingli.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileListTest {
    private File root;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * setLength makes a file of exactly that many bytes without writing content. Parent folders
     * are created so nested paths such as sub/b.txt work.
     */
    private File write(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file;
    }

    /** The shown tab's list, once its fragment's scan has set the adapter. */
    private static ListView shownList(Activity activity) throws InterruptedException {
        // The list is looked up again on each try, since a tab switch can put a new fragment view,
        // and with it a new ListView, in place.
        AppLauncher.waitUntil(() -> {
            ListView list = activity.findViewById(R.id.listview);
            return list != null && list.getAdapter() != null;
        });
        return activity.findViewById(R.id.listview);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sorted because the scan order is not fixed, so expected lists are given in sorted order.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(text(row(list, i), R.id.tv_name));
        Collections.sort(names);
        return names;
    }

    private static ListView openTab(Activity activity, int index) throws InterruptedException {
        ((LinearLayout) activity.findViewById(R.id.ll_tab)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the fragment transaction
        return shownList(activity);
    }

    @Test
    public void documentsAreListedByTypeAndDeleted() throws Exception {
        // a.txt at the root and b.txt in a subfolder must both be listed. c.TXT, with an
        // upper-case extension, shows in neither tab checked here.
        File a = write("a.txt", 1536);
        // The time is parsed in the default time zone, so the day the row shows must equal the day
        // set here.
        a.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-06 12:00").getTime());
        write("sub/b.txt", 10);
        write("c.TXT", 10);
        File d = write("d.doc", 10);
        WordClearActivity activity = Robolectric.buildActivity(WordClearActivity.class).setup().get();

        ListView list = shownList(activity);
        assertEquals(Arrays.asList("a.txt", "b.txt"), names(list));
        // Row order is not fixed, so the position of a.txt is worked out first.
        int position = text(row(list, 0), R.id.tv_name).equals("a.txt") ? 0 : 1;
        View aRow = row(list, position);
        assertEquals("2024-05-06", text(aRow, R.id.tv_time));
        // 1536 bytes is 1.5 KB and shows as 1KB, so the size is cut down to whole kilobytes, not
        // rounded to 2KB.
        assertEquals("1KB", text(aRow, R.id.tv_big));
        aRow.findViewById(R.id.tv_delete).performClick();
        // The row's own delete removes the file and its row at once, with no confirmation step in
        // between.
        assertFalse(a.exists());
        assertEquals(Arrays.asList("b.txt"), names(list));

        list = openTab(activity, 1);
        // The selected tab's label takes colorPrimary.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary),
                ((TextView) ((LinearLayout) activity.findViewById(R.id.ll_tab)).getChildAt(1)).getCurrentTextColor());
        assertEquals(Arrays.asList("d.doc"), names(list));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        assertFalse(d.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void archivesAndOtherFilesHaveTheirOwnTabs() throws Exception {
        // zip and rar have their own tabs on the archive screen. tar falls under the other
        // screen's first tab, and ogg, here in a subfolder, under its second.
        write("x.zip", 10);
        write("y.rar", 10);
        write("music/w.ogg", 10);
        write("z.tar", 10);
        Activity zip = Robolectric.buildActivity(ZipClearActivity.class).setup().get();
        assertEquals(Arrays.asList("x.zip"), names(shownList(zip)));
        assertEquals(Arrays.asList("y.rar"), names(openTab(zip, 1)));
        Activity other = Robolectric.buildActivity(OtherClearActivity.class).setup().get();
        assertEquals(Arrays.asList("z.tar"), names(shownList(other)));
        assertEquals(Arrays.asList("w.ogg"), names(openTab(other, 1)));
    }

    @Test
    public void aResumeDuringTheScanListsEachFileOnce() throws Exception {
        // 500 files make the scan last long enough for the pause and resume to happen while it
        // runs.
        for (int i = 0; i < 500; i++) write("docs/" + i + ".doc", 1);
        ActivityController<WordClearActivity> controller = Robolectric.buildActivity(WordClearActivity.class).setup();
        ((LinearLayout) controller.get().findViewById(R.id.ll_tab)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the DOC tab resumes and starts its scan
        // Resuming the DOC tab during its scan must not add the same files a second time: the
        // count must stay at 500, not 1000.
        controller.pause().resume();
        ListView list = shownList(controller.get());
        // Gives any second scan time to finish and post its rows, so duplicates would show in the
        // count.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, list.getAdapter().getCount());
    }

    @Test
    public void theTextListStopsAtThirty() throws Exception {
        // 35 text files exist, but the text tab must show exactly 30.
        for (int i = 0; i < 35; i++) write("notes/" + i + ".txt", 1);
        Activity activity = Robolectric.buildActivity(WordClearActivity.class).setup().get();
        assertEquals(30, shownList(activity).getAdapter().getCount());
    }
}
