/*
 * Each test starts the shop backend, and launchMain brings up the main screen the way the launcher
 * does, through the start screen, with cleared preferences and the login flag off. Tabs are found
 * by title anywhere under the bottom bar. shown returns the one visible fragment and fails if two
 * are visible. The tests cover the tab bar's layout, the login gate on the reward, rights and mine
 * tabs, choosing a tab by intent extra, push or event bus, the start popup, token refresh and the
 * update offer with its download, and the denied-permission path. The screen size is fixed by the
 * class configuration, so the layout checks measure real sizes.
 */
package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.dialog.HomeAdDialog;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.fragment.HWFragment;
import com.lantevan.hjshop.R;
import com.lantevan.home.fragment.Home2Fragment;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.material.fragment.MaterialCircleFragment;
import com.lantevan.mine.fragment.MineInfoFragment;
import com.lantevan.ui.fragment.CashBonusFragment;
import com.lantevan.util.DBUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.Utils;
import com.solmera.app.WXApplication;
import com.solmera.app.WXPageActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipInputStream;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The main shell: its five tabs, the login gate of tabs 2 to 4, and what it does on start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    /**
     * Titles in bar order. tab looks items up by these strings, so a changed title breaks the
     * lookup.
     */
    private static final String[] TITLES = {"首页", "素材圈", "领奖励", "权益", "我的"};

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** A later start, from the launcher through the splash, as a returning user; logged out. */
    public static MainActivity launchMain() throws Exception {
        // Preferences are wiped and only the first-enter mark is put back. The login flag is reset
        // by hand because it lives on the app manager singleton, not in the preferences.
        SPUtils.getInstance();
        SPUtils.clear();
        SPUtils.getInstance().putFirstEnter();
        HJAppManager.getInstance().isAppLogin = false;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lantevan.hjshop", StartActivity.class.getName());
        // The start screen starts main, and that started intent is launched, so main is reached
        // the way the launcher reaches it.
        MainActivity main = (MainActivity) Host.launch(Host.nextStarted(Host.launch(launcher)));
        Host.drain(main);
        return main;
    }

    private static BaseTabItem tab(Activity main, String title) {
        ViewGroup bar = main.findViewById(R.id.pv_bottom_tab);
        return find(bar, title);
    }

    /**
     * This is a depth-first search in child order. The first item whose title matches is returned,
     * and null when none does.
     */
    private static BaseTabItem find(View v, String title) {
        if (v instanceof BaseTabItem && title.equals(((BaseTabItem) v).getTitle())) {
            return (BaseTabItem) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BaseTabItem found = find(((ViewGroup) v).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Exactly one tab fragment may be visible. The assertion catches a switch that
                // left the old fragment shown.
                assertNull("two tabs show at once", visible);
                visible = f;
            }
        }
        return visible;
    }

    private static void tap(MainActivity main, String title) {
        tab(main, title).performClick();
        Host.settle();
    }

    private static void assertLoginPresented(Activity from) {
        Intent next = Host.nextStarted(from);
        assertNotNull("no login page", next);
        assertEquals(WXPageActivity.class.getName(), next.getComponent().getClassName());
        // The login page is the Weex page activity with "login" as the js entry of its info map.
        assertEquals("login", ((Map<?, ?>) next.getSerializableExtra("info")).get("js"));
    }

    @Test
    public void theBarShowsFiveTabsWithIconsAndTitles() throws Exception {
        MainActivity main = launchMain();
        View bar = main.findViewById(R.id.pv_bottom_tab);
        for (String title : TITLES) {
            BaseTabItem item = tab(main, title);
            assertNotNull(title, item);
            ImageView icon = item.findViewById(R.id.iv_tab_icon);
            TextView text = item.findViewById(R.id.tv_tab_title);
            assertNotNull(icon.getDrawable());
            // The icon and title must have real sizes, and the title's bottom edge must lie inside
            // the bar. For example, a title whose bottom is 2 px below the bar's bottom fails as
            // cut off.
            assertTrue(icon.getHeight() > 0);
            assertTrue(title + " has no room", text.getHeight() > 0 && text.getWidth() > 0);
            int[] inBar = new int[2];
            int[] barAt = new int[2];
            text.getLocationInWindow(inBar);
            bar.getLocationInWindow(barAt);
            assertTrue(title + " is cut off", inBar[1] + text.getHeight() <= barAt[1] + bar.getHeight());
        }
        // With no type extra, main opens on the home tab.
        assertTrue(shown(main) instanceof Home2Fragment);
    }

    @Test
    public void theMaterialTabOpensWithoutLogin() throws Exception {
        MainActivity main = launchMain();
        tap(main, "素材圈");
        assertTrue(shown(main) instanceof MaterialCircleFragment);
        tap(main, "首页");
        assertTrue(shown(main) instanceof Home2Fragment);
    }

    @Test
    public void tabsTwoToFourAskALoggedOutUserToLogIn() throws Exception {
        MainActivity main = launchMain();
        for (String title : new String[]{"领奖励", "权益", "我的"}) {
            tap(main, title);
            assertLoginPresented(main);
            // The gate starts login and keeps home shown, so each gated tap leaves the home
            // fragment visible.
            assertTrue(title, shown(main) instanceof Home2Fragment);
        }
        // The gate put the home tab back, and the bar still switches from it.
        tap(main, "素材圈");
        assertTrue(shown(main) instanceof MaterialCircleFragment);
    }

    @Test
    public void afterLoginTabsTwoToFourShowTheirFragments() throws Exception {
        MainActivity main = launchMain();
        Host.login(main);
        // The intent that login started is read and dropped, so later checks see only what the
        // taps below start.
        Host.nextStarted(main);
        tap(main, "领奖励");
        assertTrue(shown(main) instanceof CashBonusFragment);
        tap(main, "权益");
        assertTrue(shown(main) instanceof HWFragment);
        tap(main, "我的");
        assertTrue(shown(main) instanceof MineInfoFragment);
    }

    @Test
    public void theTypeExtraOfANewIntentPicksTheTab() throws Exception {
        MainActivity main = launchMain();
        // Type 1 selects the material tab without login.
        main.onNewIntent(new Intent().putExtra("type", 1));
        Host.settle();
        assertTrue(shown(main) instanceof MaterialCircleFragment);
        // Type 17 asks for the cash tab, behind the login gate.
        main.onNewIntent(new Intent().putExtra("type", 17));
        Host.settle();
        assertLoginPresented(main);
        Host.login(main);
        Host.nextStarted(main);
        main.onNewIntent(new Intent().putExtra("type", 17));
        Host.settle();
        assertTrue(shown(main) instanceof CashBonusFragment);
        // An intent with no type goes back to home.
        main.onNewIntent(new Intent());
        Host.settle();
        assertTrue(shown(main) instanceof Home2Fragment);
    }

    @Test
    public void push17StartsMainOnTheCashTab() throws Exception {
        MainActivity main = launchMain();
        Host.login(main);
        Host.nextStarted(main);
        // Push 17 starts a new main intent. The test launches it and checks that it opens on the
        // cash tab.
        Utils.push(main, 17, "");
        assertTrue(shown((MainActivity) Host.launch(Host.nextStarted(main))) instanceof CashBonusFragment);
    }

    @Test
    public void theCashierEventOpensTheCashTab() throws Exception {
        MainActivity main = launchMain();
        // The user is logged out here, yet the event opens the cash tab with no login gate.
        EventBus.getDefault().post(new MessageEvent("event_casher"));
        Host.settle();
        assertTrue(shown(main) instanceof CashBonusFragment);
    }

    @Test
    public void theStartPopupShowsOnceAndItsImageNeedsLogin() throws Exception {
        MainActivity main = launchMain();
        Dialog popup = Host.dialog();
        assertTrue(popup instanceof HomeAdDialog);
        ImageView image = popup.findViewById(R.id.iv_ad_center);
        assertNotNull(image.getDrawable());
        // The ad image needs login: while logged out it starts the login page and leaves the popup
        // open.
        image.performClick();
        Host.settle();
        assertLoginPresented(main);
        assertTrue(popup.isShowing());
        // The close button dismisses the popup.
        popup.findViewById(R.id.iv_ad).performClick();
        assertFalse(popup.isShowing());
        // The app-wide flag records that the popup was shown. After the dialog list is reset, a
        // second launch shows no popup because the flag remains.
        assertTrue(WXApplication.isHomeAdADialogShowed);
        ShadowDialog.reset();
        launchMain();
        assertNull(Host.dialog());
    }

    @Test
    public void aLoggedInStartKeepsTheRefreshedToken() throws Exception {
        // With a saved token, the start counts as logged in, and the token the backend refreshes
        // keeps the same value.
        DBUtil.saveItem("token", "token-of-the-sample-user");
        launchMain();
        assertTrue(HJAppManager.getInstance().isAppLogin);
        assertEquals("token-of-the-sample-user", DBUtil.getItem("token", ""));
    }

    @Test
    public void withPermissionsAnOlderVersionIsOfferedTheUpdateAndInstallsItsDownload() throws Exception {
        // The update check needs these permissions, so they are granted before the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        launchMain();
        // At the installed version, the backend's release is not newer and no offer appears.
        assertNull(updateDialog());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.lantevan.hjshop").versionName = "0.9.0";
        MainActivity main = launchMain();
        Dialog update = updateDialog();
        assertNotNull(update);
        assertTrue(Host.texts(update.getWindow().getDecorView()).contains("发现新版本V1.0.0"));

        ArrayList<View> button = new ArrayList<>();
        update.getWindow().getDecorView().findViewsWithText(button, "立即升级", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        Intent[] install = new Intent[1];
        // The lambda needs an effectively final variable, so a one-slot array carries the install
        // intent out of the wait.
        Host.until(() -> (install[0] = Host.nextStarted(main)) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // from Android 7 a file: uri handed to another app is refused; the app's FileProvider serves it
        assertEquals("content", install[0].getData().getScheme());
        assertFalse(update.isShowing());
        // The downloaded package is read back through the content resolver, which confirms that
        // the content uri resolves. Its first zip entry is package.txt.
        try (ZipInputStream apk = new ZipInputStream(main.getContentResolver().openInputStream(install[0].getData()))) {
            assertEquals("package.txt", apk.getNextEntry().getName());
        }
    }

    @Test
    public void deniedPermissionsSkipTheUpdateCheck() throws Exception {
        MainActivity main = launchMain();
        // The permission result is delivered by hand with request code 108 and a denial, as the
        // system would after the user refuses.
        main.onRequestPermissionsResult(108, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Host.settle();
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        // A denial shows a failure toast, and no update check follows.
        assertNull(updateDialog());
    }

    /**
     * The update dialog is found by its text among the showing dialogs. The start popup is
     * skipped, since it can be open at the same time.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !(d instanceof HomeAdDialog)
                    && String.join("", Host.texts(d.getWindow().getDecorView())).contains("新版本")) {
                return d;
            }
        }
        return null;
    }
}
