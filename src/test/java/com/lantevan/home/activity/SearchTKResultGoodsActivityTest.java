/*
 * Robolectric tests for the Taobao, JD and PDD search result screen, opened with a search word and
 * a chooseChannel number (0 Taobao, 1 JD, 2 PDD) against a local shop backend. The static helpers
 * shown and find are shared with the other search tests. shown reads a TextView's text without
 * fully transparent spans, and find walks a view tree depth first for the first TextView whose
 * shown text matches. titles reads each list row's title in order, and tapGoods climbs from a
 * title to its clickable row. Tests cover sorting, the empty state, and the gate each channel puts
 * before a result opens: Taobao auth, login for JD, an invite code for PDD.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.util.CircleKit;
import com.lantevan.util.SPUtils;
import com.solmera.app.WXPageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopBackend;

/** Taobao / JD / PDD search results: sorting, empty results, and what a result opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTKResultGoodsActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
        HJAppManager.getInstance().isAppLogin = false;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** As SearchGoodsPreActivity, the home hot words and the clipboard open it. */
    private static Activity open(String text, int channel) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTKResultGoodsActivity.class)
                .putExtra("searchText", text).putExtra("chooseChannel", channel);
        Activity a = Host.launch(intent);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    /** The text as drawn: characters coloured fully transparent are left out. */
    static String shown(TextView view) {
        // Text can carry characters drawn in a colour with alpha 0; removing those spans makes the
        // string match what a user reads.
        CharSequence text = view.getText();
        StringBuilder out = new StringBuilder(text);
        if (text instanceof Spanned) {
            // Only ForegroundColorSpan is examined; text with other span types, or plain text, is
            // returned unchanged.
            for (ForegroundColorSpan span : ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class)) {
                if (Color.alpha(span.getForegroundColor()) == 0) {
                    out.delete(((Spanned) text).getSpanStart(span), ((Spanned) text).getSpanEnd(span));
                }
            }
        }
        return out.toString();
    }

    static View find(View root, String text) {
        // Pre-order search: the root is checked before its children and the first match in child
        // order wins, and null comes back when nothing matches; hidden views are searched too.
        if (root instanceof TextView && text.equals(shown((TextView) root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The goods titles in list order. */
    private static List<String> titles(Activity a) {
        List<String> out = new ArrayList<>();
        RecyclerView list = a.findViewById(R.id.rv_search_result);
        // Only rows currently attached to the RecyclerView are read, and each must contain a
        // tv_title view.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(shown(list.getChildAt(i).findViewById(R.id.tv_title)));
        }
        return out;
    }

    private static void tapGoods(Activity a, String title) {
        View v = find(a.findViewById(R.id.rv_search_result), title);
        assertNotNull("no goods " + title, v);
        // The matched view is the title text, so the loop climbs to the nearest clickable
        // ancestor, the one whose click opens the goods.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.settle();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    @Test
    public void taobaoResultsOpenBehindTheTaobaoGate() throws Exception {
        Activity a = open("耳机", 0);
        assertEquals(Arrays.asList("无线蓝牙耳机", "头戴式耳机"), titles(a));
        assertEquals("耳机", ((EditText) a.findViewById(R.id.et_search_goods_pre)).getText().toString());
        tapGoods(a, "头戴式耳机");
        // Logged out, tapping a Taobao result opens the Taobao auth screen rather than any goods
        // page.
        assertEquals(TaoBaoNewAuthActivity.class.getName(), Host.nextStarted(a).getComponent().getClassName());

        // The search button runs the shown words again, and the list shows what the shop has now.
        CircleKit.startBackend(d -> d.get("home.json").getJSONObject("store").getJSONArray("tkGoods")
                .removeIf(g -> "头戴式耳机".equals(((JSONObject) g).getString("name"))));
        // The box still holds 耳机 from the launch, so the search button repeats that search against
        // the edited data.
        tap(a, R.id.tv_search_pre_goods);
        assertEquals(Arrays.asList("无线蓝牙耳机"), titles(a));
    }

    @Test
    public void priceSortTogglesAndThePopupSortsByMonthlySales() throws Exception {
        Activity a = open("收纳", 0);
        assertEquals(Arrays.asList("透明收纳盒三件套", "桌面收纳架"), titles(a));
        // The first price tap puts 桌面收纳架 first and the second restores the starting order, so each
        // tap flips the price sort's direction.
        tap(a, R.id.lin_class_price);
        assertEquals(Arrays.asList("桌面收纳架", "透明收纳盒三件套"), titles(a));
        tap(a, R.id.lin_class_price);
        assertEquals(Arrays.asList("透明收纳盒三件套", "桌面收纳架"), titles(a));

        // lin_class_all opens a popup of sort choices; picking rl_pop_1 closes it, relabels the
        // bar 月销量 and reorders the list by monthly sales.
        tap(a, R.id.lin_class_all);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.rl_pop_1).performClick();
        Host.settle();
        assertFalse(popup.isShowing());
        assertEquals("月销量", ((TextView) a.findViewById(R.id.tv_class_all)).getText().toString());
        assertEquals(Arrays.asList("桌面收纳架", "透明收纳盒三件套"), titles(a));
    }

    @Test
    public void noResultShowsTheEmptyViewUntilANewSearchFindsGoods() throws Exception {
        Activity a = open("不存在的东西", 0);
        assertTrue(a.findViewById(R.id.lin_search_empty_goods).isShown());
        // While the empty view shows, the black_search_result view is hidden.
        assertFalse(a.findViewById(R.id.black_search_result).isShown());

        EditText box = a.findViewById(R.id.et_search_goods_pre);
        box.setText("杯子");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertFalse(a.findViewById(R.id.lin_search_empty_goods).isShown());
        assertEquals(Arrays.asList("不锈钢保温杯子", "陶瓷马克杯子"), titles(a));
    }

    @Test
    public void jdResultsNeedLoginThenOpenTheJdDetail() throws Exception {
        Activity a = open("锅", 1);
        assertEquals(Arrays.asList("不粘锅炒锅"), titles(a));
        tapGoods(a, "不粘锅炒锅");
        Intent next = Host.nextStarted(a);
        // Logged out, a JD result opens WXPageActivity instead of the JD detail.
        assertEquals(WXPageActivity.class.getName(), next.getComponent().getClassName());

        Host.login(a);
        // Logging in can queue started activities, so the queue is cleared and the next check sees
        // only the second tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapGoods(a, "不粘锅炒锅");
        next = Host.nextStarted(a);
        assertEquals(JinDongDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail receives the JD sku from the backend data and channelType 1, matching the JD
        // channel.
        assertEquals("jd2002", next.getStringExtra("skuId"));
        assertEquals(1, next.getIntExtra("channelType", -1));
    }

    @Test
    public void pddResultsHaveNoSortBarAndOpenOnlyForInvitedUsers() throws Exception {
        Activity a = open("抽纸", 2);
        // On the PDD channel the sort bar is hidden.
        assertFalse(a.findViewById(R.id.lin_class_item).isShown());
        assertEquals(Arrays.asList("加厚抽纸整箱"), titles(a));
        Host.login(a);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tapGoods(a, "加厚抽纸整箱");
        // Logged in but not yet invited, a PDD result opens the invite dialog instead of the
        // goods.
        Dialog invite = Host.dialog();
        assertNotNull("the invite gate", invite);
        ((EditText) invite.findViewById(R.id.et_invent)).setText("200001");
        invite.findViewById(R.id.btn_invent).performClick();
        Host.settle();
        invite.findViewById(R.id.btn_invent_confirm).performClick();
        Host.settle();
        assertFalse(invite.isShowing());
        assertTrue(SPUtils.getInstance().getInvited());

        tapGoods(a, "加厚抽纸整箱");
        // Once invited, the same tap opens the PDD coupon link in the web view screen.
        Intent next = Host.nextStarted(a);
        assertEquals(webviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://union.pdd.example/coupon/pdd3001", next.getStringExtra("url"));
    }
}
