/*
 * Stand-in for PictureSelector 2.x's image loader interface (see com.luck.picture.lib.PictureSelector).
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the file at url into one thumbnail of the picker's grid. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
