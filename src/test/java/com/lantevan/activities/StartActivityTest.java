/*
 * Checks where the launcher entry sends the user. A first start goes to the welcome guide. A later
 * start, marked through the shared preferences, goes to the main screen with its home tab showing.
 * Each test starts the shop backend before it runs and stops it afterwards.
 */
package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lantevan.home.fragment.Home2Fragment;
import com.lantevan.host.Host;
import com.lantevan.ui.WelcomeGuideAc;
import com.lantevan.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
        // SPUtils keeps the preferences of the first test's app: start each test as a first start.
        SPUtils.getInstance();
        SPUtils.clear();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    /**
     * The intent a home-screen launch sends, aimed explicitly at the start activity in the app's
     * package.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lantevan.hjshop", StartActivity.class.getName());
    }

    @Test
    public void firstStartShowsTheWelcomeGuide() throws Exception {
        Intent next = Host.nextStarted(Host.launch(launcher()));
        assertEquals(WelcomeGuideAc.class.getName(), next.getComponent().getClassName());
        Host.launch(next);
    }

    @Test
    public void laterStartShowsTheHomeTab() throws Exception {
        // Marks the first entry as done before launching, so the start screen takes the
        // later-start branch.
        SPUtils.getInstance().putFirstEnter();
        Intent next = Host.nextStarted(Host.launch(launcher()));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = (MainActivity) Host.launch(next);
        // The first fragment the main screen holds is expected to be the home tab, and it must be
        // visible rather than only added.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof Home2Fragment);
        assertTrue(home.isVisible());
    }
}
