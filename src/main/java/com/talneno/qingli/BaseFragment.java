/*
 * Base for the app's fragments, offering a toast helper, a static status-bar transparency helper,
 * a byte-count formatter and one loading dialog that is created on first show and reused
 * afterwards. onCreateView inflates a shared base layout, and subclasses replace it by overriding
 * the method.
 */
package com.talneno.qingli;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talneno.qingli.dialog.LoadingDialog;

public class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }


    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Does nothing before KitKat; KitKat gets a translucent bar, while Lollipop and later get a
     * fully transparent one with the layout drawn beneath it and stable insets kept.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Integer division truncates: 1536 gives "1KB", 5500000 gives "5MB" and 1023 gives "1023B".
     * Negative input falls into the bytes case, and a null argument throws on unboxing.
     */
    public String ShowLongFileSzie(Long fileS) {//将字节数转换成B、KB、MB
        // The three branches cover every number, so this initial value is always replaced.
        String fileSizeString = "0KB";
        if (fileS >= 1024 * 1024) {
            fileSizeString = fileS / (1024 * 1024) + "MB";
        } else if (fileS >= 1024) {
            fileSizeString = fileS / (1024) + "KB";
        } else if (fileS < 1024) {
            fileSizeString = fileS + "B";
        }
        return fileSizeString;
    }

    /**
     * Created on the first show and kept, so later calls reuse it.
     */
    private LoadingDialog loadingDialog;
    /**
     * 显示加载框，首次显示时设置dialog位置和大小
     */
    public void showLoadingDailog(Context context) {
        // The context matters only on the first call; later calls show the existing dialog even
        // when passed another context.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            Window dialogWindow = loadingDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } else {

            loadingDialog.show();

        }
    }


    /**
     * Does nothing if no dialog was ever shown; cancel keeps the instance for the next
     * showLoadingDailog.
     */
    public void cancleloadingDialog() {
        if (loadingDialog == null) {
            return;
        } else {
            loadingDialog.cancel();
        }
    }
}
