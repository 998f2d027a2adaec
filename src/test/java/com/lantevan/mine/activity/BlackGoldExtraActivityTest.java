/*
 * Tests the UCT withdraw activity under Robolectric against the ShopBackend fake. Each test logs
 * in on the balance screen and then opens the withdraw screen through that screen's withdraw
 * button. The tests check the available figure and the 1% fee arithmetic. They also check that the
 * required fields are tested in a fixed order, that a scanned address is taken in, and what
 * happens when camera permission is refused.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.view.zxingView.activity.Scanner2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Withdrawing UCT: fee figures, the checks before sending, the scanned address and the code. */
@RunWith(RobolectricTestRunner.class)
public class BlackGoldExtraActivityTest {
    /**
     * The same three permissions are granted in the scan test and denied in the refusal test.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private BlackGold2Activity balance;
    private BlackGoldExtraActivity screen;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        balance = (BlackGold2Activity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), BlackGold2Activity.class));
        Host.login(balance);
        screen = open();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Opens the withdraw screen from the balance screen, as its withdraw button does. */
    private BlackGoldExtraActivity open() throws Exception {
        // Draining the balance screen first means the nextStarted call below picks up the intent
        // of this click, which matters when open() runs a second time in one test.
        Host.drain(balance);
        balance.findViewById(R.id.lin_add_extra).performClick();
        return (BlackGoldExtraActivity) Host.launch(Host.nextStarted(balance));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        Host.settle();
    }

    @Test
    public void withdrawSendsAddressAmountAndCodeThenCloses() throws Exception {
        // This screen shows the available 15.5 with two decimals.
        assertEquals("15.50", text(R.id.tv_able_num));
        assertEquals("最小提币数量为1UCT", ((EditText) screen.findViewById(R.id.et_input_coins_num)).getHint().toString());
        type(R.id.et_input_coins_num, "10");
        // For 10, the 1% fee is 0.100 and the amount received is 10 − 0.100 = 9.900, both shown
        // with three decimals.
        assertEquals("9.900", text(R.id.tv_actual_coin));
        assertEquals("提币服务手续费(1%): 0.100UCT", text(R.id.tv_server_rate));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        tap(R.id.iv_scan_info);
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Scanner2Activity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("is_enable_scan_from_pic", false));
        // The scanner's result_content extra comes back as an activity result and fills the
        // address field.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_content", "UCTFRIENDADDRESS0002"));
        assertEquals("UCTFRIENDADDRESS0002", text(R.id.et_extra_coin));

        tap(R.id.tv_widthdraw_getVerity);
        // Sending the code starts a 60-second countdown on the button.
        assertEquals("60秒后重新获取", text(R.id.tv_widthdraw_getVerity));
        type(R.id.et_verity, "654321");
        tap(R.id.tv_request_coin);
        assertEquals("提币成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // Reopening reads the balance again: 15.50 − 10 = 5.50. The full 10 is taken from the
        // balance, not the 9.900 received.
        screen = open();
        assertEquals("5.50", text(R.id.tv_able_num));
    }

    @Test
    public void eachMissingFieldStopsTheWithdrawalInOrder() throws Exception {
        // Each tap fails at the first missing field: address, then amount, then the 1 UCT minimum,
        // then the code.
        tap(R.id.tv_request_coin);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_extra_coin, "UCTFRIENDADDRESS0002");
        tap(R.id.tv_request_coin);
        assertEquals("提币数量不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_input_coins_num, ".");
        // A lone "." counts as zero for the amount received, and the minimum check refuses it like
        // 0.5.
        assertEquals("0", text(R.id.tv_actual_coin));
        tap(R.id.tv_request_coin);
        assertEquals("最小提币数量为1UCT", ShadowToast.getTextOfLatestToast());
        type(R.id.et_input_coins_num, "0.5");
        tap(R.id.tv_request_coin);
        assertEquals("最小提币数量为1UCT", ShadowToast.getTextOfLatestToast());
        // The all button fills in the full 15.5, so that only the missing code is left to stop the
        // withdrawal.
        tap(R.id.tv_all_coin_num);
        assertEquals("15.5", text(R.id.et_input_coins_num));
        tap(R.id.tv_request_coin);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void refusedCameraPermissionExplainsAndOffersTheSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        tap(R.id.iv_scan_info);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The test feeds a denial result for all three permissions straight to the screen with
        // request code 102.
        screen.onRequestPermissionsResult(102, PERMISSIONS, denied);
        Host.settle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限申请失败", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        boolean settings = false;
        // The test reads every started intent until none is left, since the settings intent may
        // not be the first one started.
        for (Intent next = Host.nextStarted(screen); next != null; next = Host.nextStarted(screen)) {
            settings |= "android.settings.APPLICATION_DETAILS_SETTINGS".equals(next.getAction());
        }
        assertTrue(settings);
    }
}
