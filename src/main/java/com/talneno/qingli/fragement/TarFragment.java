/*
 * Finds files ending in ".tar" anywhere under external storage and feeds them to the ListView
 * through an OtherClearAdapter. Each onResume starts a worker thread. On the first successful run,
 * that thread has getFileName walk the storage tree recursively, and the result is cached in
 * modelList. For each match, getFileName appends a FileSelectModel to the shared list field,
 * holding the name, a yyyy-MM-dd modification date, the size string from ShowLongFileSzie, an
 * unselected flag and the File. Every resume then wraps the cached list in a new adapter and sets
 * it on the UI thread.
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
import com.talneno.qingli.adapter.OtherClearAdapter;
import com.talneno.qingli.model.FileSelectModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TarFragment extends BaseFragment {
    private Unbinder unbinder;

    /**
     * Every recursive getFileName call appends here, and getFileName returns this same object, so
     * after the scan modelList and list are one list.
     */
    private List<FileSelectModel> list = new ArrayList<>();
    private OtherClearAdapter adapter;
    /**
     * Stays null when the storage root could not be listed, because getFileName then returns null;
     * the next resume scans again in that case.
     */
    private List<FileSelectModel> modelList;
    @BindView(R.id.listview)
    ListView listview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_txt, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        init();

    }

    private void init() {

        new Thread(() -> {
            // When storage is not mounted, the thread ends without building an adapter, so the
            // ListView keeps whatever adapter it already had.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断手机是否存在外部存储
                File file = Environment.getExternalStorageDirectory();
                File[] files = file.listFiles();

                // Only the first resume scans. Later resumes reuse the cached list and just build
                // a new adapter around it.
                // One scan at a time: a resume during a scan waits for it and then reuses its list.
                synchronized (this) {
                    if (modelList==null){
                        modelList = getFileName(files, ".tar");
                    }
                }


                adapter = new OtherClearAdapter(getActivity(), modelList);

                // If the fragment has been detached, getActivity() returns null and this call
                // throws; the empty catch swallows it and nothing is shown.
                try {
                    getActivity().runOnUiThread(() ->

                            listview.setAdapter(adapter)


                    );
                } catch (Exception e) {

                }
            }
        }).start();

    }

    /**
     * Walks depth-first. Subdirectory calls add to the shared list, and their return values are
     * ignored. The match is a case-sensitive endsWith, so "a.tar" is kept and "a.TAR" is skipped.
     * Returns the shared list, possibly empty, or null only when the top-level array is null.
     */
    private List<FileSelectModel> getFileName(File[] files, String suffix) {
        if (files != null) {// 先判断目录是否为空，否则会报空指针
            for (File file : files) {

                if (file.isDirectory()) {
                    getFileName(file.listFiles(), suffix);
                } else {
                    if (file.getName().endsWith(suffix)) {
                        FileSelectModel model = new FileSelectModel();
                        model.setName(file.getName());

                        // Formats lastModified in the device's default time zone, so the same file
                        // can show a different day on devices set to different zones.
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
        }
        return null;
    }
}
