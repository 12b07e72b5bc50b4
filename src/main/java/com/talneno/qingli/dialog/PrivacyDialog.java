package com.talneno.qingli.dialog;

import android.app.Dialog;
import android.content.Context;

import com.talneno.qingli.R;

/**
 * The privacy-consent dialog. Its layout is set here, so the caller can look up tv_privacy_tips,
 * btn_exit and btn_enter before show().
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
    }
}
