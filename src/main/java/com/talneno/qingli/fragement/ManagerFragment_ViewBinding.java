/*
 * Binds ManagerFragment to its inflated layout. For each of eight ids, the constructor finds the
 * required view and casts it into the fragment's matching field. It then attaches a click listener
 * that forwards to onViewClicked. Copies of the raw views are kept so that unbind can detach those
 * listeners after nulling the fragment's fields. A second unbind fails instead of repeating the
 * work.
 */
package com.talneno.qingli.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talneno.qingli.R;

public class ManagerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and relies on that to reject a second call.
     */
    private ManagerFragment target;

    /**
     * Kept so unbind can still reach each view after it has nulled the matching field on the
     * fragment.
     */
    private View tvPicView;
    private View tvVideoView;
    private View tvWordView;
    private View tvMp3View;
    private View tvApkView;
    private View tvZipView;
    private View tvMoreView;
    private View llSdView;

    /**
     * Must run on the main thread because it touches views. findRequiredView throws when an id is
     * missing from source, and castView throws when the view is not of the stated class. The
     * description string names the field and method in that error. Each view gets a ButterKnife
     * debouncing listener, which filters rapid repeat clicks before doClick is reached.
     */
    @UiThread
    public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
        this.target = target;

        // Reused for each lookup in turn; each view is copied into its own field before the next
        // lookup overwrites this variable.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
        target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
        tvPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so onViewClicked can branch on its
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_word, "field 'tvWord' and method 'onViewClicked'");
        target.tvWord = Utils.castView(view, R.id.tv_word, "field 'tvWord'", TextView.class);
        tvWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mp3, "field 'tvMp3' and method 'onViewClicked'");
        target.tvMp3 = Utils.castView(view, R.id.tv_mp3, "field 'tvMp3'", TextView.class);
        tvMp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apk, "field 'tvApk' and method 'onViewClicked'");
        target.tvApk = Utils.castView(view, R.id.tv_apk, "field 'tvApk'", TextView.class);
        tvApkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zip, "field 'tvZip' and method 'onViewClicked'");
        target.tvZip = Utils.castView(view, R.id.tv_zip, "field 'tvZip'", TextView.class);
        tvZipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sd, "field 'llSd' and method 'onViewClicked'");
        // ll_sd is bound as a LinearLayout rather than a TextView; putting another view class
        // under that id makes castView fail.
        target.llSd = Utils.castView(view, R.id.ll_sd, "field 'llSd'", LinearLayout.class);
        llSdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Order matters. target is read and cleared first, so a second call throws
     * IllegalStateException before touching anything. The fragment's fields are released next.
     * Last, listeners are removed from the kept views so the views stop referencing the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        ManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvPic = null;
        target.tvVideo = null;
        target.tvWord = null;
        target.tvMp3=null;
        target.tvApk = null;
        target.tvZip=null;
        target.tvMore=null;
        target.llSd=null;

        // Each view loses its listener before the binding drops its own reference to it, so no
        // click can reach the fragment after unbinding.
        tvPicView.setOnClickListener(null);
        this.tvPicView=null;
        tvVideoView.setOnClickListener(null);
        this.tvVideoView=null;
        tvWordView.setOnClickListener(null);
        this.tvWordView=null;
        tvMp3View.setOnClickListener(null);
        this.tvMp3View=null;
        tvApkView.setOnClickListener(null);
        this.tvApkView=null;
        tvZipView.setOnClickListener(null);
        this.tvZipView=null;
        tvMoreView.setOnClickListener(null);
        this.tvMoreView=null;
        llSdView.setOnClickListener(null);
        this.llSdView=null;

    }
}
