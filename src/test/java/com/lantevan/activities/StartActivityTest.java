package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantevan.ui.WelcomeGuideAc;
import com.lantevan.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstStartShowsTheWelcomeGuide() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(WelcomeGuideAc.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeGuideAc.class, next).setup();
    }

    @Test
    public void laterStartShowsMainActivity() {
        SPUtils.getInstance().putFirstEnter();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
