/*
 * Binds QQClearActivity's views from a root view into its fields and routes back-image clicks to
 * onViewClicked. unbind releases them again. The decor-view constructor expects the layout to be
 * set already, and a second unbind throws because target is cleared on the first.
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

public class QQClearActivity_ViewBinding implements Unbinder {
  private QQClearActivity target;

  /**
   * Remembered so that unbind can clear the click listener.
   */
  private View backView;

  @UiThread
  public QQClearActivity_ViewBinding(QQClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QQClearActivity_ViewBinding(final QQClearActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view serves both the imgBack field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // Debouncing drops clicks until the listener's posted re-enable runs, so rapid taps finish the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws with the quoted description if the id is absent or the view has
    // another type.
    target.imgAnClear = Utils.findRequiredViewAsType(source, R.id.img_an_clear, "field 'imgAnClear'", ImageView.class);
    target.imgRubbish = Utils.findRequiredViewAsType(source, R.id.img_rubbish, "field 'imgRubbish'", ImageView.class);
    target.tvClearNum = Utils.findRequiredViewAsType(source, R.id.tv_clear_num, "field 'tvClearNum'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QQClearActivity target = this.target;
    // Guards against double unbind; the target is taken locally, then the field is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgAnClear = null;
    target.imgRubbish = null;
    target.tvClearNum = null;
    target.tvM = null;
    target.llClear = null;
    target.tvContent = null;
    target.llBack = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
