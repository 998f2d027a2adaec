/*
 * Covers the My Fans list and the registered-only fans screen reached from it. open() launches the
 * list as the Mine tab does and waits for both the rows and the count label. rows() and count()
 * read a RecyclerView by id. The tests check the fan rows and WeChat copying, the level filter
 * toggle, paging and refreshing past the last fan, the registered-users row with the count it
 * passes on, and that the fans push leads to the login page when logged out.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantevan.activities.MainActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.util.Utils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.solmera.app.WXPageActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopbackend.ShopBackend;

/** My fans (with the level filter and paging) and the registered-only fans behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MineFansActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Opens the list as the Mine tab does (no extras). */
    private static MineFansActivity open() throws Exception {
        // The count label is waited for along with the rows, so the tests assert only once it has
        // its final text ending in 人.
        MineFansActivity fans = (MineFansActivity) Host.launch(new Intent().setClassName("com.lantevan.hjshop", MineFansActivity.class.getName()));
        Host.until(() -> count(fans, R.id.rv_mine_fans) > 0 && ((TextView) fans.findViewById(R.id.tv_mine_fans_num)).getText().toString().endsWith("人"));
        return fans;
    }


    /**
     * Returns every text shown in the list's visible rows, via Host.texts, in the order the helper
     * gives them.
     */
    private static List<String> rows(Activity activity, int listId) {
        return Host.texts(activity.findViewById(listId));
    }

    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void myFansShowTheFansAndTheRegisteredCount() throws Exception {
        MineFansActivity fans = open();
        assertEquals(4, count(fans, R.id.rv_mine_fans));
        List<String> rows = rows(fans, R.id.rv_mine_fans);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("粉丝甲", "ID:300001", "邀请时间：2024-05-02", "微信号：fan_a", "粉丝丁")));
        // fans without a WeChat id show no WeChat row: two copy buttons for four fans
        assertEquals(2, rows.stream().filter("复制"::equals).count());
        // The registered-only count is read from the whole window, since it is not part of the
        // list rows.
        assertTrue(Host.texts(fans.getWindow().getDecorView()).contains("普通注册用户 2人"));

        ((RecyclerView) fans.findViewById(R.id.rv_mine_fans)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_copy_wei_chat).performClick();
        // The copy button of the first row, which is the fan with WeChat id fan_a, put that id on
        // the clipboard.
        ClipboardManager cm = (ClipboardManager) fans.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("fan_a", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void levelFilterReloadsFromTheFirstPage() throws Exception {
        MineFansActivity fans = open();
        // The V1 filter reloads from the first page and keeps 2 of the 4 fans. A second tap on the
        // same filter clears it, and all 4 return.
        fans.findViewById(R.id.rl_choose_v1).performClick();
        Host.until(() -> count(fans, R.id.rv_mine_fans) == 2);
        List<String> rows = rows(fans, R.id.rv_mine_fans);
        assertEquals(2, count(fans, R.id.rv_mine_fans));
        assertTrue(rows.toString(), rows.contains("粉丝甲") && rows.contains("粉丝丙") && !rows.contains("粉丝乙"));
        fans.findViewById(R.id.rl_choose_v1).performClick();
        Host.settle();
        assertEquals(4, count(fans, R.id.rv_mine_fans));
    }

    @Test
    public void loadingMoreAfterTheLastFanKeepsTheList() throws Exception {
        MineFansActivity fans = open();
        BlackSmartRefreshLayout refresh = fans.findViewById(R.id.refresh_mine_fans);
        // Loading more after the last fan adds nothing and keeps the list visible instead of
        // switching to the empty view. A refresh keeps the same 4 rows without doubling them.
        refresh.autoLoadMore();
        Host.settle();
        assertEquals(4, count(fans, R.id.rv_mine_fans));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, fans.findViewById(R.id.lin_empty_data).getVisibility());
        refresh.autoRefresh();
        Host.settle();
        assertEquals(4, count(fans, R.id.rv_mine_fans));
    }

    @Test
    public void registeredUsersRowOpensTheRegisteredOnlyFans() throws Exception {
        MineFansActivity fans = open();
        // The registered count of 2 is handed to the next screen as the tempFansCount extra, which
        // the header then shows.
        fans.findViewById(R.id.rl_normal_register).performClick();
        Intent next = Host.nextStarted(fans);
        assertEquals(MineTempFansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("tempFansCount", 0));

        MineTempFansActivity temp = (MineTempFansActivity) Host.launch(next);
        Host.until(() -> count(temp, R.id.rv_temp_fans) > 0);
        assertTrue(Host.texts(temp.getWindow().getDecorView()).contains("共2人"));
        assertEquals(2, count(temp, R.id.rv_temp_fans));
        List<String> rows = rows(temp, R.id.rv_temp_fans);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("新用户一", "ID:310001", "新用户二")));
        // Registered-only fans have no copy buttons. Loading more past their single page keeps the
        // 2 rows.
        assertFalse(rows.contains("复制"));
        ((BlackSmartRefreshLayout) temp.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        Host.settle();
        assertEquals(2, count(temp, R.id.rv_temp_fans));
    }

    @Test
    public void fansPushNeedsALogin() throws Exception {
        // Logged out, push type 9 opens the login web page. Once the flag is true, the same push
        // opens My Fans.
        HJAppManager.getInstance().isAppLogin = false;
        MainActivity main = (MainActivity) Host.launch(new Intent().setClassName("com.lantevan.hjshop", MainActivity.class.getName()));
        // Host.drain clears what the main screen started on launch, so Host.nextStarted reads the
        // screen started by the push.
        Host.drain(main);
        Utils.push(main, 9, "");
        assertEquals(WXPageActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        HJAppManager.getInstance().isAppLogin = true;
        Utils.push(main, 9, "");
        assertEquals(MineFansActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
    }
}
