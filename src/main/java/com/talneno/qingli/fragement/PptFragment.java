/*
 * Shows the .ppt files found under external storage in a ListView via a WordAdapter. On every
 * resume a background thread checks that storage is mounted and lists its root. It scans the tree
 * recursively if no list is cached yet, then posts the adapter to the UI thread. Matches are
 * collected into one shared list that becomes the cache.
 */
package com.talneno.qingli.fragement;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talneno.qingli.BaseFragment;
import com.talneno.qingli.R;
import com.talneno.qingli.adapter.WordAdapter;
import com.talneno.qingli.model.FileSelectModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PptFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Every recursion level of getFileName adds to this one list, and a successful top-level call
     * returns it.
     */
    private List<FileSelectModel> list = new ArrayList<>();
    private WordAdapter adapter;
    private List<FileSelectModel> modelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_txt, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    //初始化数据
    private void init() {
        // Runs on a fresh thread each time so that listing and walking storage stay off the main
        // thread.
        new Thread(() -> {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folder = Environment.getExternalStorageDirectory();
                File[] fileList = folder.listFiles();
                // Only the first successful scan is kept. If the top-level listing is null,
                // modelList stays null and the adapter is built with null.
                // One scan at a time: a resume during a scan waits for it and then reuses its list.
                synchronized (this) {
                    if (modelList == null) {
                        modelList = getFileName(fileList, ".ppt");
                    }
                }
                // A new adapter is created on each resume, whether or not a scan ran this time.
                adapter = new WordAdapter(getActivity(), modelList);
                try {
                    // Posting to the UI thread is wrapped in try so that a missing activity, where
                    // getActivity() returns null, is ignored rather than crashing the worker
                    // thread.
                    getActivity().runOnUiThread(() -> listview.setAdapter(adapter));
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Walks depth-first in the order listFiles returns entries. The suffix test is exact and
     * case-sensitive, so with ".ppt", slides.ppt matches while slides.pptx and slides.PPT do not.
     */
    private List<FileSelectModel> getFileName(File[] fileList, String fileTy) {
        if (fileList != null) {
            for (File file : fileList) {
                if (file.isDirectory()) {
                    // Subdirectory results are discarded because matches land in the shared list
                    // directly.
                    getFileName(file.listFiles(), fileTy);
                } else {
                    if (file.getName().endsWith(fileTy)) {
                        FileSelectModel model = new FileSelectModel();
                        model.setName(file.getName());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date(file.lastModified());
                        model.setTime(formatter.format(date));
                        // Size is formatted by ShowLongFileSzie from the byte length; the date is
                        // the last-modified day in the default time zone.
                        model.setBig(ShowLongFileSzie(file.length()));
                        model.setSelect(false);
                        model.setFile(file);
                        list.add(model);
                        Log.d("getFileName", "文件名txt:" + file.getName());
                    }
                }
            }
            return list;
        } else return null;
    }
}
