/*
 * Shows every .pdf file found under external storage in a ListView through a WordAdapter. Each
 * resume starts a background thread. That thread either reuses the cached list or walks the
 * storage tree recursively, adding one FileSelectModel per matching file. It then sets the adapter
 * on the UI thread.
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

public class PdfFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Shared target of every recursion level; a successful scan returns this same list object,
     * which then becomes modelList.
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
        // A new thread is started per resume; the storage check, the possible scan and the adapter
        // creation all happen on it.
        new Thread(() -> {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folder = Environment.getExternalStorageDirectory();
                File[] fileList = folder.listFiles();
                // Caches the first scan for the fragment's lifetime. A null result, which happens
                // when the root cannot be listed, leaves the cache empty so the next resume
                // retries.
                // One scan at a time: a resume during a scan waits for it and then reuses its list.
                synchronized (this) {
                    if (modelList == null) {
                        modelList = getFileName(fileList, ".pdf");
                    }
                }
                // Rebuilt on each resume from the current modelList, so the view is reset even
                // when nothing was rescanned.
                adapter = new WordAdapter(getActivity(), modelList);
                try {
                    // setAdapter must run on the UI thread; if posting throws, for instance
                    // because getActivity() is null after detach, the exception is swallowed and
                    // the list stays unset.
                    getActivity().runOnUiThread(() -> listview.setAdapter(adapter));
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Each unreadable subdirectory returns null from listFiles, and the recursive call turns that
     * into an ignored null, so it is skipped without stopping the walk. Matching is case-sensitive
     * on the name: a.pdf is kept but a.PDF is not.
     */
    private List<FileSelectModel> getFileName(File[] fileList, String fileTy) {
        if (fileList != null) {
            for (File file : fileList) {
                if (file.isDirectory()) {
                    getFileName(file.listFiles(), fileTy);
                } else {
                    if (file.getName().endsWith(fileTy)) {
                        FileSelectModel model = new FileSelectModel();
                        model.setName(file.getName());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date(file.lastModified());
                        model.setTime(formatter.format(date));
                        // Size text comes from ShowLongFileSzie applied to the file's length in
                        // bytes.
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
