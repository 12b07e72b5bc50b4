/*
 * Stand-in for PictureSelector 2.x's style (see com.luck.picture.lib.PictureSelector): the fields
 * this project sets, as colours (ARGB ints) and the confirm button's label.
 */
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public String pictureCompleteText;
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureBottomBgColor;
    /** The confirm label's colour while enough items are ticked. */
    public int pictureCompleteTextColor;
    /** The confirm label's colour while too few items are ticked. */
    public int pictureUnCompleteTextColor;
}
