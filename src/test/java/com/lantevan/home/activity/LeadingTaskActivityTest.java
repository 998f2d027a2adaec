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
import com.lantevan.mine.activity.BlackGold2Activity;
import com.lantevan.util.SPUtils;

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
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** The button of the step with this title. */
    private TextView button(String title) {
        ViewGroup rows = ladder.findViewById(R.id.rv_task_leading);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_task_title)).getText().toString())) {
                return row.findViewById(R.id.tv_task_complete);
            }
        }
        throw new AssertionError("no step " + title);
    }

    private int progress() {
        return ((MSeekBar) ladder.findViewById(R.id.task_mseekbar)).getProgress();
    }

    @Test
    public void showsTheStepsAndTheWithdrawalProgress() {
        List<String> texts = Host.texts(ladder.findViewById(R.id.rv_task_leading));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "完成首次签到", "在签到页签到一次", "1元", "首次提现", "3元")));
        assertEquals("已完成", button("完成首次签到").getText().toString());
        assertEquals("领取奖励", button("完成一个每日任务").getText().toString());
        assertEquals("去完成", button("冻结一次黑金").getText().toString());
        assertEquals(30, progress());
    }

    @Test
    public void aLockedStepOnlyAsksForThePreviousOne() {
        button("冻结一次黑金").performClick();
        Host.settle();
        assertEquals("请先完成上一个任务", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(ladder));
    }

    @Test
    public void claimingARewardReloadsTheLadderAndUnlocksTheNextStep() {
        button("完成一个每日任务").performClick();
        Host.settle();
        assertEquals("领取奖励成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", button("完成一个每日任务").getText().toString());
        assertEquals(40, progress());

        button("冻结一次黑金").performClick();
        Host.settle();
        Intent next = Host.nextStarted(ladder);
        assertEquals(BlackGold2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("taskPosition", 0));
    }
}
