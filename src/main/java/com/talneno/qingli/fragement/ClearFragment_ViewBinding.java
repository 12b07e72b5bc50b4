/*
 * Finds the three entries in the fragment's inflated view, stores each in ClearFragment's fields
 * and sends every click to onViewClicked through one shared listener; unbind undoes all of it.
 * Each clickable view is also kept in a private field, so unbind can detach its listener after the
 * fragment's field is nulled. There is no one-argument constructor here, so the source view must
 * always be passed in.
 */
package com.talneno.qingli.fragement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talneno.qingli.R;

/**
 * Binds ClearFragment's three entries and routes their clicks to onViewClicked.
 */
public class ClearFragment_ViewBinding implements Unbinder {
    private ClearFragment target;

    private View powerSavingView;
    private View qqClearView;
    private View safeView;

    @UiThread
    public ClearFragment_ViewBinding(final ClearFragment target, View source) {
        this.target = target;

        // onViewClicked branches on the view id, so a new entry needs both a case there and a
        // lookup here.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        View view;
        // Throws with this text if the layout lacks the id; castView throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_power_saving, "field 'tvPowerSaving' and method 'onViewClicked'");
        target.tvPowerSaving = Utils.castView(view, R.id.tv_power_saving, "field 'tvPowerSaving'", TextView.class);
        powerSavingView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.tv_qq_clear, "field 'tvQqClear' and method 'onViewClicked'");
        target.tvQqClear = Utils.castView(view, R.id.tv_qq_clear, "field 'tvQqClear'", TextView.class);
        qqClearView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onViewClicked'");
        target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", TextView.class);
        safeView = view;
        view.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;
        target.tvPowerSaving = null;
        target.tvQqClear = null;
        target.tvSafe = null;

        // Listeners are removed through the kept views, because the fragment's fields are already
        // null.
        powerSavingView.setOnClickListener(null);
        powerSavingView = null;
        qqClearView.setOnClickListener(null);
        qqClearView = null;
        safeView.setOnClickListener(null);
        safeView = null;
    }
}
