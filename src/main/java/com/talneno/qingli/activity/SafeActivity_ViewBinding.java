/*
 * Connects SafeActivity to its layout. Each id is found under a root view and cast into a field,
 * and back-image clicks go to onViewClicked. unbind reverses all of it. Unlike the other screens,
 * there is no tv_m binding. The decor-view constructor needs the content view set first, and
 * unbind succeeds only once.
 */
package com.talneno.qingli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talneno.qingli.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  /**
   * Stored so that unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // Rapid repeat clicks are dropped until the debouncer's posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgAnClear = Utils.findRequiredViewAsType(source, R.id.img_an_clear, "field 'imgAnClear'", ImageView.class);
    target.imgRubbish = Utils.findRequiredViewAsType(source, R.id.img_rubbish, "field 'imgRubbish'", ImageView.class);
    target.tvClearNum = Utils.findRequiredViewAsType(source, R.id.tv_clear_num, "field 'tvClearNum'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // Any later call fails here, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgAnClear = null;
    target.imgRubbish = null;
    target.tvClearNum = null;
    target.llClear = null;
    target.tvContent = null;
    target.llBack = null;

    // Clearing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
