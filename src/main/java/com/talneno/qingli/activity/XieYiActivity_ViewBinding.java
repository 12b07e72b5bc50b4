/*
 * Finds the back button and the WebView in the source view, stores them in XieYiActivity's fields
 * and sends back clicks to onViewClicked; unbind clears the fields and the listener. If the layout
 * lacks either id, the constructor throws with the field's name in the message.
 */
package com.talneno.qingli.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talneno.qingli.R;

/**
 * Binds XieYiActivity's views and wires the back button. ZhengCeActivity has no binding of its
 * own, so ButterKnife uses this one for it too.
 */
public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  private View backView;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiActivity_ViewBinding(final XieYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // The click goes through a DebouncingOnClickListener rather than a plain listener, and it
    // calls onViewClicked with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiActivity target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
