/*
 * Covers turning black gold fragments into black gold on the record screen. The screen is started
 * through its static jump helper from a bare activity. The synthesis dialog is opened by tapping,
 * filled with an amount and confirmed through openDialog() and synthesize(). The tests check the
 * dialog's figures, the amount checks done by the dialog and by the backend, the new application
 * row, the guide-task offer tied to the taskComplete1 preference, and the finished-synthesis
 * history screen.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lantevan.dialog.CommonDialog2;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.LeadingTaskActivity;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.util.SPUtils;
import com.lantevan.view.SynthesisFragmentDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Synthesizing fragments into black gold: the dialog's figures and checks, the guide task, history. */
@RunWith(RobolectricTestRunner.class)
public class BlackGoldRecordActivityTest {
    private BlackGoldRecordActivity screen;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // The flag is set to 1 up front. The guide test lowers it to 0 by fetching the task steps
        // and then expects the tap on the guide to set it back to 1.
        SPUtils.getInstance().putInt("taskComplete1", 1);
        // A plain activity built and set up by Robolectric stands in as the caller. The jump
        // helper's arguments are passed as they stand and the started intent is launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BlackGoldRecordActivity.jumpToBlackGoldRecordActivity(from, "2024-05", "3", "1", "10", "10", 1);
        screen = (BlackGoldRecordActivity) Host.launch(Host.nextStarted(from));
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(SynthesisFragmentDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private RecyclerView rows() {
        return screen.findViewById(R.id.rv_black_gold_record_exchange);
    }

    /**
     * Taps the synthesize button and returns the dialog the screen shows. Calling it again after a
     * synthesis reopens the dialog with refreshed figures.
     */
    private SynthesisFragmentDialog openDialog() {
        screen.findViewById(R.id.tv_exchange_fragment).performClick();
        Host.settle();
        return (SynthesisFragmentDialog) Host.dialog();
    }

    /**
     * Types the amount into the dialog's input and confirms. Host.settle follows so that the
     * toast, the dialog state and the list reflect the response before the caller asserts.
     */
    private static void synthesize(SynthesisFragmentDialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.et_input_black_gold_fragment)).setText(amount);
        dialog.findViewById(R.id.tv_sure_dialog).performClick();
        Host.settle();
    }

    @Test
    public void synthesisAddsAnApplicationAndLowersTheFragmentsLeft() {
        assertEquals("每10个碎片可申请合成1克黑金，次日到账", text(screen, R.id.tv_tips_black_gold));
        // One pending application row is on the list before any synthesis.
        assertEquals(1, rows().getAdapter().getItemCount());

        SynthesisFragmentDialog dialog = openDialog();
        // The backend leaves 27 fragments. At the shown rate of 10 fragments to 1 gram, that is
        // 2.7 g that could be synthesized.
        assertEquals("27", text(dialog, R.id.tv_can_input_fragment));
        assertEquals("可合成黑金（UCT）：2.7g", text(dialog, R.id.tv_can_use_fragment));
        assertEquals("当前合成比例: 10黑金碎片=1黑金(UCT)", text(dialog, R.id.tv_dialog_info));
        // Synthesizing 20 fragments adds a row on top that shows 20 fragments and an expected 2
        // UCT (20 / 10). The dialog reopened at the end shows 27 - 20 = 7 fragments left.
        synthesize(dialog, "20");
        assertEquals("合成成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(2, rows().getAdapter().getItemCount());
        List<String> first = Host.texts(rows().findViewHolderForAdapterPosition(0).itemView);
        assertEquals("申请合成20碎片", first.get(0));
        assertEquals("（预计可合成2UCT)", first.get(1));

        assertEquals("7", text(openDialog(), R.id.tv_can_input_fragment));
    }

    @Test
    public void dialogAndBackendRefuseWrongAmounts() {
        SynthesisFragmentDialog dialog = openDialog();
        // The three amounts are refused by the dialog in order: an empty field, zero, and 5, which
        // is under the minimum of 10. Each gets its own toast and the dialog stays open.
        synthesize(dialog, "");
        assertEquals("请输入需要合成的黑金碎片数", ShadowToast.getTextOfLatestToast());
        synthesize(dialog, "0");
        assertEquals("请输入正确的黑金碎片数", ShadowToast.getTextOfLatestToast());
        synthesize(dialog, "5");
        assertEquals("合成黑金碎片最小值不小于10", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // 30 is more than the 27 fragments held. The dialog closes, but no row is added and 27
        // fragments remain, so the refusal comes after the request.
        synthesize(dialog, "30");
        assertFalse(dialog.isShowing());
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals("27", text(openDialog(), R.id.tv_can_input_fragment));
    }

    @Test
    public void firstSynthesisOffersTheGuideTaskOnce() throws Exception {
        HJAppManager.getInstance().getWithJob(); // as a login does: the ladder's steps are stored
        // Waits until the stored task steps have reset the flag to 0, which is the state in which
        // a synthesis offers the guide task.
        Host.until(() -> SPUtils.getInstance().getInt("taskComplete1") == 0);
        // 10 is the smallest amount that passes the dialog's checks.
        synthesize(openDialog(), "10");
        CommonDialog2 guide = (CommonDialog2) Host.dialog();
        assertEquals("获取更多碎片", ((TextView) guide.findViewById(R.id.tv_sure_dialog)).getText().toString());
        guide.findViewById(R.id.tv_sure_dialog).performClick();
        // Accepting the guide sets the flag back to 1, so the offer is not repeated. It also
        // starts the leading task screen and finishes this one.
        assertEquals(1, SPUtils.getInstance().getInt("taskComplete1"));
        assertEquals(LeadingTaskActivity.class.getName(), Host.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void historyListsTheFinishedSyntheses() throws Exception {
        // The history screen lists the backend's two finished syntheses, newest first. The first
        // row shows 2 UCT from 20 fragments.
        screen.findViewById(R.id.tv_success_record).performClick();
        Intent next = Host.nextStarted(screen);
        BlackGoldRecordListActivity history = (BlackGoldRecordListActivity) Host.launch(next);
        RecyclerView list = history.findViewById(R.id.rv_record_list);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> first = Host.texts(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("2UCT", first.get(0));
        assertEquals("（20碎片)", first.get(1));
    }
}
