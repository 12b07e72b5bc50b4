/*
 * Lists the .doc files found anywhere under external storage in a ListView. Each resume starts a
 * background thread. On the first successful pass, that thread walks the storage tree recursively
 * and adds one FileSelectModel per match to a shared list. It then hands the list to a WordAdapter
 * on the UI thread. Later resumes reuse the cached list and only rebuild the adapter.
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

public class DocFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Accumulator that getFileName appends to at every recursion depth; after a successful scan it
     * is the same object as modelList.
     */
    private List<FileSelectModel> list = new ArrayList<>();
    private WordAdapter adapter;
    /**
     * Cached scan result, null until a scan of the storage root has succeeded.
     */
    private List<FileSelectModel> modelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_txt, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    //初始化数据
    private void init() {
        // The storage walk runs off the main thread; only the setAdapter call is posted back,
        // because views may only be touched on the UI thread.
        new Thread(() -> {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folder = Environment.getExternalStorageDirectory();
                File[] fileList = folder.listFiles();
                // The scan runs only while modelList is null. If the root cannot be listed,
                // getFileName returns null, the adapter gets null, and the next resume scans
                // again.
                // One scan at a time: a resume during a scan waits for it and then reuses its list.
                synchronized (this) {
                    if (modelList == null)
                        modelList = getFileName(fileList, ".doc");
                }
                // A new adapter is built on every resume, even when the list comes from the cache.
                adapter = new WordAdapter(getActivity(), modelList);
                try {
                    // An exception from this post, such as getActivity() returning null once the
                    // fragment is detached, is swallowed and the list is left as it was.
                    getActivity().runOnUiThread(() -> listview.setAdapter(adapter));
                } catch (Exception e) {
                }
            }
        }).start();
    }


    /**
     * Recursive calls ignore their return value because they add straight into the shared list, so
     * only the top-level listing decides whether null comes back. The suffix test is
     * case-sensitive: with ".doc", a.doc is kept while a.DOC and a.docx are not.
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
                        // The date shown is the file's last-modified time, formatted
                        // year-month-day in the device's default time zone.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date(file.lastModified());
                        model.setTime(formatter.format(date));
                        model.setBig(ShowLongFileSzie(file.length()));
                        // Entries always start unselected.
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
