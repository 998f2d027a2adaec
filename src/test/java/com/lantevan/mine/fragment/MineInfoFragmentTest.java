package com.lantevan.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantevan.activities.HJOrderActivity;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.dialog.InventDialog;
import com.lantevan.dialog.InventNewDialog;
import com.lantevan.hjshop.R;
import com.lantevan.home.fragment.Home2Fragment;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.mine.activity.FansOrderActivity;
import com.lantevan.mine.activity.MineFansActivity;
import com.lantevan.ui.BindInviteAc;
import com.lantevan.ui.CouponListAc;
import com.lantevan.util.SPUtils;
import com.solmera.app.WXPageActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The "Mine" tab: profile and earnings, its quick links, inviting friends and binding an inviter. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        HJAppManager.getInstance().isAppLogin = false;
        main = (MainActivity) Host.launch(new Intent().setClassName("com.lantevan.hjshop", MainActivity.class.getName()));
        drainStarted();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private void drainStarted() {
        Host.drain(main);
    }

    /** Logs in and taps "我的" in the bottom bar, as a user does. */
    private MineInfoFragment openMineTab() throws Exception {
        Host.login(main);
        drainStarted();
        tapTab(4);
        Host.until(() -> ((TextView) main.findViewById(R.id.tv_fans_tips)).length() > 0
                && ((TextView) main.findViewById(R.id.tv_mine_nick)).length() > 0);
        return mine();
    }

    private void tapTab(int index) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pv_bottom_tab)).getChildAt(0);
        bar.getChildAt(index).performClick();
        Host.settle();
        Dialog ad = Host.dialog();
        if (ad != null && !(ad instanceof InventDialog) && !(ad instanceof InventNewDialog)) {
            ad.dismiss();
        }
    }


    private MineInfoFragment mine() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineInfoFragment) {
                return (MineInfoFragment) f;
            }
        }
        return null;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        Host.settle();
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String started() {
        Intent next = Host.nextStarted(main);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsProfileEarningsAndFanBadges() throws Exception {
        MineInfoFragment mine = openMineTab();
        assertTrue(mine.isVisible());
        List<String> texts = Host.texts(mine.getView());
        for (String shown : new String[]{"小林", "ID:100001", "黑金合伙人", "x2", "黑金（UCT）：12.5g", "黑金碎片：30",
                "88.00", "20.50", "1.20", "35.00"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // fan badges from the personal center's subordinates
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_fans_tips)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_fans_order_tips)).getText().toString());
        // the sample user has no inviter: the inviter box is hidden and the flag is saved
        Host.until(() -> main.findViewById(R.id.super_member_box).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.super_member_box).getVisibility());
        assertFalse(SPUtils.getInstance().getInvited());
    }

    @Test
    public void loggedOutUserTappingMineGetsTheLoginPage() throws Exception {
        tapTab(4);
        Intent next = Host.nextStarted(main);
        assertEquals(WXPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("login"));
        assertNull(mine());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof Home2Fragment);
    }

    @Test
    public void quickLinksOpenTheirScreens() throws Exception {
        openMineTab();
        tap(R.id.lin_mine_fans);
        assertEquals(MineFansActivity.class.getName(), started());
        tap(R.id.lin_fans_order);
        assertEquals(FansOrderActivity.class.getName(), started());
        tap(R.id.lin_mine_order);
        assertEquals(HJOrderActivity.class.getName(), started());
        tap(R.id.lin_coupon);
        assertEquals(CouponListAc.class.getName(), started());
        tap(R.id.tv_input_withdrawal);
        assertEquals(CouponListAc.class.getName(), started());
        tap(R.id.tv_check_black_fragment);
        Intent fragments = Host.nextStarted(main);
        assertEquals(BlackGoldFragmentActivity.class.getName(), fragments.getComponent().getClassName());
        assertEquals(1, fragments.getIntExtra("flag", 0));
        tap(R.id.lin_today_income);
        assertEquals(2, Host.nextStarted(main).getIntExtra("flag", 0));
        tap(R.id.iv_hj_school);
        Intent college = Host.nextStarted(main);
        assertEquals(webviewActivity.class.getName(), college.getComponent().getClassName());
        assertEquals("http://static.shopapp.example/#/taoCourse", college.getStringExtra("url"));
        tap(R.id.lin_mine_address);
        Intent address = Host.nextStarted(main);
        assertEquals(WXPageActivity.class.getName(), address.getComponent().getClassName());
        assertTrue(address.getExtras().toString().contains("editAddress"));

        tap(R.id.iv_mine_id_copy);
        assertEquals("100001", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(R.id.lin_contact_service);
        Dialog service = Host.dialog();
        assertTrue(Host.texts(service.getWindow().getDecorView()).toString().contains("shop_helper_sample"));
        service.findViewById(R.id.tv_sure_dialog_freezing_info).performClick();
        assertEquals("shop_helper_sample", clipboard());
        assertFalse(service.isShowing());

        tap(R.id.tv_level_tips);
        List<String> level = Host.texts(Host.dialog().getWindow().getDecorView());
        assertTrue(level.toString(), level.toString().contains("升级黑金合伙人"));
    }

    @Test
    public void inviteFriendsSharesTheLinkWithTheUsersMemberId() throws Exception {
        openMineTab();
        tap(R.id.lin_invite_friend);
        Dialog invite = Host.dialog();
        assertTrue(invite instanceof InventNewDialog);
        String link = "http://h5.shopapp.example/#/inviteOpen?fromMid=100001";
        assertTrue(Host.texts(invite.getWindow().getDecorView()).contains(link));
        // no WeChat on this device: sharing asks for it and the sheet stays
        invite.findViewById(R.id.ll_invite_wx).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isShowing());
        invite.findViewById(R.id.ll_invite_copy_link).performClick();
        assertEquals(link, clipboard());
        assertFalse(invite.isShowing());
    }

    @Test
    public void bindingAnInviterByCodeShowsTheInviter() throws Exception {
        openMineTab();
        tap(R.id.lin_mine_invite_num);
        InventDialog bind = (InventDialog) Host.dialog();
        ((EditText) bind.findViewById(R.id.et_invent)).setText(" 200001 "); // pasted with spaces around it
        bind.findViewById(R.id.btn_invent).performClick();
        Host.until(() -> bind.findViewById(R.id.invent_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.invent_result).getVisibility());
        List<String> found = Host.texts(bind.getWindow().getDecorView());
        assertTrue(found.toString(), found.contains("阿明") && found.contains("3"));

        bind.findViewById(R.id.btn_invent_confirm).performClick();
        Host.until(() -> main.findViewById(R.id.super_member_box).getVisibility() == View.VISIBLE);
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isShowing());
        // the box now shows the inviter that the backend returns, expanded, with its WeChat id
        assertEquals(View.VISIBLE, main.findViewById(R.id.super_member_box).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_show_mine_inviter).getVisibility());
        List<String> texts = Host.texts(mine().getView());
        assertTrue(texts.toString(), texts.contains("阿明 ID:200001") && texts.contains("微信号：aming_sample"));
        assertTrue(SPUtils.getInstance().getInvited());
        tap(R.id.tv_mine_copy_wei_chat);
        assertEquals("aming_sample", clipboard());

        // with an inviter, the row folds the panel instead of offering to bind again
        tap(R.id.lin_mine_invite_num);
        assertNull(Host.dialog());
        assertEquals(View.GONE, main.findViewById(R.id.lin_show_mine_inviter).getVisibility());
        assertEquals(0f, main.findViewById(R.id.iv_show_mine_inviter).getRotation(), 0f);
    }

    @Test
    public void unknownInviteCodeKeepsTheInputAndNothingIsBound() throws Exception {
        openMineTab();
        tap(R.id.lin_mine_invite_num);
        Dialog bind = Host.dialog();
        bind.findViewById(R.id.btn_invent).performClick();
        assertEquals("请填写邀请人信息", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_invent)).setText("999999");
        bind.findViewById(R.id.btn_invent).performClick();
        Host.until(() -> "请填写正确的邀请人信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写正确的邀请人信息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_invent).getVisibility());
        assertEquals(View.GONE, bind.findViewById(R.id.invent_result).getVisibility());
        assertTrue(bind.isShowing());
    }

    @Test
    public void findInviterOpensTheRankList() throws Exception {
        openMineTab();
        tap(R.id.lin_mine_invite_num);
        Dialog bind = Host.dialog();
        bind.findViewById(R.id.tv_find_top).performClick();
        assertFalse(bind.isShowing());
        assertEquals(BindInviteAc.class.getName(), started());
    }
}
