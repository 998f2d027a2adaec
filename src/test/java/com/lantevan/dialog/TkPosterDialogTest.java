/*
 * Tests the poster for Taobao goods tk1001 and its four-entry share menu. Before each test the
 * backend starts with the sample user's first member as inviter. openPoster opens the goods screen
 * directly with a taoId extra, logs in, taps the share icon and takes the dialog that appears.
 * menu(position) clicks that menu row and settles. The tests then read the clipboard, the
 * follow-up dialog, the toast or the WeChat intent that was started. Tests needing other data call
 * startWithInviter again with an extra edit, or start the backend plain to get a user without an
 * inviter.
 */
package com.lantevan.dialog;

import static com.lantevan.util.CircleKit.clipboard;
import static com.lantevan.util.CircleKit.open;
import static com.lantevan.util.CircleKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.CircleKit;

import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/**
 * The Taobao goods poster: its menu copies the command, shares to WeChat or saves. Taobao goods
 * sit behind the Taobao authorisation, which stays shut: the tests open the goods screen as the
 * gate would once passed, for a user with an inviter.
 */
@RunWith(RobolectricTestRunner.class)
public class TkPosterDialogTest {
    /**
     * The command expected on the clipboard after both the copy-text entry and the WeChat-friend
     * entry.
     */
    private static final String COMMAND = "复制这段口令￥SAMPLE8￥，打开购物App领券下单";
    private Activity goods;
    private Dialog poster;

    @Before
    public void startBackend() throws Exception {
        startWithInviter(data -> { });
        CircleKit.reset();
    }

    /** The sample user has the first member as inviter. */
    private static void startWithInviter(Consumer<Map<String, JSONObject>> more) throws Exception {
        // more runs inside the same edit, after the inviter is set, so a test can change further
        // backend files before the backend starts.
        CircleKit.startBackend(data -> {
            JSONObject store = data.get("user.json").getJSONObject("store");
            store.put("inviter", store.getJSONArray("members").getJSONObject(0));
            more.accept(data);
        });
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private void openPoster() throws Exception {
        // Opening with the taoId extra goes straight to the goods screen, past the authorisation
        // gate on the feed.
        goods = open(new Intent().setClassName("com.lantevan.hjshop", TkGoodsDetailActivity.class.getName()).putExtra("taoId", "tk1001"));
        CircleKit.login(goods);
        goods.findViewById(R.id.img_share).performClick();
        Host.settle();
        poster = Host.dialog();
    }

    private void menu(int position) {
        ((RecyclerView) poster.findViewById(R.id.rv_menu)).getChildAt(position).performClick();
        Host.settle();
    }

    @Test
    public void sharingShowsThePosterWithTheGoodsAndItsCode() throws Exception {
        openPoster();
        assertTrue(poster instanceof TkPosterDialog);
        assertEquals("夏季碎花连衣裙", ((TextView) poster.findViewById(R.id.tv_content)).getText().toString());
        assertNotNull(((ImageView) poster.findViewById(R.id.img_qrcode)).getDrawable());
        assertEquals(4, ((RecyclerView) poster.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
    }

    @Test
    public void copyTextCopiesTheCommandAndOffersWeChat() throws Exception {
        openPoster();
        menu(3);
        assertEquals(COMMAND, clipboard());
        Dialog copied = Host.dialog();
        assertTrue(copied instanceof TkCopyShareDialog);
        assertEquals(COMMAND, ((TextView) copied.findViewById(R.id.tv_copy_text)).getText().toString());
        // WeChat is not registered in this test, so sharing from the copy dialog toasts and closes
        // that dialog.
        copied.findViewById(R.id.tv_share).performClick();
        assertEquals("未安装微信客户端", toast());
        assertFalse(copied.isShowing());
    }

    @Test
    public void weChatFriendSharesThePosterPictureIntoWeChat() throws Exception {
        // Registers the WeChat package so that the share intent has an app to target.
        CircleKit.install("com.tencent.mm");
        openPoster();
        menu(0);
        assertEquals(COMMAND, clipboard());
        Dialog share = Host.dialog();
        assertTrue(share instanceof TkWxShareDialog);
        assertEquals("去微信分享", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        share.findViewById(R.id.tv_share).performClick();
        Intent wechat = Host.nextStarted(goods);
        // The poster picture goes to WeChat's image share activity as a stream extra.
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", wechat.getComponent().getClassName());
        assertNotNull(wechat.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aShareDialogMadeFromAViewSharesThatViewsPicture() throws Exception {
        CircleKit.install("com.tencent.mm");
        openPoster();
        // Built directly with the moments target and the poster's layout view as the picture
        // source, so the intent targets the timeline share activity.
        Dialog share = new TkWxShareDialog(goods, TkWxShareDialog.TARGET_WECHAT_CIRCLE, poster.findViewById(R.id.cl_poster));
        share.show();
        share.findViewById(R.id.tv_share).performClick();
        Intent wechat = Host.nextStarted(goods);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", wechat.getComponent().getClassName());
        assertNotNull(wechat.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void momentsWithoutWeChatSaysToInstallIt() throws Exception {
        openPoster();
        menu(1);
        Dialog share = Host.dialog();
        assertEquals("去朋友圈分享", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        share.findViewById(R.id.tv_share).performClick();
        // Without WeChat registered, the moments share asks the user to install it.
        assertEquals("请先安装微信", toast());
    }

    @Test
    public void saveImageSavesThePoster() throws Exception {
        openPoster();
        menu(2);
        assertEquals("已保存到相册", toast());
        assertEquals(1, CircleKit.savedPictures(1).size());
        assertFalse(poster.isShowing());
    }

    @Test
    public void withoutTheCopyTextTheMenuWaits() throws Exception {
        // Replaces the backend's route for the code picture with an empty list and a failure
        // message, so the copy text never loads. The copy entry then toasts and leaves the poster
        // open.
        startWithInviter(data -> data.get("home.json").getJSONObject("routes")
                .put("POST TaoKe/getQrpic", JSONObject.parseObject("{\"list\": [], \"one\": true, \"missing\": {\"message\": \"口令转换失败\"}}")));
        openPoster();
        menu(3);
        assertEquals("文案未加载", toast());
        assertTrue(poster.isShowing());
    }

    @Test
    public void aUserWithoutInviterIsAskedForOneFirst() throws Exception {
        // A plain start, without the inviter edit, gives a user with no inviter, so the share tap
        // shows the invite dialog instead of the poster.
        ShopBackend.start();
        openPoster();
        assertTrue(poster instanceof InventDialog);
    }
}
