package com.lantevan.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantevan.activities.MainActivity;
import com.lantevan.activities.StartActivity;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.ui.WelcomeGuideAc;
import com.lantevan.util.SPUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopbackend.ShopBackend;

/**
 * The start command (scripts/start.sh): starts the program under Robolectric as a launcher would,
 * follows the screens that each one starts, and prints each screen's class and visible texts with
 * a picture of it in target/screens. With start.args it opens a route (as HJRouteManager takes
 * it, from MainActivity) or an activity class with string extras (key=value) instead; "--login"
 * first logs in through the Weex login page, as its script would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    private int shown;

    @Test
    public void start() throws Exception {
        ShopBackend.start();
        try {
            run(System.getProperty("start.args", "").trim());
        } finally {
            ShopBackend.stop();
        }
    }

    private void run(String args) throws Exception {
        boolean login = args.startsWith("--login");
        if (login) {
            args = args.substring("--login".length()).trim();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lantevan.hjshop", StartActivity.class.getName());
        if (!args.isEmpty() || login) {
            SPUtils.getInstance().putFirstEnter();
        }
        Activity current = follow(Host.launch(launcher));
        if (login) {
            Host.login(current);
            current = follow(current);
        }
        if (args.isEmpty()) {
            return;
        }
        String[] words = args.split("\\s+");
        Intent intent;
        if (words[0].contains(".") && !words[0].contains("?")) {
            intent = new Intent().setClassName("com.lantevan.hjshop", words[0]);
            for (int i = 1; i < words.length; i++) {
                String[] kv = words[i].split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        } else {
            HJRouteManager.openRoute(current, args);
            intent = Host.nextStarted(current);
        }
        follow(Host.launch(intent));
    }

    /** Shows the activity, then each activity that it starts in turn; returns the last one. */
    private Activity follow(Activity activity) throws Exception {
        while (true) {
            show(activity);
            if (activity instanceof WelcomeGuideAc) {
                walkGuide(activity);
            }
            Intent next = Host.nextStarted(activity);
            if (next != null && next.getComponent() == null) {
                System.out.println("   starts, outside the app: " + next);
            }
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = Host.launch(next);
        }
    }

    /** A first-time user pages through the guide, taps its button and agrees to the terms. */
    private void walkGuide(Activity guide) throws Exception {
        ViewPager pager = guide.findViewById(R.id.welcome_guide_viewpager);
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            Host.settle();
            show(guide);
        }
        guide.findViewById(R.id.btn_to_main).performClick();
        Host.settle();
        Dialog terms = Host.dialog();
        if (terms != null) {
            show(guide);
            terms.findViewById(R.id.csb_agree).performClick();
            Host.settle();
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = Host.dialog();
        if (dialog != null && HJRouteManager.findActivity(dialog.getContext()) != activity) {
            dialog = null;
        }
        shown++;
        System.out.println("== screen " + shown + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   " + String.join(" | ", Host.texts(root)));
        File png = new File("target/screens/" + shown + "-" + activity.getClass().getSimpleName() + ".png");
        Host.picture(root, png);
        if (dialog != null) {
            System.out.println("   dialog " + dialog.getClass().getName() + ": "
                    + String.join(" | ", Host.texts(dialog.getWindow().getDecorView())));
            Host.picture(dialog.getWindow().getDecorView(), new File(png.getPath().replace(".png", "-dialog.png")));
        }
        System.out.println("   picture: " + png.getPath());
    }
}
