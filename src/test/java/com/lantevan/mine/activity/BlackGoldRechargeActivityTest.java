/*
 * Covers the deposit flow of the UCT balance: the balance screen opens the recharge screen, and
 * the test checks the address, the labels and the copy button there. The second test then saves
 * the recharge screen's QR image as a PNG and feeds it to the scanner that the withdraw screen
 * starts. It checks that the scanned address arrives in the withdraw form. Each test starts the
 * fake backend in setUp, launches the balance screen and logs in, then reaches every other screen
 * through opened(). The backend is stopped in tearDown.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.view.zxingView.activity.Scanner2Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Depositing UCT: the address and its QR code, and that code read back by the withdraw scanner. */
@RunWith(RobolectricTestRunner.class)
public class BlackGoldRechargeActivityTest {
    /**
     * The address the backend gives the sample user. It is expected on screen, on the clipboard
     * after copying, and in the withdraw field after the QR round trip.
     */
    private static final String ADDRESS = "UCTSAMPLEADDRESS0001";
    /**
     * The balance screen is kept for the whole test, because opened() clicks its buttons to reach
     * both the recharge screen and the withdraw screen.
     */
    private BlackGold2Activity balance;
    private BlackGoldRechargeActivity screen;

    @Before
    public void setUp() throws Exception {
        // The backend must run before the balance screen launches. Host.login is applied to that
        // screen before the recharge screen is opened from it, so the recharge screen sees a
        // logged-in user.
        ShopBackend.start();
        balance = (BlackGold2Activity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), BlackGold2Activity.class));
        Host.login(balance);
        screen = (BlackGoldRechargeActivity) Host.launch(opened(R.id.lin_add_recharge));
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Taps a button of the balance screen and gives the screen it opens. */
    private Intent opened(int button) {
        // Host.drain is called before the click, so the intent that Host.nextStarted returns
        // afterwards is meant to be the one this tap started.
        Host.drain(balance);
        balance.findViewById(button).performClick();
        Host.settle();
        return Host.nextStarted(balance);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAddressOfTheUserAndCopiesIt() {
        assertEquals(ADDRESS, text(R.id.tv_address));
        assertEquals("只向此地址转入UCT，其他币种不会到账", text(R.id.tv_tips_1));
        assertEquals("长按保存二维码", text(R.id.tv_tips_2));
        assertEquals("小林", text(R.id.tv_nick_name));
        assertEquals("ID: 100001", text(R.id.tv_person_id));

        // Tapping copy must put the exact address on the system clipboard as its first clip item
        // and show the success toast.
        screen.findViewById(R.id.tv_copy_address).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ADDRESS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes the bitmap as a lossless PNG (quality 100) into the screen's cache directory. The
     * scanner can then be given a file Uri, and the distinct names keep the two pictures apart.
     */
    private File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theAddressQrCodeScansIntoTheWithdrawForm() throws Exception {
        // The QR code is read back from the ImageView's drawable, so the test relies on that
        // drawable being a BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        File picture = save(qr, "address.png");
        // A fresh 120x120 ARGB_8888 bitmap has no drawn pixels, so it serves as a picture with no
        // QR code in it.
        File blank = save(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888), "blank.png");

        // The camera and storage permissions are granted before the withdraw and scanner screens
        // open, so neither screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BlackGoldExtraActivity withdraw = (BlackGoldExtraActivity) Host.launch(opened(R.id.lin_add_extra));
        withdraw.findViewById(R.id.iv_scan_info).performClick();
        // The scan request intent is kept so the scanner's result can later be delivered back to
        // the withdraw screen under the same request.
        Intent scan = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        Scanner2Activity scanner = (Scanner2Activity) Host.launch(scan);
        scanner.findViewById(R.id.tv_scanner2_pick).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // The blank picture goes first: the scanner must show the not-recognised toast and stay
        // open. That is what lets the second pick reach the same scanner.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
        // With the real QR picture the scanner finishes itself and sets its result, which includes
        // the code type.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(scanner.isFinishing());
        assertEquals("QR_CODE", shadowOf(scanner).getResultIntent().getStringExtra("result_code_type"));

        // The scanner's result code and data are handed to the withdraw screen as the answer to
        // the scan request, which fills the coin address field.
        shadowOf(withdraw).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(ADDRESS, ((TextView) withdraw.findViewById(R.id.et_extra_coin)).getText().toString());
    }
}
