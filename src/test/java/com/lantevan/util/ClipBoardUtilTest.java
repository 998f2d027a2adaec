/*
 * Checks that text copied to the clipboard outside the app is looked up and offered in a dialog
 * when an app screen comes up. Each test starts the stub shop backend and wipes stored and static
 * state. It then puts text on the clipboard with copy and opens SearchGoodsPreActivity through
 * openAScreen. Finally it inspects the dialog that Host reports and the screen the dialog starts.
 * The failing-lookup test restarts the backend on a copied data folder with one extra route file.
 */
package com.lantevan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.dialog.TkCopyNoResultDialog;
import com.lantevan.dialog.TkGuessWantDialog;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.SearchGoodsPreActivity;
import com.lantevan.home.activity.SearchTKResultGoodsActivity;
import com.lantevan.host.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopBackend;

/** "Guess what you want": text copied outside the app is offered when an app screen resumes. */
@RunWith(RobolectricTestRunner.class)
public class ClipBoardUtilTest {
    /**
     * Holds the per-test data folder that the failing-lookup test builds, removed by JUnit after
     * the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        // Wiped so values stored by another test in the same JVM cannot change whether or how the
        // clipboard text is offered.
        SPUtils.clear();
        // A static flag survives between tests, so it is reset here or the dialog check could be
        // skipped from the start.
        ClipBoardUtil.isDialogShow = false;
        // Forgets dialogs from earlier tests, so Host.dialog() sees only what this test opens.
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip with an empty label is enough, since only its text is read.
        cm.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** Any screen on the app's base activities checks the clipboard as it comes up. */
    private static Activity openAScreen() throws Exception {
        Activity a = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SearchGoodsPreActivity.class));
        // Drops the starts recorded while launching, so Host.nextStarted later returns only what a
        // dialog button started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    @Test
    public void aCopiedGoodsTitleOffersThatGoodsBehindTheTaobaoGate() throws Exception {
        copy("无线蓝牙耳机");
        Activity a = openAScreen();
        Dialog dialog = Host.dialog();
        assertTrue(dialog instanceof TkGuessWantDialog);
        assertEquals("无线蓝牙耳机", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Choosing the matched goods does not open it directly; the next screen must be the Taobao
        // authorisation activity.
        dialog.findViewById(R.id.tv_search).performClick();
        assertEquals(TaoBaoNewAuthActivity.class.getName(), Host.nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void unknownTextIsOfferedAsASearchOnlyOnce() throws Exception {
        copy("冬季羽绒服");
        Activity a = openAScreen();
        Dialog dialog = Host.dialog();
        assertEquals("冬季羽绒服", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_search).performClick();
        // Lets the click's work run before the dialog state and the started intent are checked.
        Host.settle();
        assertFalse(dialog.isShowing());
        Intent next = Host.nextStarted(a);
        assertEquals(SearchTKResultGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("冬季羽绒服", next.getStringExtra("searchText"));
        // The default of -1 tells a missing extra apart from the expected channel 0.
        assertEquals(0, next.getIntExtra("chooseChannel", -1));

        // Clears the first dialog so the null check sees only what the second opening shows.
        ShadowDialog.reset();
        openAScreen();
        assertNull("the same text is not offered again", Host.dialog());
    }

    @Test
    public void jdAndPddLinksAreLeftAlone() throws Exception {
        // Each link is copied and a fresh screen opened, and neither of the two may raise a
        // dialog.
        copy("https://item.jd.com/100012.html");
        openAScreen();
        assertNull(Host.dialog());
        copy("https://mobile.yangkeduo.com/goods.html?id=1");
        openAScreen();
        assertNull(Host.dialog());
    }

    @Test
    public void aFailedLookupSaysSoAndItsButtonClearsTheClipboard() throws Exception {
        File data = temp.newFolder();
        for (File f : new File("stubs/shopbackend/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        // The extra file adds a route whose missing answer is code 500 with a message, so the
        // goods lookup for copied text fails.
        Files.write(new File(data, "zz-failing.json").toPath(), ("{\"routes\": {\"POST TK/getTaoKeItemDetailsDTOListFromAmbush\":"
                + " {\"list\": [], \"one\": true, \"missing\": {\"code\": 500, \"message\": \"口令解析失败\"}}}}").getBytes(StandardCharsets.UTF_8));
        // The backend reads its data folder from this property at start; clearing it in finally
        // keeps later starts on the default stubs even if start throws.
        System.setProperty("shopbackend.data", data.getPath());
        try {
            ShopBackend.start();
        } finally {
            System.clearProperty("shopbackend.data");
        }
        // Text between ￥ marks is sent to the failing lookup, which leads to the no-result dialog.
        copy("￥AbCd1234￥");
        openAScreen();
        Dialog dialog = Host.dialog();
        assertTrue(dialog instanceof TkCopyNoResultDialog);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling the no-result dialog empties the clipboard, so paste returns an empty string
        // rather than the copied text.
        assertEquals("", ClipBoardUtil.paste());
        assertFalse(ClipBoardUtil.isDialogShow);
    }
}
