/*
 * Robolectric tests for the daily sign-in screen, run as a logged-in user against a local shop
 * backend, with preferences and recorded dialogs reset each time. The stored "taskComplete2" value
 * stands for the newbie ladder's daily-task step: 0 means still to do, 1 means done. Tests sign in
 * or claim a task, then check the button texts and that finished buttons stop being clickable.
 * They also check whether a guide dialog follows, which happens only while the step is 0. The
 * video test drives the reward dialog three times and reads the server's count through
 * videosCounted.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.dialog.TaskDialog;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.SPUtils;
import com.solmera.app.WXApplication;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopBackend;

/** Daily sign-in and today's tasks, with the newbie guide popup that follows them. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
        // Unlike the search tests, these run logged in; ShadowDialog.reset drops dialogs recorded
        // by earlier tests.
        HJAppManager.getInstance().isAppLogin = true;
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Opened from the home sign icon, with no extras. */
    private static Activity open() throws Exception {
        Activity a = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    /** The ladder's daily-task step as the app stored it from task/taskList (0: still to do). */
    private static void dailyTaskStep(int status) {
        // Stores the value the app would have saved, so a test can begin on either side of the
        // guide step without going through login.
        SPUtils.getInstance().putInt("taskComplete2", status);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The state button of the task row with this name. */
    private static View taskButton(Activity a, String task) {
        View row = a.findViewById(R.id.rv_task_list);
        // The walk climbs from the task name through its ancestors until one contains a
        // tv_sign_task_state view; since findViewById also searches descendants, the nearest such
        // ancestor is the row and its own button is returned.
        for (View v = find(row, task); v != null; v = (View) v.getParent()) {
            View button = v.findViewById(R.id.tv_sign_task_state);
            if (button != null) {
                return button;
            }
        }
        throw new AssertionError("no task " + task);
    }

    private static View find(View root, String text) {
        // Unlike the search tests' find, this compares the raw text with no transparent-span
        // filtering and does not skip hidden views.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signingInShowsTheSignedStateAndTheGuideLeadsToTheTaskLadder() throws Exception {
        HJAppManager.getInstance().getWithJob(); // as a login does: the ladder's steps are stored
        // Waits until the ladder's daily-task step reads 0 before opening, so the guide will
        // follow the sign-in.
        Host.until(() -> SPUtils.getInstance().getInt("taskComplete2") == 0);
        Activity signIn = open();
        assertEquals("今日签到可领取5碎片", text(signIn, R.id.tv_sign_in_1));
        List<String> texts = Host.texts(signIn.findViewById(R.id.rv_task_list));
        // 1/1 with 领取 marks the browse task as complete and claimable, while 去完成 marks the share
        // task as unfinished.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "浏览精选商品", "1/1", "+2碎片", "领取", "分享一件商品", "去完成", "每看完一个视频得碎片")));

        signIn.findViewById(R.id.tv_sign_1).performClick();
        Host.settle();
        assertEquals("今日已领取黑金碎片", text(signIn, R.id.tv_sign_in_1));
        // Today's sign-in gave 5 pieces and the promise for tomorrow is 6.
        assertEquals("明日继续签到还可领6碎片哦~", text(signIn, R.id.tv_sign_in_2));
        assertEquals("已签到", text(signIn, R.id.tv_sign_1));
        assertFalse(signIn.findViewById(R.id.tv_sign_1).isClickable());

        // Because the daily-task step was still 0, signing in completes it and the guide dialog
        // appears.
        Dialog guide = Host.dialog();
        assertNotNull(guide);
        assertTrue(Host.texts(guide.getWindow().getDecorView()).contains("任务完成"));
        // Confirming the guide starts the leading-task screen, finishes the sign-in screen and
        // stores step 1.
        guide.findViewById(R.id.tv_sure_dialog).performClick();
        Intent next = Host.nextStarted(signIn);
        assertEquals(LeadingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signIn.isFinishing());
        assertEquals(1, SPUtils.getInstance().getInt("taskComplete2"));
        // the ladder shows the sign-in step done, its reward to claim
        View step2 = ((ViewGroup) Host.launch(next).findViewById(R.id.rv_task_leading)).getChildAt(1);
        assertTrue(Host.texts(step2).containsAll(java.util.Arrays.asList("完成一次签到", "领取奖励")));
    }

    @Test
    public void reopenedAfterSigningItCannotSignAgain() throws Exception {
        // With the step already at 1, signing in must not show the guide.
        dailyTaskStep(1);
        open().findViewById(R.id.tv_sign_1).performClick();
        Host.settle();
        assertNull("the guide is done, no popup", Host.dialog());

        // A fresh instance still shows the signed state, so signing in once per day holds across
        // reopening.
        Activity again = open();
        assertEquals("已签到", text(again, R.id.tv_sign_1));
        assertEquals("今日已领取黑金碎片", text(again, R.id.tv_sign_in_1));
        assertFalse(again.findViewById(R.id.tv_sign_1).isClickable());
    }

    @Test
    public void claimingATaskReloadsTheListOnlyClaimableTasksReact() throws Exception {
        dailyTaskStep(0);
        Activity signIn = open();
        // An unfinished task's button does not react; only claimable tasks are clickable.
        assertFalse(taskButton(signIn, "分享一件商品").isClickable());
        taskButton(signIn, "浏览精选商品").performClick();
        Host.settle();
        // The button is looked up again because claiming reloads the list, and the earlier
        // reference need not be the row now shown.
        View claimed = taskButton(signIn, "浏览精选商品");
        assertEquals("已领取", ((TextView) claimed).getText().toString());
        assertFalse(claimed.isClickable());
        // the first claimed task ends the newbie guide's daily-task step
        assertNotNull(Host.dialog());
        // Closing the guide with the cancel icon still stores step 1 but starts no screen.
        Host.dialog().findViewById(R.id.iv_cancel_dialog).performClick();
        assertEquals(1, SPUtils.getInstance().getInt("taskComplete2"));
        assertNull(Host.nextStarted(signIn));
    }

    /** How many videos the server counts for the video task. */
    public static int videosCounted() throws Exception {
        // Index 2 of todayTasks is read as the video task, and its completeCount is the number of
        // videos counted.
        return ShopKit.call("POST", "todayTask/list", "{}").getJSONObject("data").getJSONArray("todayTasks")
                .getJSONObject(2).getIntValue("completeCount");
    }

    @Test
    public void eachVideoWatchedCountsUntilTheVideoTaskIsDone() throws Exception {
        dailyTaskStep(1);
        Activity signIn = open();
        taskButton(signIn, "观看视频").performClick();
        Host.settle();
        // After the video task starts and settles, the app's custom loading view must be cleared.
        assertNull("the overlay is gone", WXApplication.getInstance().getApplicationBean().getCustomLoadingView());
        // On each pass the server count equals the videos watched so far, and the dialog button
        // reads 继续观看 until the third pass, then 完成任务; for example, watched 2 gives count 2 and
        // 继续观看.
        for (int watched = 1; watched <= 3; watched++) {
            assertEquals(watched, videosCounted());
            Dialog reward = Host.dialog();
            assertTrue(reward instanceof TaskDialog);
            assertEquals(watched < 3 ? "继续观看" : "完成任务",
                    ((TextView) reward.findViewById(R.id.tv_get_coins)).getText().toString());
            reward.findViewById(R.id.tv_get_coins).performClick();
            Host.settle();
        }
        // After three videos the task row reads 已完成.
        assertEquals("已完成", ((TextView) taskButton(signIn, "观看视频")).getText().toString());
    }
}
