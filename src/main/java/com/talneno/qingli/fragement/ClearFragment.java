/*
 * Inflates the first tab's layout, binds its three entries with ButterKnife and opens a separate
 * activity for the tapped entry. The Unbinder returned by bind is kept so the bindings can be
 * released, and the click switch matches on the tapped view's id.
 */
package com.talneno.qingli.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talneno.qingli.BaseFragment;
import com.talneno.qingli.R;
import com.talneno.qingli.activity.PowerSavingActivity;
import com.talneno.qingli.activity.QQClearActivity;
import com.talneno.qingli.activity.SafeActivity;

/**
 * The first tab: power saving, QQ clean and the safety check, each on its own screen.
 */
public class ClearFragment extends BaseFragment {
    @BindView(R.id.tv_power_saving)
    TextView tvPowerSaving;
    @BindView(R.id.tv_qq_clear)
    TextView tvQqClear;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    /**
     * Calling unbind on this nulls the three fields and detaches their click listeners.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clear, container, false);
        // Binding must follow inflation, because the views are looked up in the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_power_saving, R.id.tv_qq_clear, R.id.tv_safe})
    public void onViewClicked(View view) {
        // An id outside the three bound ones matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_power_saving://超级省电
                startActivity(new Intent(getActivity(), PowerSavingActivity.class));
                break;
            case R.id.tv_qq_clear://QQ清理
                startActivity(new Intent(getActivity(), QQClearActivity.class));
                break;
            case R.id.tv_safe://安全检查
                startActivity(new Intent(getActivity(), SafeActivity.class));
                break;
        }
    }
}
