/*
 * Lists up to 30 .rar files from external storage in a ListView through a ZipClearAdapter. Each
 * resume starts a background thread that, while no list is cached, walks the storage tree
 * recursively. The walk fills a shared list and stops once it holds 30 entries. The result is
 * cached and the adapter is set on the UI thread.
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
import com.talneno.qingli.adapter.ZipClearAdapter;
import com.talneno.qingli.model.FileSelectModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RarFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Filled by getFileName at every depth and never grows past 30 entries.
     */
    private List<FileSelectModel> list = new ArrayList<>();
    private ZipClearAdapter adapter;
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
        // Storage work happens on a new thread per resume; only the final setAdapter call goes to
        // the UI thread.
        new Thread(() -> {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folder = Environment.getExternalStorageDirectory();
                File[] fileList = folder.listFiles();
                // A null result, when the root cannot be listed, keeps the cache empty, so the
                // next resume scans again.
                // One scan at a time: a resume during a scan waits for it and then reuses its list.
                synchronized (this) {
                    if (modelList == null) {
                        modelList = getFileName(fileList, ".rar");
                    }
                }
                // Recreated on every resume from the cached list, or from null if the root could
                // not be listed.
                adapter = new ZipClearAdapter(getActivity(), modelList);
                try {
                    // An exception while posting, such as a null activity after detach, is caught
                    // and dropped, leaving the list view unchanged.
                    getActivity().runOnUiThread(() -> listview.setAdapter(adapter));
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * The cap is checked before every entry at every recursion level. Once the shared list holds
     * 30 matches, each loop breaks on its next step and no further folders are opened. For
     * example, with 50 .rar files on storage the list shows the first 30 reached in listing order.
     */
    private List<FileSelectModel> getFileName(File[] fileList, String fileTy) {
        if (fileList != null) {
            for (File file : fileList) {
                if (list.size() == 30){
                    break;
                }
                if (file.isDirectory()) {
                    // Returned lists are ignored because matches go straight into the shared list;
                    // a null from an unreadable folder is skipped.
                    getFileName(file.listFiles(), fileTy);
                } else {
                    // Case-sensitive suffix test: backup.rar matches, backup.RAR does not.
                    if (file.getName().endsWith(fileTy)) {
                        FileSelectModel model = new FileSelectModel();
                        model.setName(file.getName());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date(file.lastModified());
                        model.setTime(formatter.format(date));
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
