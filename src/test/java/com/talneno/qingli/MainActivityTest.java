/*
 * Drives MainActivity under Robolectric and checks the tabs, the consent dialog and the device
 * report. Most tests start through AppLauncher.launch(), so they get the app as the manifest's
 * launcher intent starts it. One DeviceLogServer serves the whole class. Its address is put into
 * the qingli.base_url system property before any test runs. Its reports build up across tests, so
 * each report test counts them before acting. The version check relies on SharedPreferences
 * written by one launch being seen by the next launch in the same test.
 */
package com.talneno.qingli;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talneno.qingli.activity.XieYiActivity;
import com.talneno.qingli.activity.ZhengCeActivity;
import com.talneno.qingli.dialog.PrivacyDialog;
import com.talneno.qingli.fragement.ClearFragment;
import com.talneno.qingli.fragement.ManagerFragment;
import com.talneno.qingli.stubs.DeviceLogServer;
import com.talneno.qingli.util.AppUtils;
import com.talneno.qingli.util.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static DeviceLogServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // The base url is built from whatever port the server reports through getPort(), so the
        // property always points at the port it actually listens on.
        server = DeviceLogServer.start(0);
        System.setProperty("qingli.base_url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the address does not carry over into other test classes run in the same JVM.
        System.clearProperty("qingli.base_url");
    }

    /**
     * Runs the tasks already due on the main looper, such as fragment transactions and posted
     * dialog work, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fragments are looked up with their class name as the tag, so a fragment added under any
     * other tag gives null here.
     */
    private static Fragment tab(MainActivity activity, Class<?> cls) {
        return activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /**
     * Index 1 of getCompoundDrawables() is the top drawable (the order is left, top, right,
     * bottom). getCreatedFromResId gives the resource it was loaded from, which lets the test
     * compare it with R.mipmap ids.
     */
    private static int topIcon(TextView view) {
        return shadowOf(view.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void startsOnTheHomeScreenWithBothTabsAndTheConsentDialog() throws Exception {
        MainActivity activity = AppLauncher.launch();
        idle();
        // containsAll ignores order and extra texts, so other visible labels on the screen do not
        // break this check.
        assertTrue(AppLauncher.shownTexts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("清理", "管理")));
        assertTrue(tab(activity, ClearFragment.class).isVisible());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        assertTrue(AppLauncher.shownTexts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("不同意", "同意")));
    }

    @Test
    public void tabsSwitchFragmentsColoursAndIcons() throws Exception {
        MainActivity activity = AppLauncher.launch();
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        int black = activity.getResources().getColor(R.color.text_black);
        // Switching tabs hides the other fragment instead of removing it. With manager selected,
        // both tabs show their 0 icons; with clear selected, both show the plain ones. The icon
        // set therefore follows the selected tab, not each tab's own state.
        activity.tvManager.performClick();
        idle();
        assertTrue(tab(activity, ManagerFragment.class).isVisible());
        assertTrue(tab(activity, ClearFragment.class).isHidden());
        assertEquals(primary, activity.tvManager.getCurrentTextColor());
        assertEquals(black, activity.tvClear.getCurrentTextColor());
        assertEquals(R.mipmap.icon_clear0, topIcon(activity.tvClear));
        assertEquals(R.mipmap.icon_manager0, topIcon(activity.tvManager));

        activity.tvClear.performClick();
        idle();
        assertTrue(tab(activity, ClearFragment.class).isVisible());
        assertTrue(tab(activity, ManagerFragment.class).isHidden());
        assertEquals(primary, activity.tvClear.getCurrentTextColor());
        assertEquals(R.mipmap.icon_clear, topIcon(activity.tvClear));
        assertEquals(R.mipmap.icon_manager, topIcon(activity.tvManager));
    }

    @Test
    public void aRecreationShowsOneTabOnly() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().tvManager.performClick();
        idle();
        // recreate() destroys the activity and rebuilds it from saved state. Although manager was
        // selected before, the rebuilt activity must show clear and keep manager hidden, not show
        // both fragments at once.
        MainActivity activity = controller.recreate().get();
        idle();
        assertTrue(tab(activity, ClearFragment.class).isVisible());
        assertTrue(tab(activity, ManagerFragment.class).isHidden());
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePolicy() throws Exception {
        MainActivity activity = AppLauncher.launch();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no guaranteed order, so sorting by start offset makes links[0] the first
        // link in the text and links[1] the second.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        ShadowActivity shadow = shadowOf(activity);
        links[0].onClick(tips);
        // getNextStartedActivity takes the recorded intent off the queue, so the next call sees
        // only the intent from the second click.
        assertEquals(XieYiActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(tips);
        assertEquals(ZhengCeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingStoresTheVersionWithoutConsentAndQuits() throws Exception {
        MainActivity activity = AppLauncher.launch();
        // btn_exit is the refuse button: it must store the version code and a false consent, then
        // finish the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        // The Long default matters: SPUtils picks the getter from the default's class, and an
        // Integer 0 would read this long value with getInt.
        assertEquals(AppUtils.getAppVersionCode(), SPUtils.get(activity, "sp_version_code", 0L));
        // A true default makes the check meaningful, since only a stored false can come back as
        // false.
        assertEquals(false, SPUtils.get(activity, "sp_privacy", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentIsAskedAgainOnlyAfterAVersionChange() throws Exception {
        MainActivity activity = AppLauncher.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(true, SPUtils.get(activity, "sp_privacy", false));
        assertFalse(activity.isFinishing());

        // A second launch with consent stored for the same version shows no new dialog, so the
        // count of shown dialogs stays at 1.
        AppLauncher.launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // AppUtils returns a long, so the value stays a Long and SPUtils stores it with putLong,
        // matching the Long reads. Storing one less, for example 4 when the app is at 5, makes the
        // versions differ, so the next launch asks again and the count reaches 2.
        SPUtils.put(activity, "sp_version_code", AppUtils.getAppVersionCode() - 1);
        AppLauncher.launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void acceptingReportsTheDeviceOnceBothPermissionsAreGranted() throws Exception {
        MainActivity activity = acceptAndWaitForPermissionRequest();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted and the device id is set before the result is delivered,
        // because the report must carry that id.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("864000000000017");
        // Reports from earlier tests stay on the server, so the index of the new report is taken
        // before acting.
        int before = server.getReports().size();
        // Called directly with the request code 1001 and two grants, as the system would deliver
        // them. The report arrives from a background thread, hence waitUntil.
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppLauncher.waitUntil(() -> server.getReports().size() > before);
        Map<String, String> report = server.getReports().get(before);
        assertEquals("864000000000017", report.get("imei"));
        assertEquals("1", report.get("packageid"));
        assertEquals("android", report.get("apptype"));
        // Exactly one new report: a second send for the same result would make the size before +
        // 2.
        assertEquals(before + 1, server.getReports().size());
    }

    @Test
    public void denyingThePermissionSendsNothing() throws Exception {
        MainActivity activity = acceptAndWaitForPermissionRequest();
        int before = server.getReports().size();
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("授权被禁止", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // An empty result, as delivered for an interrupted request, must count as a denial and
        // show the same toast. The reset above makes sure this toast is a new one.
        activity.onRequestPermissionsResult(1001, new String[0], new int[0]); // an interrupted request
        assertEquals("授权被禁止", ShadowToast.getTextOfLatestToast());
        // Gives any background send time to reach the server before the count is compared.
        Thread.sleep(300);
        assertEquals(before, server.getReports().size());
    }

    private static MainActivity acceptAndWaitForPermissionRequest() throws Exception {
        MainActivity activity = AppLauncher.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // Moving the clock one second lets delayed work of up to that length run, including the
        // permission request that follows consent. The asserted code 1001 is the one both callers
        // send back.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        return activity;
    }
}
