/*
 * Shows a menu of file categories. Picture, video and audio entries open an in-app media picker;
 * its confirm action removes the picked items from the media database. The document, APK, archive
 * and "other" entries each launch their own cleaning screen. After each removal, updateMediaStore
 * asks the system media scanner to revisit the path so its index matches storage. Views and the
 * click handler are wired through ButterKnife in onCreateView.
 */
package com.talneno.qingli.fragement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talneno.qingli.BaseFragment;
import com.talneno.qingli.R;
import com.talneno.qingli.activity.ApkClearActivity;
import com.talneno.qingli.activity.OtherClearActivity;
import com.talneno.qingli.activity.WordClearActivity;
import com.talneno.qingli.activity.ZipClearActivity;
import com.talneno.qingli.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.util.List;

public class ManagerFragment extends BaseFragment {
    private static final String TAG = "ManagerFragment";
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_mp3)
    TextView tvMp3;
    @BindView(R.id.tv_apk)
    TextView tvApk;
    @BindView(R.id.tv_zip)
    TextView tvZip;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_sd)
    LinearLayout llSd;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * One handler serves all eight bound views and branches on the clicked view's id; the ll_sd
     * case is matched but does nothing.
     */
    @OnClick({R.id.tv_pic, R.id.tv_video, R.id.tv_word, R.id.tv_mp3, R.id.tv_apk, R.id.tv_zip, R.id.tv_more, R.id.ll_sd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pic://照片
                // The MIME type passed in here is also what onResult later compares to choose
                // which MediaStore collection to delete from.
                photoSelect(PictureMimeType.ofImage());
                break;
            case R.id.tv_video://视频
                photoSelect(PictureMimeType.ofVideo());
                break;
            case R.id.tv_word://word
                // Word, APK, archive and "other" cleaning each run in a separate activity started
                // from the hosting activity's context.
                Intent wordIntent = new Intent(getActivity(), WordClearActivity.class);
                startActivity(wordIntent);
                break;
            case R.id.tv_mp3://音频
                photoSelect(PictureMimeType.ofAudio());
                break;
            case R.id.tv_apk://apk
                Intent apkIntent = new Intent(getActivity(), ApkClearActivity.class);
                startActivity(apkIntent);
                break;
            case R.id.tv_zip:  //压缩
                Intent zipIntent = new Intent(getActivity(), ZipClearActivity.class);
                startActivity(zipIntent);
                break;
            case R.id.tv_more://其他
                Intent otherIntent = new Intent(getActivity(), OtherClearActivity.class);
                startActivity(otherIntent);
                break;
            case R.id.ll_sd:
                break;
        }
    }

    /**
     * Styles the picker with a blue status bar, title bar and bottom bar, white confirm text and a
     * confirm label that reads "delete selected". It allows between 1 and 99 items in a
     * three-column grid with no camera entry. Thumbnails load through the Glide engine, and the
     * picked items come back through the listener passed to forResult.
     */
    private void photoSelect(int type) {
        PictureParameterStyle selectorStyle = new PictureParameterStyle();
        selectorStyle.pictureCompleteText = "删除所选";
        selectorStyle.pictureStatusBarColor = Color.parseColor("#2D81EF");
        selectorStyle.pictureTitleBarBackgroundColor = Color.parseColor("#2D81EF");
        selectorStyle.pictureBottomBgColor = Color.parseColor("#2D81EF");
        selectorStyle.pictureCompleteTextColor = Color.parseColor("#ffffff");
        selectorStyle.pictureUnCompleteTextColor = Color.parseColor("#ffffff");

        PictureSelector.create(getActivity())
                .openGallery(type)
                .maxSelectNum(99)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isCamera(false)
                .setPictureStyle(selectorStyle)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // For each picked item, the real filesystem path is the key. The row whose
                        // _data column equals that path is deleted from the video, image or audio
                        // collection, chosen by comparing type. The scanner is then told about the
                        // same path.
                        for (int i = 0; i < result.size(); i++) {
                            File file = new File(result.get(i).getRealPath());
                            Log.d("OnResultCallback", result.get(i).getRealPath());

                            if (type == PictureMimeType.ofVideo()) {
                                Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                getActivity().getContentResolver().delete(mImageUri, "_data=?", new String[]{result.get(i).getRealPath()});
                            }
                            if (type == PictureMimeType.ofImage()) {
                                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                getActivity().getContentResolver().delete(mImageUri, "_data=?", new String[]{result.get(i).getRealPath()});
                            }
                            if (type == PictureMimeType.ofAudio()) {
                                Uri mImageUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                getActivity().getContentResolver().delete(mImageUri, "_data=?", new String[]{result.get(i).getRealPath()});
                            }
                            // Runs for every picked item after its row delete, whatever the media
                            // type.
                            updateMediaStore(getActivity(), result.get(i).getRealPath());
                        }
                    }

                    // Cancelling the picker deletes nothing and triggers no scan.
                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * 方法描述：文件删除后，更新媒体数据库，使媒体扫描程序能够正确识别文件已经被删除
     * 使用说明：可以在删除文件的后调用该方法
     *
     * @param filePath 删除文件的全路径
     */
    public static void updateMediaStore(final Context context, final String filePath) {
        // The context is captured by the scan callback and used later to send the broadcast, so it
        // must still be usable when the scan completes.
        final int API = Build.VERSION.SDK_INT;

        //判断当前系统版本是否不低于4.4
        if (API >= Build.VERSION_CODES.KITKAT) {
            // From Android 4.4 (API 19) on, only the single path is scanned, and the URI the
            // scanner reports for it is then sent out as a scan-file broadcast.
            MediaScannerConnection.scanFile(context, new String[]{filePath},
                    null, (path, uri) -> {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        context.sendBroadcast(mediaScanIntent);
                    });
        } else {
            // Older releases instead get a media-mounted broadcast pointing at the file's parent
            // directory. For example, /sdcard/DCIM/a.jpg produces a broadcast for /sdcard/DCIM.
            final String relationDir = new File(filePath).getParent();
            final File file = new File(relationDir);
            final Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(file.getAbsoluteFile()));
            context.sendBroadcast(intent);
        }
    }
}
