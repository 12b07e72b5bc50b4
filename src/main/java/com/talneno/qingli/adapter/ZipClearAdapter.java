package com.talneno.qingli.adapter;

import android.content.Context;

import com.talneno.qingli.R;
import com.talneno.qingli.model.FileSelectModel;

import java.util.List;

/**
 * WordAdapter's rows with the icon for archives (zip, rar).
 */
public class ZipClearAdapter extends WordAdapter {
    public ZipClearAdapter(Context context, List<FileSelectModel> list) {
        super(context, list);
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.icon_zip;
    }
}
