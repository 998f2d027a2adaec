/*
 * Drives the Taobao goods screen against the shop backend. It checks what the screen shows and how
 * its copy, buy and shop buttons behave for a logged-out user, a user without an inviter, a user
 * without WeChat, goods the backend does not offer, and a user who has granted the Taobao
 * authorisation. open builds the main screen, logged in or not, asks the goods screen to open item
 * tk1001 from it, and follows the started intent to the new activity. Several actions are held
 * back by the invite dialog first. bindInviter answers that dialog so the same tap can be repeated
 * and reach its action.
 */
package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.base.TaoBaoNewAuthActivityTest;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/**
 * Taobao goods. Unless a test agrees on Taobao's sign-in page, the Taobao authorisation stays
 * shut, so each test opens the page the way the gate does once it is passed (push type 13 with
 * the item id).
 */
@RunWith(RobolectricTestRunner.class)
public class TkGoodsDetailActivityTest {

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    /**
     * login decides whether the main screen, and so the goods page opened from it, has a signed-in
     * user. The item id is fixed to tk1001.
     */
    private static TkGoodsDetailActivity open(boolean login) throws Exception {
        MainActivity main = GoodsKit.main(login);
        TkGoodsDetailActivity.jumpToTkGoodsDetailActivity(main, "tk1001");
        return (TkGoodsDetailActivity) GoodsKit.follow(main);
    }

    /** Binds the inviter that the invite dialog asks for, as a user fills it in. */
    private static void bindInviter(Dialog invite) {
        ((EditText) invite.findViewById(R.id.et_invent)).setText("200001");
        // The first tap submits the entered code and the second confirms it, so the dialog must
        // already be showing when this is called.
        GoodsKit.tap(invite.findViewById(R.id.btn_invent));
        GoodsKit.tap(invite.findViewById(R.id.btn_invent_confirm));
    }

    @Test
    public void showsTheTaobaoGoods() throws Exception {
        // Passing the whole text as the assertion message prints everything the page showed when a
        // match fails.
        String texts = GoodsKit.texts(open(false));
        assertTrue(texts, texts.contains("夏季碎花连衣裙 | 淘宝价 ¥19.90 | ¥14.90 | 5元券"));
        assertTrue(texts, texts.contains("示例店铺1 | 宝贝描述 4.8 | 卖家服务 4.9 | 物流服务 4.7"));
        assertTrue(texts, texts.contains("分享 | +0.50 | 领券购买 | +0.50"));
    }

    @Test
    public void copyTokenNeedsLoginThenAnInviter() throws Exception {
        TkGoodsDetailActivity loggedOut = open(false);
        GoodsKit.tap(loggedOut.findViewById(R.id.tv_copy));
        // A logged-out tap starts the login page instead of copying anything.
        assertEquals("login", GoodsKit.weexPage(Host.nextStarted(loggedOut)));

        // Logged in but without an inviter, the same tap shows the invite dialog and starts no
        // screen.
        TkGoodsDetailActivity page = open(true);
        GoodsKit.tap(page.findViewById(R.id.tv_copy));
        assertTrue(Host.dialog() instanceof InventDialog);
        assertNull(Host.nextStarted(page));
    }

    @Test
    public void copyTokenCopiesTheBackendsTokenAndOpensWeChat() throws Exception {
        GoodsKit.install("com.tencent.mm");
        TkGoodsDetailActivity page = open(true);
        GoodsKit.tap(page.findViewById(R.id.tv_copy));
        // Binding succeeds, so the latest toast is the success message rather than an error.
        bindInviter(Host.dialog());
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        // With an inviter bound and WeChat registered above, the repeated tap puts the backend's
        // token on the clipboard and starts WeChat.
        GoodsKit.tap(page.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("￥SAMPLE8￥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent weChat = Host.nextStarted(page);
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
    }

    @Test
    public void withoutWeChatNothingIsCopied() throws Exception {
        TkGoodsDetailActivity page = open(true);
        GoodsKit.tap(page.findViewById(R.id.tv_copy));
        bindInviter(Host.dialog());
        // WeChat is not registered in this test, so the tap only toasts and starts nothing.
        GoodsKit.tap(page.findViewById(R.id.tv_copy));
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(page));
    }

    @Test
    public void buyingStopsAtTheShutTaobaoLoginAndTheShopOpensItsPage() throws Exception {
        TkGoodsDetailActivity page = open(true);
        GoodsKit.tap(page.findViewById(R.id.lin_buy_detail));
        bindInviter(Host.dialog());
        // After binding, the buy tap retries, but the Taobao authorisation is still shut, so no
        // screen starts.
        GoodsKit.tap(page.findViewById(R.id.lin_buy_detail));
        assertNull(Host.nextStarted(page));

        // The shop button does not wait for the authorisation: it opens the shopTK page and passes
        // the seller in its info extra.
        GoodsKit.tap(page.findViewById(R.id.tv_shop_enter));
        Intent shop = Host.nextStarted(page);
        assertEquals("shopTK", GoodsKit.weexPage(shop));
        assertTrue(String.valueOf(shop.getSerializableExtra("info")).contains("id=seller1"));
    }

    @Test
    public void goodsTakenOffLeaveTheShopAndCopyButtonsInert() throws Exception {
        MainActivity main = GoodsKit.main(true);
        // tk9999 stands for goods that have been taken off. Neither the shop tap nor the copy tap,
        // even after binding an inviter, may start a screen.
        TkGoodsDetailActivity.jumpToTkGoodsDetailActivity(main, "tk9999");
        TkGoodsDetailActivity page = (TkGoodsDetailActivity) GoodsKit.follow(main);
        GoodsKit.tap(page.findViewById(R.id.tv_shop_enter));
        GoodsKit.tap(page.findViewById(R.id.tv_copy));
        bindInviter(Host.dialog());
        GoodsKit.tap(page.findViewById(R.id.tv_copy));
        assertNull(Host.nextStarted(page));
    }

    @Test
    public void onceAuthorisedBuyingViewsTheCouponPage() throws Exception {
        MainActivity main = GoodsKit.main(true);
        TkGoodsDetailActivity.jumpToTkGoodsDetailActivity(main, "tk1001");
        TkGoodsDetailActivity page = (TkGoodsDetailActivity) GoodsKit.follow(main);
        GoodsKit.tap(page.findViewById(R.id.lin_buy_detail));
        bindInviter(Host.dialog());
        // Grants the authorisation through the feed's auth page on the same main screen. After
        // that, the goods page that is already open turns its buy tap into a coupon link.
        TaoBaoNewAuthActivity auth = TaoBaoNewAuthActivityTest.tapGoods(main);
        Host.browse(auth.findViewById(R.id.wv_taobao_auth), "同意授权");

        // The same buy tap now sends a VIEW intent with the coupon address for tk1001.
        GoodsKit.tap(page.findViewById(R.id.lin_buy_detail));
        Intent view = Host.nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://uland.shop.example/coupon/tk1001", view.getDataString());
    }
}
