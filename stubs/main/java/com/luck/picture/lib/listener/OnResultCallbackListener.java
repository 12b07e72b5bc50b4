/*
 * Stand-in for PictureSelector 2.x's result listener (see com.luck.picture.lib.PictureSelector).
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    /** The ticked items, after the confirm button. */
    void onResult(List<T> result);

    /** The picker was closed without confirming. */
    void onCancel();
}
