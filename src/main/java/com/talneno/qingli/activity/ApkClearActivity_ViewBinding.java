/*
 * Builds ButterKnife's bindings for ApkClearActivity. The constructor finds each required view in
 * the source view, casts it into the activity's field and gives the back and delete views one
 * shared click listener; unbind undoes this. The two clickable views are also kept here, so unbind
 * can detach their listeners after the activity's fields are nulled.
 */
package com.talneno.qingli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talneno.qingli.R;

/**
 * Binds ApkClearActivity's views and sends the back and delete clicks to onViewClicked.
 */
public class ApkClearActivity_ViewBinding implements Unbinder {
  private ApkClearActivity target;

  private View backView;

  private View deleteView;

  @UiThread
  public ApkClearActivity_ViewBinding(ApkClearActivity target) {
    // With no source given, the decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApkClearActivity_ViewBinding(final ApkClearActivity target, View source) {
    this.target = target;

    // One listener serves both views, and onViewClicked tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    View view;
    // findRequiredView throws with this description if the layout has no such id; castView throws
    // if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(listener);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApkClearActivity target = this.target;
    // Clearing target makes a second unbind fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.listview = null;
    target.tvDelete = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
