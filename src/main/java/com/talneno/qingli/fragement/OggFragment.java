/*
 * Lists up to 30 .ogg files from external storage in a ListView and shows a loading dialog while
 * the first scan runs. Every resume starts a background thread. The first successful recursive
 * scan fills a shared list, which is cached and handed to an OtherClearAdapter. The dialog is
 * dismissed together with the setAdapter call on the UI thread.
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

public class OggFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Shared by all recursion levels of getFileName and capped there at 30 entries.
     */
    private List<FileSelectModel> list = new ArrayList<>();
    private OtherClearAdapter adapter;
    /**
     * Cached scan result; a resume that finds it set skips scanning.
     */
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
        // The storage walk runs on its own thread so it does not block the main thread; only UI
        // calls are posted back.
        new Thread(() -> {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folder = Environment.getExternalStorageDirectory();
                File[] fileList = folder.listFiles();
                // One scan at a time: a resume during a scan waits for it and then reuses its list.
                synchronized (this) {
                    if (modelList == null) {
                        // The dialog is requested only when a scan is about to run; the request is
                        // posted before the scan so it can appear while this thread is busy.
                        getActivity().runOnUiThread(() -> {
                            showLoadingDailog(getActivity());
                        });
                        modelList = getFileName(fileList, ".ogg");
                    }
                }
                // The adapter is recreated on every resume from whatever modelList holds,
                // including null after a failed listing.
                adapter = new OtherClearAdapter(getActivity(), modelList);
                // If posting throws, for instance because getActivity() is null, the exception is
                // dropped and the dialog shown above is dismissed from this thread.
                try {
                    // Dismissal is posted on every pass, including resumes where no dialog was
                    // shown because the cache was already set.
                    getActivity().runOnUiThread(() -> {
                        listview.setAdapter(adapter);
                        cancleloadingDialog();
                    });
                } catch (Exception e) {
                    cancleloadingDialog();
                }
            }
        }).start();
    }

    /**
     * The size check runs before each entry at every depth. Once the shared list reaches 30, every
     * loop exits on its next step and the rest of the tree is not visited. For example, with 45
     * .ogg files on storage, only the first 30 in listing order appear. Suffix matching is
     * case-sensitive, so a.OGG is skipped.
     */
    private List<FileSelectModel> getFileName(File[] fileList, String fileTy) {
        if (fileList != null) {
            for (File file : fileList) {
                if (list.size() == 30){
                    break;
                }
                if (file.isDirectory()) {
                    // The return value is ignored because matches are added directly to the shared
                    // list; an unreadable subdirectory yields null here and is simply skipped.
                    getFileName(file.listFiles(), fileTy);
                } else {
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
