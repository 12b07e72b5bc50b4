/*
 * Tests ApkClearActivity against real package files. Each setup builds two valid APKs with aapt,
 * one under Download and one at the storage root, plus a file that is not a zip. It then opens the
 * screen and waits until the background scan has listed two rows. The tests tick rows and press
 * delete, then check which files remain, the row count and the toast text.
 */
package com.talneno.qingli.activity;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApkClearTest {
    private File alpha;
    private File beta;
    private File broken;
    private ApkClearActivity activity;
    private ListView list;

    /** A package with just a manifest, made by aapt as the build makes the app's resources. */
    private static File apk(File dir, String pkg, String label, String version) throws Exception {
        // The manifest is written to a fresh temporary folder, and the label also names the
        // output, for example Alpha gives Alpha.apk.
        File src = Files.createTempDirectory("apk").toFile();
        File manifest = new File(src, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pkg
                + "\" android:versionCode=\"1\" android:versionName=\"" + version + "\"><application android:label=\"" + label
                + "\"/></manifest>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, label + ".apk");
        // Needs aapt on the PATH and the framework resources at this fixed path. inheritIO sends
        // aapt's errors to the test output, and any nonzero exit fails the setup.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    @Before
    public void openScreen() throws Exception {
        // Granted before the activity is built, because the screen's scan starts during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        alpha = apk(downloads, "com.example.alpha", "Alpha", "1.2");
        // Beta sits at the storage root, so the scan must reach files outside Download as well.
        beta = apk(Environment.getExternalStorageDirectory(), "com.example.beta", "Beta", "2.0");
        broken = new File(downloads, "broken.apk");
        Files.write(broken.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        activity = Robolectric.buildActivity(ApkClearActivity.class).setup().get();
        list = activity.findViewById(R.id.listview);
        // Two rows, not three: broken.apk is on disk but must be left out of the list.
        AppLauncher.waitUntil(() -> list.getAdapter().getCount() == 2);
    }

    /**
     * Builds each row afresh through getView with a null convertView, so it reads what the adapter
     * shows without the ListView laying out. Each call returns a new view.
     */
    private View row(String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (label.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) return row;
        }
        throw new AssertionError("no row " + label);
    }

    private void delete() {
        activity.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
    }

    @Test
    public void listsTheReadablePackagesAndDeletesTheTickedOne() {
        assertEquals("1.2", ((TextView) row("Alpha").findViewById(R.id.tv_version)).getText().toString());
        assertEquals("2.0", ((TextView) row("Beta").findViewById(R.id.tv_version)).getText().toString());
        // The click goes to a freshly built row, yet delete must see Alpha as ticked, so the
        // checkbox must write through to the adapter's data.
        row("Alpha").findViewById(R.id.cb_select).performClick();
        delete();
        assertFalse(alpha.exists());
        assertTrue(beta.exists() && broken.exists());
        assertEquals(1, list.getAdapter().getCount());
        // The toast counts the deleted packages, 1 here. An empty selection gives the other
        // message below.
        assertEquals("已删除1个安装包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingTickedDeletesNothing() {
        delete();
        assertTrue(alpha.exists() && beta.exists());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("未选择安装包", ShadowToast.getTextOfLatestToast());
    }
}
