/*
 * Covers the fans' order screen, which holds four channel fragments in a ViewPager, each with its
 * own ViewPager of four state fragments. The screen is opened with an optional type extra, as a
 * push would send it. The tests find fragments by their string index arguments through channel()
 * and state(), and wait for a state's first page through list(). They check the default and pushed
 * channel, per-state filtering with an empty view, and that loading past the last page,
 * refreshing, or a failed load leaves the rows unduplicated and the refresh layout able to take a
 * new pull. The tall screen qualifier gives the lists room to lay out their rows.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.mine.fragment.FansOrderFragment;
import com.lantevan.mine.fragment.FansOrderStateFragment;
import com.lantevan.view.BlackSmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Fans' orders: four channels, each with four state tabs, paged from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FansOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Opens the screen as the Mine tab (no type) or a push (type 10, 19, 25, 28) does. */
    private static FansOrderActivity open(Integer type) throws Exception {
        Intent intent = new Intent().setClassName("com.lantevan.hjshop", FansOrderActivity.class.getName());
        if (type != null) {
            intent.putExtra("type", type);
        }
        return (FansOrderActivity) Host.launch(intent);
    }

    /**
     * A channel is found by its fansOrderState argument, which holds the channel index as a
     * string. An AssertionError is thrown if that channel fragment is not attached.
     */
    private static FansOrderFragment channel(FansOrderActivity screen, int index) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FansOrderFragment && String.valueOf(index).equals(f.getArguments().getString("fansOrderState"))) {
                return (FansOrderFragment) f;
            }
        }
        throw new AssertionError("no channel " + index);
    }

    /**
     * State fragments live in the channel's child fragment manager and are matched on their
     * fansOrderInfoState argument.
     */
    private static FansOrderStateFragment state(FansOrderFragment channel, int index) {
        for (Fragment f : channel.getChildFragmentManager().getFragments()) {
            if (String.valueOf(index).equals(f.getArguments().getString("fansOrderInfoState"))) {
                return (FansOrderStateFragment) f;
            }
        }
        throw new AssertionError("no state " + index);
    }

    /** The state tab's list, once its first page has come (or its empty view shows). */
    private static RecyclerView list(FansOrderStateFragment state) {
        RecyclerView list = state.getView().findViewById(R.id.rv_fans_order_info);
        View empty = state.getView().findViewById(R.id.lin_empty_data);
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 0 && empty.getVisibility() != View.VISIBLE; i++) {
            Host.settle();
        }
        return list;
    }

    @Test
    public void taobaoFansOrdersShowFirst() throws Exception {
        FansOrderActivity screen = open(null);
        // Without a type the first page is channel 0, and its first state tab lists 3 orders of
        // mixed states, unsettled and cancelled included.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.vp_fans_order)).getCurrentItem());
        RecyclerView all = list(state(channel(screen, 0), 0));
        assertEquals(3, all.getAdapter().getItemCount());
        List<String> rows = Host.texts(all);
        assertTrue(rows.toString(), rows.contains("粉丝甲") && rows.contains("ID:300001") && rows.contains("订单编号:TB24050000")
                && rows.contains("在2024-05-01购物") && rows.contains("未结算") && rows.contains("已取消"));
    }

    @Test
    public void pushTypesOpenTheirChannel() throws Exception {
        // Pairs of push type and the channel it must select. Each firstOrder entry at the same
        // index is an order expected in that channel's first state tab.
        int[][] typeToChannel = {{10, 3}, {25, 1}, {28, 2}, {19, 0}};
        String[] firstOrder = {"订单编号:SH24050300", "订单编号:JD24050100", "订单编号:PD24050200", "订单编号:TB24050000"};
        for (int i = 0; i < typeToChannel.length; i++) {
            FansOrderActivity screen = open(typeToChannel[i][0]);
            int channel = typeToChannel[i][1];
            assertEquals(channel, ((ViewPager) screen.findViewById(R.id.vp_fans_order)).getCurrentItem());
            assertTrue(Host.texts(list(state(channel(screen, channel), 0))).contains(firstOrder[i]));
        }
    }

    @Test
    public void stateTabsFilterAndAnEmptyStateShowsTheEmptyView() throws Exception {
        FansOrderActivity screen = open(25);
        FansOrderFragment jd = channel(screen, 1);
        ViewPager states = jd.getView().findViewById(R.id.vp_fans_order_state);
        // Switching the state tab and settling lets the state fragment attach and load before it
        // is looked up.
        states.setCurrentItem(2);
        Host.settle();
        RecyclerView settled = list(state(jd, 2));
        assertEquals(1, settled.getAdapter().getItemCount());
        assertTrue(Host.texts(settled).contains("订单编号:JD24050101"));

        states.setCurrentItem(3);
        Host.settle();
        FansOrderStateFragment cancelled = state(jd, 3);
        // The cancelled tab of this channel has no orders, so the empty view shows and the refresh
        // layout is hidden.
        assertEquals(0, list(cancelled).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cancelled.getView().findViewById(R.id.lin_empty_data).getVisibility());
        assertEquals(View.GONE, cancelled.getView().findViewById(R.id.black_smart_refresh_layout).getVisibility());
    }

    @Test
    public void loadingPastTheLastPageOrAFailedLoadEndsTheLoadAndRefreshDoesNotDuplicate() throws Exception {
        FansOrderActivity screen = open(null);
        FansOrderStateFragment all = state(channel(screen, 0), 0);
        assertEquals(3, list(all).getAdapter().getItemCount());
        BlackSmartRefreshLayout refresh = all.getView().findViewById(R.id.black_smart_refresh_layout);
        refresh.autoLoadMore();
        // Loading more past the last page ends with the no-more-data toast, which can take several
        // settle passes to appear.
        for (int i = 0; i < 10 && !"没有更多数据".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Host.settle();
        }
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(all).getAdapter().getItemCount());
        // A refresh reloads from the first page and replaces the rows, so the count stays 3
        // instead of growing to 6.
        refresh.autoRefresh();
        Host.settle();
        assertEquals(3, list(all).getAdapter().getItemCount());
        // With the backend stopped, the load-more request fails. autoLoadMore returning true shows
        // the pull was accepted, and two settle passes give the failure time to end it.
        ShopBackend.stop();
        assertTrue(refresh.autoLoadMore());
        Host.settle();
        Host.settle();
        // the layout takes a new pull only once the last one has been closed
        assertTrue(refresh.autoRefresh());
    }
}
