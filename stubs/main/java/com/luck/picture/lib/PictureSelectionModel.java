/*
 * Stand-in for PictureSelector 2.x's builder and gallery (see PictureSelector): it lists the
 * requested MediaStore table in a grid dialog and hands the ticked items to the listener.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private int imageSpanCount = 4;
    private PictureParameterStyle style = new PictureParameterStyle();
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** The grid has no camera cell, so this changes nothing. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        this.style = style;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * Shows the picker. Confirming hands the ticked items to onResult; closing it any other way
     * calls onCancel.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        boolean audio = chooseMode == PictureMimeType.ofAudio();
        Uri uri = audio ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : chooseMode == PictureMimeType.ofVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.getWindow().setStatusBarColor(style.pictureStatusBarColor);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(activity);
        title.setBackgroundColor(style.pictureTitleBarBackgroundColor);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title);

        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(imageSpanCount);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(grid);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        TextView confirm = new TextView(activity);
        confirm.setText(style.pictureCompleteText);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 30, 0, 30);
        confirm.setBackgroundColor(style.pictureBottomBgColor);
        root.addView(confirm);

        List<String> paths = new ArrayList<>();
        List<CheckBox> boxes = new ArrayList<>();
        Runnable refresh = () -> {
            int ticked = countTicked(boxes);
            boolean enough = ticked >= minSelectNum;
            confirm.setEnabled(enough);
            confirm.setTextColor(enough ? style.pictureCompleteTextColor : style.pictureUnCompleteTextColor);
            title.setText(ticked + "/" + maxSelectNum);
        };
        int cellWidth = activity.getResources().getDisplayMetrics().widthPixels / imageSpanCount;
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                LinearLayout cell = new LinearLayout(activity);
                cell.setOrientation(LinearLayout.VERTICAL);
                if (!audio) {
                    ImageView thumb = new ImageView(activity);
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(thumb, new LinearLayout.LayoutParams(cellWidth, cellWidth));
                    imageEngine.loadGridImage(activity, path, thumb);
                }
                CheckBox box = new CheckBox(activity);
                box.setText(cursor.getString(1));
                box.setOnCheckedChangeListener((button, checked) -> {
                    // A tick past the maximum is taken back.
                    if (checked && countTicked(boxes) > maxSelectNum) {
                        button.setChecked(false);
                    }
                    refresh.run();
                });
                cell.addView(box);
                grid.addView(cell, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT)));
                paths.add(path);
                boxes.add(box);
            }
        }
        refresh.run();

        boolean[] confirmed = {false};
        confirm.setOnClickListener(v -> {
            List<LocalMedia> result = new ArrayList<>();
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isChecked()) result.add(new LocalMedia(paths.get(i)));
            }
            confirmed[0] = true;
            dialog.dismiss();
            listener.onResult(result);
        });
        dialog.setOnDismissListener(d -> {
            if (!confirmed[0]) listener.onCancel();
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static int countTicked(List<CheckBox> boxes) {
        int ticked = 0;
        for (CheckBox box : boxes) {
            if (box.isChecked()) ticked++;
        }
        return ticked;
    }
}
