/*
 * Stand-in for the PictureSelector 2.x gallery picker (com.luck.picture.lib), which no registry
 * here serves. Written from this project's calls only: see PictureSelectionModel for the picker.
 */
package com.luck.picture.lib;

import android.app.Activity;

/**
 * Entry point: create(activity).openGallery(type) returns the builder that shows the picker.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode PictureMimeType.ofImage(), ofVideo() or ofAudio()
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }
}
