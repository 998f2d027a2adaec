/*
 * Starts the app as the launcher would, follows StartActivity into the welcome guide with stored
 * preferences cleared, and checks the first-start flow. The enter helper pages to the last of
 * three guide pages, where the enter button becomes visible, taps it and returns any dialog shown.
 * Agreeing stores the consent and opens MainActivity. Refusing leaves the guide and the
 * preferences as they were, and a consent stored earlier skips the dialog. Other tests cover the
 * listener of the second terms dialog, the two agreement links in the terms text, and the picture
 * animation on the second page.
 */
package com.lantevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lantevan.activities.MainActivity;
import com.lantevan.activities.StartActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.interfaces.OnAgreeListener;
import com.lantevan.popwindow.AgreeLimitsDialog;
import com.lantevan.popwindow.limitsDialog;
import com.lantevan.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopbackend.ShopBackend;

/** The welcome guide of a first start, and the consent it asks for before the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideAcTest {
    private WelcomeGuideAc guide;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        // Clearing preferences makes every test a first start; a stored consent would skip the
        // dialog, as termsAgreedBeforeAreNotAskedAgain shows.
        SPUtils.clear();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lantevan.hjshop", StartActivity.class.getName());
        // The launcher intent starts StartActivity, and whatever that activity starts next is
        // launched and cast, so the test fails if a first start leads anywhere but the guide.
        guide = (WelcomeGuideAc) Host.launch(Host.nextStarted(Host.launch(launcher)));
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Pages to the last guide page and taps its button; returns the consent dialog if one shows. */
    private Dialog enter() {
        ViewPager pager = guide.findViewById(R.id.welcome_guide_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        View button = guide.findViewById(R.id.btn_to_main);
        assertEquals(View.INVISIBLE, button.getVisibility());
        // The button stays invisible until the last page. setCurrentItem(2, false) jumps there
        // without a scroll animation, and settle lets the page change take effect.
        pager.setCurrentItem(2, false);
        Host.settle();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Host.settle();
        // This is null when the tap leads straight on without a dialog.
        return Host.dialog();
    }

    @Test
    public void agreeingToTheTermsOpensTheMainScreenForGood() {
        Dialog terms = enter();
        assertTrue(terms instanceof limitsDialog);
        terms.findViewById(R.id.csb_agree).performClick();
        Host.settle();
        assertFalse(terms.isShowing());
        assertEquals(MainActivity.class.getName(), Host.nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Agreeing stores appLimit as true and sets the first-enter marker.
        assertEquals(Boolean.TRUE, SPUtils.get("appLimit", false));
        assertEquals("isFirstEnter", SPUtils.getInstance().getFirstEnter());
    }

    @Test
    public void refusingTheTermsStaysOnTheGuide() {
        Dialog terms = enter();
        terms.findViewById(R.id.csb_disagree).performClick();
        Host.settle();
        assertFalse(terms.isShowing());
        assertNull(Host.nextStarted(guide));
        assertFalse(guide.isFinishing());
        // Refusing stores nothing, so the first-enter marker stays empty.
        assertTrue(SPUtils.getInstance().getFirstEnter().isEmpty());
    }

    @Test
    public void termsAgreedBeforeAreNotAskedAgain() {
        // With consent already stored, enter finds no dialog and the guide goes straight to
        // MainActivity.
        SPUtils.put("appLimit", true);
        assertNull(enter());
        assertEquals(MainActivity.class.getName(), Host.nextStarted(guide).getComponent().getClassName());
    }

    @Test
    public void theOtherTermsDialogHandsBothAnswersOn() {
        // This dialog is built directly rather than through the guide. Both buttons are clicked in
        // turn, and the list shows each one reaching its own listener method, in click order.
        AgreeLimitsDialog terms = new AgreeLimitsDialog(guide, R.style.CommonBottomDialogStyle);
        List<String> answers = new ArrayList<>();
        terms.setOnAgreeListener(new OnAgreeListener() {
            @Override
            public void onAgreeClick() {
                answers.add("agree");
            }

            @Override
            public void onDisAgreeClick() {
                answers.add("disagree");
            }
        });
        terms.show();
        terms.findViewById(R.id.csb_agree).performClick();
        terms.findViewById(R.id.csb_disagree).performClick();
        assertEquals(Arrays.asList("agree", "disagree"), answers);
    }

    @Test
    public void theTermsLinkToTheAgreementPages() {
        TextView content = enter().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The terms text holds exactly two clickable spans, one for each agreement title.
        assertEquals(2, links.length);
        String[] urls = {"https://static.shop.example/#/usage/people", "https://static.shop.example/#/praviteMini"};
        String[] titles = {"《示例商城用户协议》", "《示例商城隐私协议》"};
        for (int i = 0; i < 2; i++) {
            // Each link is found as the span covering the first character of its title, then
            // checked to cover the whole title. Clicking it must start webviewActivity with the
            // matching URL, so urls[i] pairs with titles[i].
            ClickableSpan link = text.getSpans(text.toString().indexOf(titles[i]), text.toString().indexOf(titles[i]) + 1, ClickableSpan.class)[0];
            assertEquals(titles[i], text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            link.onClick(content);
            Intent web = Host.nextStarted(guide);
            assertEquals(webviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }

    @Test
    public void theSecondPagesPictureSlidesToTheMiddleOfTheScreen() {
        ViewPager pager = guide.findViewById(R.id.welcome_guide_viewpager);
        LauncherBaseFragment second = (LauncherBaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // startAnimation is called directly on the page fragment, and idling the main looper for
        // one second runs the animation to its end.
        second.startAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View picture = second.getView().findViewById(R.id.iv_guidepage1_part4);
        int screen = guide.getResources().getDisplayMetrics().widthPixels;
        // The picture should end up centred, moved left by half the screen width minus half its
        // own width. For example, a 480px screen and a 200px picture give -(240 - 100) = -140,
        // with 1px of tolerance.
        assertEquals(-(screen / 2 - picture.getLayoutParams().width / 2), picture.getTranslationX(), 1f);
    }
}
