/*
 * Finds the back button and the tab row in the source view, stores them in the activity's fields
 * and makes the back button call onViewClicked; unbind nulls those fields and detaches the
 * listener. backView is kept so unbind can still reach the button after the activity's field has
 * been cleared.
 */
package com.talneno.qingli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talneno.qingli.R;

/**
 * Binds WordClearActivity's back button and tab row. ZipClearActivity and OtherClearActivity
 * have no binding of their own, so ButterKnife uses this one for them too.
 */
public class WordClearActivity_ViewBinding implements Unbinder {
  private WordClearActivity target;

  private View backView;

  @UiThread
  public WordClearActivity_ViewBinding(WordClearActivity target) {
    // The decor view holds the content that setContentView placed, so that call must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordClearActivity_ViewBinding(final WordClearActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // setRootView adds its tabs to this row, so binding must happen before the tabs are built.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordClearActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llTab = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
