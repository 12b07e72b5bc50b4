/*
 * Stand-in for PictureSelector 2.x's media types (see com.luck.picture.lib.PictureSelector).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }
}
