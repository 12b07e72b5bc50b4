/*
 * Scans external storage for .apk files on a worker thread and keeps those the package manager can
 * parse. It shows them through ApkAdapter, which holds this activity's own list object.
 * setRootView wires the views and asks for storage permission, and onResume starts a scan while
 * scanned is still false, so the screen fills once a scan can list the storage root. The worker
 * builds its own list, and only the UI thread copies it into the shared one, so the adapter never
 * sees a half-built list. Deleting walks the shared list and drops the ticked rows.
 */
package com.talneno.qingli.activity;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talneno.qingli.BaseActivity;
import com.talneno.qingli.R;
import com.talneno.qingli.adapter.ApkAdapter;
import com.talneno.qingli.dialog.LoadingDialog;
import com.talneno.qingli.model.MyPackageInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists the .apk files under external storage with what the package manager reads from them,
 * and deletes the ticked ones.
 */
public class ApkClearActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * The adapter holds this same object, so it must be changed only on the UI thread and followed
     * by notifyDataSetChanged.
     */
    private final List<MyPackageInfoModel> list = new ArrayList<>();
    private ApkAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Becomes true only after a scan that could list the storage root; until then each resume
     * scans again.
     */
    private boolean scanned;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_apk_clear);
        ButterKnife.bind(this);
        adapter = new ApkAdapter(list);
        listview.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this);
        requestStoragePermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!scanned) {
            init();
        }
    }

    private void init() {
        loadingDialog.show();
        new Thread(() -> {
            // listFiles returns null when the root cannot be listed, and getApkFiles then adds
            // nothing.
            File[] files = Environment.getExternalStorageDirectory().listFiles();
            List<MyPackageInfoModel> found = new ArrayList<>();
            getApkFiles(files, found);
            runOnUiThread(() -> {
                // An unlisted root (no permission yet) leaves the screen to scan on the next resume.
                scanned = files != null;
                list.clear();
                list.addAll(found);
                adapter.notifyDataSetChanged();
                loadingDialog.cancel();
            });
        }).start();
    }

    /**
     * Walks depth first, recursing into each directory and adding every parseable .apk to found. A
     * null array, which listFiles gives for a directory it cannot read, ends that branch.
     */
    private void getApkFiles(File[] files, List<MyPackageInfoModel> found) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                getApkFiles(file.listFiles(), found);
            } else if (file.getName().endsWith(".apk")) {
                String path = file.getAbsolutePath();
                // Flags 0 asks only for the basic package fields, such as the name, versionName
                // and applicationInfo.
                PackageInfo packageInfo = getPackageManager().getPackageArchiveInfo(path, 0);
                // A file the package manager can't read is not an installation package.
                if (packageInfo == null) {
                    continue;
                }
                // Label and icon load from these paths.
                packageInfo.applicationInfo.sourceDir = path;
                packageInfo.applicationInfo.publicSourceDir = path;
                MyPackageInfoModel model = new MyPackageInfoModel();
                model.setPackageInfo(packageInfo);
                found.add(model);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_delete://删除所选
                deleteChecked();
                break;
        }
    }

    /**
     * Removes rows through the iterator so the list can shrink while it is walked; a for-each loop
     * would throw ConcurrentModificationException. With two of five rows ticked, deleted ends at 2
     * and three rows stay.
     */
    private void deleteChecked() {
        int deleted = 0;
        for (Iterator<MyPackageInfoModel> it = list.iterator(); it.hasNext(); ) {
            MyPackageInfoModel model = it.next();
            if (model.isCheck()) {
                new File(model.getPackageInfo().applicationInfo.sourceDir).delete();
                it.remove();
                deleted++;
            }
        }
        adapter.notifyDataSetChanged();
        // A count of zero shows the nothing-selected message; otherwise the message carries the
        // count.
        showToast(deleted == 0 ? "未选择安装包" : "已删除" + deleted + "个安装包");
    }
}
