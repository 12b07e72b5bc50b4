/*
 * Finds up to 30 files ending in ".txt" under external storage and feeds them to the ListView
 * through a WordAdapter. Each onResume starts a worker thread. On the first run only, the thread
 * shows a loading dialog and has getFileName walk the storage tree recursively into the shared
 * list field, caching the result in modelList. Every resume then builds a new adapter from the
 * cache and, on the UI thread, sets it and dismisses the dialog. Because the cap is counted on the
 * shared list, the first 30 matches in traversal order are the ones shown.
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

public class TxtFragment extends BaseFragment {
    private Unbinder unbinder;

    private List<FileSelectModel> list = new ArrayList<>();
    private WordAdapter adapter;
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
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断手机是否存在外部存储
                File file = Environment.getExternalStorageDirectory();
                File[] files = file.listFiles();

                // The loading dialog is shown only for the first scan. Later resumes reuse the
                // cached list without a dialog.
                // One scan at a time: a resume during a scan waits for it and then reuses its list.
                synchronized (this) {
                    if (modelList ==null){
                        // Posted rather than called directly because this runs on the worker
                        // thread; the scan below starts without waiting for the dialog to appear.
                        getActivity().runOnUiThread(()->{
                            showLoadingDailog(getActivity());
                        });
                        modelList = getFileName(files, ".txt");
                    }
                }

                // Later resumes also reach the cancleloadingDialog call below, even though no
                // dialog was shown for them.
                adapter = new WordAdapter(getActivity(), modelList);

                try {
                    getActivity().runOnUiThread(() -> {

                            listview.setAdapter(adapter);


                            cancleloadingDialog();

                    });
                } catch (Exception e) {
                    // Detached mid-scan: the dialog shown above still goes.
                    cancleloadingDialog();
                }
            }
        }).start();

    }

    private List<FileSelectModel> getFileName(File[] files, String suffix) {
        if (files != null) {// 先判断目录是否为空，否则会报空指针
            for (File file : files) {
                // The cap is checked before every entry, including inside recursive calls, so the
                // list never exceeds 30. Once the 30th match is added in a deep subdirectory, that
                // call breaks on its next entry and so does each caller, which ends the whole
                // walk.
                if(list.size()==30){
            break;
                }

                if (file.isDirectory()) {
                    // The returned list is ignored; matches found below reach the caller through
                    // the shared list field.
                    getFileName(file.listFiles(), suffix);
                } else {
                    // A case-sensitive suffix test: "notes.txt" matches, while "NOTES.TXT" and
                    // "notes.txt.bak" do not.
                    if (file.getName().endsWith(suffix)) {
                        FileSelectModel model = new FileSelectModel();
                        model.setName(file.getName());

                        // Formats lastModified in the device's default time zone.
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
