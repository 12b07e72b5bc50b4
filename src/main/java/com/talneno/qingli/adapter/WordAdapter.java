package com.talneno.qingli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talneno.qingli.R;
import com.talneno.qingli.model.FileSelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of listed files: type icon, name, date, size and a delete button that removes the file
 * from storage and its row from the list. ZipClearAdapter and OtherClearAdapter differ only in
 * the icon.
 */
public class WordAdapter extends BaseAdapter {
    private final Context context;
    private final List<FileSelectModel> list;

    /**
     * A null list, which the fragments pass when storage could not be listed, shows as empty.
     * The list is not copied, so a deleted row also leaves the fragment's cached list.
     */
    public WordAdapter(Context context, List<FileSelectModel> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    protected int getIconRes() {
        return R.mipmap.icon_word;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FileSelectModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        FileSelectModel model = list.get(position);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageResource(getIconRes());
        ((TextView) view.findViewById(R.id.tv_name)).setText(model.getName());
        ((TextView) view.findViewById(R.id.tv_time)).setText(model.getTime());
        ((TextView) view.findViewById(R.id.tv_big)).setText(model.getBig());
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            model.getFile().delete();
            list.remove(model);
            notifyDataSetChanged();
        });
        return view;
    }
}
