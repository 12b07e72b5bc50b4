/*
 * Stand-in for PictureSelector 2.x's picked item (see com.luck.picture.lib.PictureSelector).
 */
package com.luck.picture.lib.entity;

/**
 * One picked media item: its file path, as MediaStore's _data column holds it.
 */
public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }
}
