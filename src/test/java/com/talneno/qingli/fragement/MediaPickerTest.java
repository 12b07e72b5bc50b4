package com.talneno.qingli.fragement;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talneno.qingli.AppLauncher;
import com.talneno.qingli.MainActivity;
import com.talneno.qingli.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEO = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private MainActivity activity;
    private ContentResolver resolver;

    @Before
    public void openManagerTab() throws Exception {
        activity = AppLauncher.launch();
        resolver = activity.getContentResolver();
        activity.findViewById(R.id.tv_manager).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void insert(Uri table, String... names) {
        for (String name : names) {
            ContentValues values = new ContentValues();
            values.put("_data", "/storage/emulated/0/DCIM/" + name);
            values.put("title", name);
            resolver.insert(table, values);
        }
    }

    private List<String> paths(Uri table) {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = resolver.query(table, new String[]{"_data"}, null, null, null)) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
        }
        return paths;
    }

    private Dialog openPicker(int entry) {
        activity.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static List<CheckBox> boxes(Dialog picker) {
        return AppLauncher.find(picker.getWindow().getDecorView(), CheckBox.class);
    }

    private static TextView confirm(Dialog picker) {
        for (TextView view : AppLauncher.find(picker.getWindow().getDecorView(), TextView.class)) {
            if ("删除所选".contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no confirm button");
    }

    private static void confirmTicked(Dialog picker, int... ticked) {
        for (int i : ticked) boxes(picker).get(i).performClick();
        confirm(picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tickedPicturesAreDeletedAndRescanned() {
        insert(IMAGES, "a.jpg", "b.jpg", "c.jpg");
        Dialog picker = openPicker(R.id.tv_pic);
        List<String> titles = new ArrayList<>();
        for (CheckBox box : boxes(picker)) titles.add(box.getText().toString());
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), titles);
        confirmTicked(picker, 0, 2);
        assertFalse(picker.isShowing());
        assertEquals(Arrays.asList("/storage/emulated/0/DCIM/b.jpg"), paths(IMAGES));
        assertEquals(new HashSet<>(Arrays.asList("/storage/emulated/0/DCIM/a.jpg", "/storage/emulated/0/DCIM/c.jpg")),
                new HashSet<>(ShadowMediaScannerConnection.getSavedPaths()));
    }

    @Test
    public void videoAndAudioAreDeletedFromTheirOwnTables() {
        insert(IMAGES, "a.jpg");
        insert(VIDEO, "v.mp4");
        insert(AUDIO, "s.mp3");
        confirmTicked(openPicker(R.id.tv_video), 0);
        assertEquals(0, paths(VIDEO).size());
        assertEquals(1, paths(AUDIO).size());
        Dialog picker = openPicker(R.id.tv_mp3);
        assertEquals("s.mp3", boxes(picker).get(0).getText().toString());
        confirmTicked(picker, 0);
        assertEquals(0, paths(AUDIO).size());
        assertEquals(1, paths(IMAGES).size());
    }

    @Test
    public void confirmNeedsATickAndCancellingDeletesNothing() {
        insert(IMAGES, "a.jpg", "b.jpg");
        Dialog picker = openPicker(R.id.tv_pic);
        assertFalse(confirm(picker).isEnabled());
        boxes(picker).get(0).performClick();
        assertTrue(confirm(picker).isEnabled());
        picker.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, paths(IMAGES).size());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
