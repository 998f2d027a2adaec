/*
 * Covers the frozen black gold screen. setUp launches it on a fresh backend whose two records hold
 * 2 g and 3 g, 5 g in all. thaw() taps a row's button and returns the confirmation dialog, and
 * tap() presses a dialog button and settles. The tests follow a thaw that is due, which is free,
 * an early thaw with its 5% fee, and the balance screen figures that result. They also check that
 * loading past the last page or refreshing keeps one copy of each record.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantevan.dialog.CommonDialog;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Frozen black gold: the records, a thaw when due, an early thaw with its fee, and paging. */
@RunWith(RobolectricTestRunner.class)
public class FreezingBlackGoldActivityTest {
    private FreezingBlackGoldActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // The list view is taken once here, and the row helpers read view holders from it, so a
        // row must be laid out before it is read.
        screen = (FreezingBlackGoldActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), FreezingBlackGoldActivity.class));
        list = screen.findViewById(R.id.rv_frozen_list);
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String row(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the row's thaw button and gives the dialog that asks to confirm. */
    private CommonDialog thaw(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_un_freezing).performClick();
        Host.settle();
        return (CommonDialog) Host.dialog();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Host.settle();
    }

    @Test
    public void thawWhenDueReturnsTheGoldWithoutFee() throws Exception {
        // The total of 5 is the sum of the two rows, and the second row (position 1) holds 2 g.
        assertEquals("5", text(R.id.tv_all_frozen_amount));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2g", row(1, R.id.tv_freezing_num));

        CommonDialog dialog = thaw(1);
        assertEquals("解冻", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The 2 g record is due, so confirming returns it without a fee. The total drops from 5 to
        // 3, and the 3 g record moves to position 0.
        tap(dialog, R.id.tv_sure_dialog_freezing_info);
        assertEquals("解冻成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(R.id.tv_all_frozen_amount));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("3g", row(0, R.id.tv_freezing_num));

        BlackGold2Activity balance = (BlackGold2Activity) Host.launch(new Intent(screen, BlackGold2Activity.class));
        // The available balance after this free thaw is 17.5. That is 2 above the starting
        // balance, which makes the start 15.5.
        assertEquals("17.5", ((TextView) balance.findViewById(R.id.tv_can_use_blackAmount)).getText().toString());
    }

    @Test
    public void earlyThawShowsTheFeeAndKeepsItWhenConfirmed() throws Exception {
        // The 3 g record at position 0 is not yet due. Its dialog gives the two dates, 120 days
        // left, and a 5% fee of 0.15, which is 3 × 0.05.
        CommonDialog dialog = thaw(0);
        String content = ((TextView) dialog.findViewById(R.id.tv_dialog_info)).getText().toString();
        assertTrue(content, content.contains("2024-05-01") && content.contains("2024-10-28"));
        assertTrue(content, content.contains("(还剩120天)") && content.contains("5%(0.15)黑金作为手续费"));

        // Cancelling closes the dialog without a request, so both records stay.
        tap(dialog, R.id.tv_cancel_dialog_freezing_info);
        assertFalse(dialog.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());

        // The first confirm thaws the 3 g record early, and the 2 g record then moves to position
        // 0, where the second confirm thaws it. With nothing frozen, the empty view replaces the
        // refresh layout.
        tap(thaw(0), R.id.tv_sure_dialog_freezing_info);
        tap(thaw(0), R.id.tv_sure_dialog_freezing_info);
        assertEquals("0", text(R.id.tv_all_frozen_amount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_empty_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.black_freezing_refresh).getVisibility());

        BlackGold2Activity balance = (BlackGold2Activity) Host.launch(new Intent(screen, BlackGold2Activity.class));
        // 15.5 + (3 − 0.15) + 2 = 20.35, so the fee stays deducted. Both balance fields show that
        // figure.
        assertEquals("20.35", ((TextView) balance.findViewById(R.id.tv_can_use_blackAmount)).getText().toString());
        assertEquals("20.35", ((TextView) balance.findViewById(R.id.tv_black_gold_calcul)).getText().toString());
    }

    @Test
    public void loadMorePastTheLastPageAndRefreshKeepOneCopyOfEachRecord() {
        // The screen's listener methods are called directly with a null layout. Loading more past
        // the only page keeps 2 rows, and a refresh replaces them without doubling, keeping the 3
        // g record first.
        screen.onLoadMore(null);
        Host.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        screen.onRefresh(null);
        Host.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("3g", row(0, R.id.tv_freezing_num));
    }
}
