/*
 * Wires PowerSavingActivity to its layout. The constructor finds each view by id under a root
 * view, casts it into the activity's package-visible fields and attaches the back-image click
 * handler; unbind undoes all of this. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. unbind may succeed only once, because it
 * clears target and throws on any later call.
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

public class PowerSavingActivity_ViewBinding implements Unbinder {
  private PowerSavingActivity target;

  /**
   * Held so that unbind can detach the listener set on it.
   */
  private View backView;

  @UiThread
  public PowerSavingActivity_ViewBinding(PowerSavingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerSavingActivity_ViewBinding(final PowerSavingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws an exception that quotes this
    // description, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    PowerSavingActivity target = this.target;
    // A second unbind fails here, before any field is touched.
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

    // Removing the listener releases the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
