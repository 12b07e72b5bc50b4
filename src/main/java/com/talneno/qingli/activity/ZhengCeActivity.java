package com.talneno.qingli.activity;

import com.talneno.qingli.Constants;

/**
 * Shows the privacy policy page; the screen and its bindings are XieYiActivity's.
 */
public class ZhengCeActivity extends XieYiActivity {
    @Override
    protected String getUrl() {
        return Constants.WeiJian_Private;
    }
}
