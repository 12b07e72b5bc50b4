/*
 * Sets the web layout, binds its views and loads the address that getUrl returns; the back button
 * closes the screen.
 */
package com.talneno.qingli.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talneno.qingli.BaseActivity;
import com.talneno.qingli.Constants;
import com.talneno.qingli.R;

/**
 * Shows the user agreement page in a WebView. ZhengCeActivity shows the privacy policy the same
 * way.
 */
public class XieYiActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * A subclass overrides this to show another page with the same layout and bindings.
     */
    protected String getUrl() {
        return Constants.WeiJian_Agreement;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, which sets webView; before that call the field is null.
        webView.loadUrl(getUrl());
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
