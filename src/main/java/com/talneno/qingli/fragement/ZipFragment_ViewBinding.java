/*
 * Butter Knife style binding for ZipFragment. The constructor finds the ListView by id and stores
 * it in the fragment's listview field. unbind() clears that field and drops the target, so the
 * binding works once and a second unbind throws.
 */
package com.talneno.qingli.fragement;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talneno.qingli.R;

/**
 * Binds ZipFragment's list. The lookup is required, so a layout without listview fails here.
 */
public class ZipFragment_ViewBinding implements Unbinder {
    private ZipFragment target;

    @UiThread
    public ZipFragment_ViewBinding(ZipFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZipFragment target = this.target;
        // The target becomes null only here, so this check is what makes a repeated unbind fail
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
    }
}
