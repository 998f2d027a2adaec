package com.lantevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.popwindow.InputInviteDialog;
import com.lantevan.popwindow.InviterInfoDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The invitation task: choose an inviter from the rank list, or type one's id, and bind. */
@RunWith(RobolectricTestRunner.class)
public class BindInviteAcTest {
    private BindInviteAc screen;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        screen = open();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Opens the screen as InventDialog's "find inviter" does. */
    private static BindInviteAc open() throws Exception {
        BindInviteAc ac = (BindInviteAc) Host.launch(new Intent().setClassName("com.lantevan.hjshop", BindInviteAc.class.getName()));
        RecyclerView list = ac.findViewById(R.id.rv_list);
        Host.until(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return ac;
    }

    private void tapRow(int position) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        Host.settle();
    }


    /** The text of the latest toast, also of FollowIosToast's own toast view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> out = new ArrayList<>();
        collect(t.getView(), out);
        return String.join(" ", out);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** What the backend now answers for the user's inviter. */
    private static JSONObject inviter() throws Exception {
        try (InputStream in = new URL("https://api.shop.example/api/v1/android/Membership/superior").openStream()) {
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            return JSON.parseObject(body).getJSONObject("data");
        }
    }

    @Test
    public void choosingFromTheRankListBindsThatInviter() throws Exception {
        List<String> texts = Host.texts(screen.findViewById(R.id.rv_list));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("1", "阿明", "p3", "2", "小周", "p2", "3", "小吴", "p1")));
        tapRow(1);
        tap(R.id.csb_agree);
        InviterInfoDialog info = (InviterInfoDialog) Host.dialog();
        Host.until(() -> "2002".equals(info.getUid()));
        List<String> shown = Host.texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("小周") && shown.contains("绑定后一起领取新人福利"));
        info.findViewById(R.id.csb_agree).performClick();
        Host.until(screen::isFinishing);
        assertEquals("绑定成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals("200002", inviter().getString("memberId"));
    }

    @Test
    public void confirmingWithoutAChoiceAsksForOne() throws Exception {
        tap(R.id.csb_agree);
        assertEquals("请选择邀请人", toast());
        assertNull(Host.dialog());
        // tapping the chosen row again clears the choice
        tapRow(0);
        tapRow(0);
        tap(R.id.csb_agree);
        assertNull(Host.dialog());
        assertEquals("请选择邀请人", toast());
    }

    @Test
    public void typingAnIdShowsThatInviterBeforeBinding() throws Exception {
        tap(R.id.tv_invite_other);
        InputInviteDialog input = (InputInviteDialog) Host.dialog();
        input.findViewById(R.id.csb_sure).performClick();
        assertEquals(" 请输入绑定id", toast());
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.cet_input)).setText("200001");
        input.findViewById(R.id.csb_sure).performClick();
        Host.settle();
        assertFalse(input.isShowing());
        InviterInfoDialog info = (InviterInfoDialog) Host.dialog();
        Host.until(() -> "2001".equals(info.getUid()));
        assertTrue(Host.texts(info.getWindow().getDecorView()).contains("阿明"));
        // "不同意" only closes it: nothing is bound
        info.findViewById(R.id.csb_disagree).performClick();
        assertFalse(info.isShowing());
        assertFalse(screen.isFinishing());
        assertNull(inviter());
    }

    @Test
    public void anUnknownIdBindsNothing() throws Exception {
        tap(R.id.tv_invite_other);
        Dialog input = Host.dialog();
        ((EditText) input.findViewById(R.id.cet_input)).setText("999999");
        input.findViewById(R.id.csb_sure).performClick();
        Host.until(() -> "用户不存在".equals(toast()));
        assertEquals("用户不存在", toast());
        Dialog info = Host.dialog();
        info.findViewById(R.id.csb_agree).performClick();
        Host.settle();
        assertFalse(screen.isFinishing());
        assertNull(inviter());
    }

    @Test
    public void aSecondBindingIsRefused() throws Exception {
        tapRow(0);
        tap(R.id.csb_agree);
        InviterInfoDialog first = (InviterInfoDialog) Host.dialog();
        Host.until(() -> "2001".equals(first.getUid()));
        first.findViewById(R.id.csb_agree).performClick();
        Host.until(screen::isFinishing);
        assertTrue(screen.isFinishing());

        screen = open();
        tapRow(1);
        tap(R.id.csb_agree);
        InviterInfoDialog second = (InviterInfoDialog) Host.dialog();
        Host.until(() -> "2002".equals(second.getUid()));
        second.findViewById(R.id.csb_agree).performClick();
        Host.until(() -> "已经绑定过邀请人了".equals(toast()));
        assertEquals("已经绑定过邀请人了", toast());
        assertFalse(screen.isFinishing());
        assertEquals("200001", inviter().getString("memberId"));
    }
}
