/*
 * Backs the APK list with the activity's own list object, so rows the activity adds or removes
 * show after notifyDataSetChanged. Each row loads its icon and label through the package manager
 * from the applicationInfo paths that the scan set. The check box writes straight into the model,
 * and the activity reads that flag to choose what to delete.
 */
package com.talneno.qingli.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talneno.qingli.R;
import com.talneno.qingli.model.MyPackageInfoModel;

import java.util.List;

/**
 * Rows of APK files: the package's icon, label and versionName, and a CheckBox bound to the
 * row's check flag.
 */
public class ApkAdapter extends BaseAdapter {
    /**
     * The activity clears, fills and trims this same object.
     */
    private final List<MyPackageInfoModel> list;

    public ApkAdapter(List<MyPackageInfoModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyPackageInfoModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id stops matching its item once an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every field is set again below so no old value
        // shows.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false);
        MyPackageInfoModel model = list.get(position);
        // Icon and label are loaded from the package file each time a row binds.
        PackageManager pm = parent.getContext().getPackageManager();
        ApplicationInfo info = model.getPackageInfo().applicationInfo;
        ((ImageView) view.findViewById(R.id.img_icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) view.findViewById(R.id.tv_name)).setText(info.loadLabel(pm));
        ((TextView) view.findViewById(R.id.tv_version)).setText(model.getPackageInfo().versionName);
        CheckBox checkBox = view.findViewById(R.id.cb_select);
        // The listener is cleared first, so setting a recycled row's state does not tick the
        // previous model.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(model.isCheck());
        // The lambda captures this row's model, so a later tick changes the model shown now, not
        // the row's earlier one.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> model.setCheck(isChecked));
        return view;
    }
}
