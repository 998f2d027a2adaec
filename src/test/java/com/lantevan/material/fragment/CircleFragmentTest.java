/*
 * Tests the material circle tab of the main screen against the sample shop backend. openCircle
 * launches main, logged in or not, and taps the 素材圈 tab; list and firstRow then reach into that
 * tab's recycler. Some tests change the backend's sample data through CircleKit.startBackend
 * before opening. Results are read through CircleKit's toast and clipboard, and through Host's
 * dialog and nextStarted. Because nextStarted takes each intent off the queue, a test must drain
 * any starts it does not mean to check.
 */
package com.lantevan.material.fragment;

import static com.lantevan.util.CircleKit.clipboard;
import static com.lantevan.util.CircleKit.main;
import static com.lantevan.util.CircleKit.tap;
import static com.lantevan.util.CircleKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.MainActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.material.activity.ImageLookFragment;
import com.lantevan.material.adapter.MaterialAdapter;
import com.lantevan.material.widget.ChooseWeiChatDialog;
import com.lantevan.material.widget.SavePicDialog;
import com.lantevan.material.widget.WeiChatDialog;
import com.lantevan.util.CircleKit;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.solmera.app.WXPageActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** Material circle tab: daily picks, sharing, copying, picture preview, goods gates, college. */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    /**
     * Set by openCircle; list, firstRow and copyBehindTheGates need openCircle to run first.
     */
    private MainActivity main;
    private View root;

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private void openCircle(boolean login) throws Exception {
        main = main(login);
        root = main.getWindow().getDecorView();
        tap(root, "素材圈");
    }

    private RecyclerView list() {
        return root.findViewById(R.id.rv_circle_list);
    }

    /**
     * Row 0 of the recycler is the first material. Looking up ids inside that row picks that
     * material's view, even though every row shares the same ids.
     */
    private View firstRow(int id) {
        return list().getChildAt(0).findViewById(id);
    }

    @Test
    public void dailyPicksShowTheBackendSelection() throws Exception {
        openCircle(false);
        // The sample selection holds three materials; the first one has two pictures.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("小林", ((TextView) firstRow(R.id.tv_material_nick_name)).getText().toString());
        String title = ((TextView) firstRow(R.id.tv_material_title)).getText().toString();
        // The title view shows the title, a newline, then the recommendation; startsWith allows
        // more text after it.
        assertTrue(title, title.startsWith("夏季碎花连衣裙\n今天推荐：夏季碎花连衣裙，券后14.90元"));
        assertEquals(2, ((RecyclerView) firstRow(R.id.rv_show_goods_pic)).getAdapter().getItemCount());
    }

    @Test
    public void shareWithoutWeChatOnlyTellsToInstallIt() throws Exception {
        openCircle(false);
        // With no WeChat package installed, sharing only toasts. Nothing is copied, and no share
        // sheet opens, though another dialog may show.
        firstRow(R.id.lin_share_num).performClick();
        Host.settle();
        assertEquals("请先安装微信客户端", toast());
        assertNull(clipboard());
        assertTrue(Host.dialog() == null || !(Host.dialog() instanceof WeiChatDialog));
    }

    @Test
    public void shareSavesPicturesCopiesTextAndOpensWeChat() throws Exception {
        // Registers the WeChat package so that sharing goes past the install check.
        CircleKit.install("com.tencent.mm");
        openCircle(false);
        firstRow(R.id.lin_share_num).performClick();
        Host.settle();
        assertEquals("夏季碎花连衣裙\n今天推荐：夏季碎花连衣裙，券后14.90元", clipboard());
        assertEquals(2, CircleKit.savedPictures(2).size());
        Dialog sheet = Host.dialog();
        assertTrue(sheet instanceof WeiChatDialog);
        tap(sheet.getWindow().getDecorView(), "分享微信");
        Dialog choose = Host.dialog();
        assertTrue(choose instanceof ChooseWeiChatDialog);
        assertEquals("去微信好友分享", ((TextView) choose.findViewById(R.id.tv_choose_title)).getText().toString());
        // Confirming starts WeChat's launcher screen by its explicit component, then closes the
        // chooser.
        choose.findViewById(R.id.tv_choose_sure_dialog).performClick();
        Intent wechat = Host.nextStarted(main);
        assertEquals("com.tencent.mm.ui.LauncherUI", wechat.getComponent().getClassName());
        assertTrue(!choose.isShowing());
    }

    @Test
    public void longPressOnTheTextCopiesIt() throws Exception {
        openCircle(false);
        // A long press opens a dialog whose 复制标题 option copies the whole title text.
        firstRow(R.id.tv_material_title).performLongClick();
        tap(Host.dialog().getWindow().getDecorView(), "复制标题");
        assertEquals("夏季碎花连衣裙\n今天推荐：夏季碎花连衣裙，券后14.90元", clipboard());
        assertEquals("复制成功", toast());
    }

    @Test
    public void aPictureOpensThePreviewWhichSavesItOnLongPress() throws Exception {
        openCircle(false);
        ((RecyclerView) firstRow(R.id.rv_show_goods_pic)).getChildAt(1).performClick();
        // Tapping the second picture (index 1) needs a settle before its preview intent can be
        // read.
        Host.settle();
        Intent preview = Host.nextStarted(main);
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(ImageLookFragment.class.getName(), preview.getStringExtra("className"));
        Activity look = Host.launch(preview);
        // "2/2" shows that the preview opens at the tapped picture, the second of two.
        assertTrue(Host.texts(look.getWindow().getDecorView()).contains("2/2"));
        // The first shown ImageView in the preview is the picture; a long press on it offers
        // saving.
        shownImage(look.getWindow().getDecorView()).performLongClick();
        Dialog save = Host.dialog();
        assertTrue(save instanceof SavePicDialog);
        save.findViewById(R.id.tv_save_pic).performClick();
        assertEquals("保存图片成功", toast());
        assertEquals(1, CircleKit.savedPictures(1).size());
    }

    @Test
    public void aGifThatDoesNotLoadIsReportedAsFailedToThePreview() throws Exception {
        openCircle(false);
        // The loop keeps the last visible fragment, which is handed to the gif loader.
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        ImageView image = new ImageView(main);
        image.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        List<String> told = new ArrayList<>();
        // the backend serves a PNG placeholder here, which is no GIF
        ZoomMediaLoader.getInstance().getLoader().displayGifImage(shown, "https://img.shop.example/circle/broken.gif", image, new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                told.add("ready");
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                told.add("failed");
            }
        });
        // Waits, for at most ten settles, until either callback has fired. The test expects
        // exactly one "failed" and no "ready".
        Host.until(() -> !told.isEmpty());
        assertEquals(Collections.singletonList("failed"), told);
    }

    @Test
    public void fourPicturesLeaveAGapAndThePreviewSkipsIt() throws Exception {
        // Gives the first material four pictures.
        CircleKit.startBackend(data -> data.get("home.json").getJSONObject("store").getJSONArray("materials")
                .getJSONObject(0).put("itemPic", JSONArray.parseArray("[\"https://img.shop.example/a.png\",\"https://img.shop.example/b.png\",\"https://img.shop.example/c.png\",\"https://img.shop.example/d.png\"]")));
        openCircle(false);
        RecyclerView grid = (RecyclerView) firstRow(R.id.rv_show_goods_pic);
        // Four pictures give five cells, with the gap at index 2. Cells 0 and 1 hold a and b, cell
        // 3 holds c and cell 4 holds d. Tapping the gap starts nothing. Tapping cell 3 opens
        // picture c at position 2, shown as "3/4".
        assertEquals(5, grid.getAdapter().getItemCount());
        grid.getChildAt(2).performClick();
        assertNull(Host.nextStarted(main));
        grid.getChildAt(3).performClick();
        Intent preview = Host.nextStarted(main);
        assertEquals(2, preview.getIntExtra("position", -1));
        assertTrue(Host.texts(Host.launch(preview).getWindow().getDecorView()).contains("3/4"));
    }

    @Test
    public void goodsAndCopyWaitBehindLoginThenTheTaobaoGate() throws Exception {
        openCircle(false);
        // The title, the comment and the copy-comment button all lead to goods or to copying.
        int[] taps = {R.id.tv_material_title, R.id.lin_comment_content, R.id.lin_copy_comment_content};
        for (int id : taps) {
            firstRow(id).performClick();
            // Logged out, each tap opens the Weex login page instead.
            assertEquals(WXPageActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        }
        // Login starts screens of its own; draining them leaves only the taps' intents to read.
        Host.login(main);
        Host.drain(main);
        for (int id : taps) {
            firstRow(id).performClick();
            // Logged in, each tap now stops at the Taobao authorization screen.
            assertEquals(TaoBaoNewAuthActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        }
    }

    /** What the copy button does once the gates let it through. */
    private void copyBehindTheGates() throws Exception {
        // Reads the adapter's private copy listener and calls it directly with item tk1001, which
        // skips the login and Taobao gates.
        Field f = MaterialAdapter.class.getDeclaredField("onCopyClickListener");
        f.setAccessible(true);
        ((MaterialAdapter.OnCopyClickListener) f.get(list().getAdapter())).onCopy("tk1001");
        Host.settle();
    }

    @Test
    public void copyTokenPutsTheTaobaoCommandOnTheClipboard() throws Exception {
        // The copy call needs a logged-in user.
        openCircle(true);
        copyBehindTheGates();
        // The clipboard holds the text built around the command that the backend returned.
        assertEquals("復製评论￥SAMPLE8￥ 复制口令打开购物App，去【tao寶】下单", clipboard());
        assertEquals("复制成功", toast());
    }

    @Test
    public void copyTokenWithoutACommandOnlyToasts() throws Exception {
        // Makes the backend answer the command request with an empty tkl.
        CircleKit.startBackend(data -> data.get("home.json").getJSONObject("routes")
                .put("GET TaoKe/getTaoKeGaoYong", JSONObject.parseObject("{\"data\": {\"tkl\": \"\"}}")));
        openCircle(true);
        copyBehindTheGates();
        assertEquals("获取淘口令异常", toast());
        assertNull(clipboard());
    }

    @Test
    public void anEmptySelectionShowsTheEmptyView() throws Exception {
        // Empties the selection.
        CircleKit.startBackend(data -> data.get("home.json").getJSONObject("store").put("materials", new JSONArray()));
        openCircle(false);
        // With no materials, the empty view replaces the refresh layout.
        assertEquals(View.VISIBLE, root.findViewById(R.id.lin_empty_data).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.smart_refresh_circle).getVisibility());
    }

    @Test
    public void loadingMoreAppendsPagesUntilOneIsEmptyAndRefreshStartsOver() throws Exception {
        // Adds nine copies of the first material (i = 4 to 12), with item ids tk1004 to tk1012,
        // for twelve materials in all.
        CircleKit.startBackend(data -> {
            JSONArray materials = data.get("home.json").getJSONObject("store").getJSONArray("materials");
            for (int i = 4; i <= 12; i++) {
                JSONObject copy = (JSONObject) materials.getJSONObject(0).clone();
                copy.put("itemId", "tk10" + (i < 10 ? "0" : "") + i);
                copy.put("title", "精选" + i);
                materials.add(copy);
            }
        });
        openCircle(false);
        BlackSmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh_circle);
        // The first page holds ten. Loading more adds the last two, making twelve. A further load
        // finds an empty page and leaves twelve without showing the empty view. Refreshing starts
        // over at ten.
        assertEquals(10, list().getAdapter().getItemCount());
        refresh.autoLoadMore();
        Host.settle();
        assertEquals(12, list().getAdapter().getItemCount());
        refresh.autoLoadMore();
        Host.settle();
        assertEquals(12, list().getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.lin_empty_data).getVisibility());
        refresh.autoRefresh();
        Host.settle();
        assertEquals(10, list().getAdapter().getItemCount());
    }

    @Test
    public void blackGoldCollegeShowsTheCoursePage() throws Exception {
        openCircle(false);
        // The 黑金学院 tab loads the course page into its WebView.
        tap(root, "黑金学院");
        WebView web = root.findViewById(R.id.wb_bv);
        assertEquals("https://static.shop.example/#/taoCourse", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches depth first in child order and returns the first shown ImageView, or null if there
     * is none.
     */
    private static ImageView shownImage(View v) {
        if (v instanceof ImageView && v.isShown()) {
            return (ImageView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ImageView found = shownImage(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
