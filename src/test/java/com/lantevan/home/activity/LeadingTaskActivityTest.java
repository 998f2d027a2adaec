/*
 * Tests the task ladder screen as the guide dialogs open it, with no extras, for a logged-in user
 * whose preferences are cleared before each launch. button finds a step's row by its title among
 * the RecyclerView's laid-out children and returns that row's action label, failing the test when
 * no row has the title. progress reads the withdrawal seek bar. The long test runs one step end to
 * end: the step's button, the step's action on another screen, a manual refresh of the ladder,
 * then claiming the reward.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.widget.MSeekBar;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.mine.activity.BlackGoldRecordActivity;
import com.lantevan.util.SPUtils;
import com.solmera.app.WXApplication;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The newbie task ladder: progress, locked steps, rewards and the step screens. */
@RunWith(RobolectricTestRunner.class)
public class LeadingTaskActivityTest {
    private Activity ladder;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
        HJAppManager.getInstance().isAppLogin = true;
        // opened by the guide dialogs, with no extras
        ladder = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LeadingTaskActivity.class));
        // Cleared on the application rather than the activity, so starts made during launch are
        // not mistaken for starts caused by a later tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** The button of the step with this title. */
    private TextView button(String title) {
        ViewGroup rows = ladder.findViewById(R.id.rv_task_leading);
        // Only laid-out children are searched, so a step scrolled out of the list is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_task_title)).getText().toString())) {
                return row.findViewById(R.id.tv_task_complete);
            }
        }
        // Fails with the missing title instead of a null pointer further on.
        throw new AssertionError("no step " + title);
    }

    private int progress() {
        return ((MSeekBar) ladder.findViewById(R.id.task_mseekbar)).getProgress();
    }

    @Test
    public void showsTheStepsAndTheWithdrawalProgress() {
        List<String> texts = Host.texts(ladder.findViewById(R.id.rv_task_leading));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "合成一次黑金", "把黑金碎片合成黑金", "1元", "领取活跃度分红", "3元")));
        // Unfinished steps show 去完成 while the invite step already shows 领取奖励, and progress starts
        // at 0.
        assertEquals("去完成", button("合成一次黑金").getText().toString());
        assertEquals("去完成", button("完成一次签到").getText().toString());
        assertEquals("领取奖励", button("邀请一位好友").getText().toString());
        assertEquals(0, progress());
    }

    @Test
    public void aLockedStepOnlyAsksForThePreviousOne() {
        // A locked step only raises a toast and starts nothing.
        button("冻结一次黑金").performClick();
        Host.settle();
        assertEquals("请先完成上一个任务", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(ladder));
    }

    @Test
    public void doingAStepLetsItsRewardBeClaimedWhichUnlocksTheNextStep() throws Exception {
        button("合成一次黑金").performClick();
        Intent next = Host.nextStarted(ladder);
        assertEquals(BlackGoldFragmentActivity.class.getName(), next.getComponent().getClassName());
        // the step's own action: fragments synthesized into black gold
        BlackGoldRecordActivity.jumpToBlackGoldRecordActivity(ladder, "2024-05");
        Activity synthesis = Host.launch(Host.nextStarted(ladder));
        synthesis.findViewById(R.id.tv_exchange_fragment).performClick();
        ((TextView) Host.dialog().findViewById(R.id.et_input_black_gold_fragment)).setText("10");
        // Entering 10 in the dialog and confirming is the step's action; the ladder is then
        // reloaded by calling onRefresh directly.
        Host.dialog().findViewById(R.id.tv_sure_dialog).performClick();
        Host.settle();
        ((LeadingTaskActivity) ladder).onRefresh(null);
        Host.settle();
        // After the refresh, the same button claims the reward: a success toast, the row reads 已完成
        // and progress moves from 0 to 10.
        button("合成一次黑金").performClick();
        Host.settle();
        assertEquals("领取奖励成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", button("合成一次黑金").getText().toString());
        assertEquals(10, progress());
        // the finished row no longer acts on a tap: no request starts and nothing opens
        button("合成一次黑金").performClick();
        // Checked before settle, while a request just started would still be showing its loading
        // view; null means the tap began no request.
        assertNull(WXApplication.getInstance().getApplicationBean().getCustomLoadingView());
        Host.settle();
        assertNull(Host.nextStarted(ladder));

        button("完成一次签到").performClick();
        next = Host.nextStarted(ladder);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in step passes its position, 2, in the taskPosition extra.
        assertEquals(2, next.getIntExtra("taskPosition", 0));
    }
}
