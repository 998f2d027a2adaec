/*
 * Tests the black gold fragment activity under Robolectric against the ShopBackend fake. Flag 1
 * shows monthly fragment figures and flag 2 shows coin income. Each screen is opened through its
 * static jump method from a bare activity and launched with Host. The tests pick months and kinds
 * on picker dialog wheels, check the month totals and rows, then tap a row to open the records
 * screen for that kind and compare the adapter's records. Leaving with the synthesis or withdraw
 * button is checked through the intent that is started.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.mine.bean.BlackGoldFragmentInfoBean;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DateUtil;
import com.solmera.app.WXPageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopbackend.ShopBackend;

/** Monthly fragments (flag 1) and coin income (flag 2), and the records of one kind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BlackGoldFragmentActivityTest {
    private Activity from;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // A bare activity is enough to call jumpToBlackGoldFragmentActivity, which starts the
        // screen with an intent that Host.launch then creates.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Opens the screen as the Mine tab does, with the given flag. */
    private BlackGoldFragmentActivity open(int flag) throws Exception {
        BlackGoldFragmentActivity.jumpToBlackGoldFragmentActivity(from, flag);
        return (BlackGoldFragmentActivity) Host.launch(Host.nextStarted(from));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row and opens the records screen that it starts. */
    private static BlackGoldFragmentInfoActivity openRow(BlackGoldFragmentActivity screen, int position) throws Exception {
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so the row
        // must be on screen at the configured size.
        RecyclerView rows = screen.findViewById(R.id.rv_month_data);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next;
        // Other intents the tap starts are skipped; if none of them opens the records screen, next
        // becomes null and the loop throws.
        do {
            next = Host.nextStarted(screen);
        } while (!BlackGoldFragmentInfoActivity.class.getName().equals(next.getComponent().getClassName()));
        return (BlackGoldFragmentInfoActivity) Host.launch(next);
    }

    @SuppressWarnings("unchecked")
    private static List<BlackGoldFragmentInfoBean> records(BlackGoldFragmentInfoActivity info) {
        RecyclerView rows = info.findViewById(R.id.rv_info_fragment);
        // The records are copied so that later loads cannot change a list the test already holds.
        return new ArrayList<>(((CommonRecyclerAdapter<BlackGoldFragmentInfoBean>) rows.getAdapter()).getList());
    }

    @Test
    public void fragmentsShowTheMonthAndOpenTheRecordsOfOneKind() throws Exception {
        BlackGoldFragmentActivity screen = open(1);
        // The default month is the current one, formatted the same way as the month text.
        String month = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
        assertEquals("去合成", text(screen, R.id.tv_synthesis_fragment));
        assertEquals("30", text(screen, R.id.tv_black_fragment));
        assertEquals("(3未入账)", text(screen, R.id.tv_black_fragment_un_input));
        assertEquals(month, text(screen, R.id.tv_choose_month));
        // The income block is hidden for flag 1 and shown for flag 2.
        assertEquals(View.GONE, screen.findViewById(R.id.lin_gold_info).getVisibility());
        assertEquals("0", text(screen, R.id.tv_now_month)); // no records this month
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_month_data)).getAdapter().getItemCount());

        // The wheels are set in the order they are found, so 2024 goes to the year wheel and 5 to
        // the month wheel.
        pick(screen.findViewById(R.id.tv_choose_month), 2024, 5);
        assertEquals("2024-05收益", text(screen, R.id.tv_month_info));
        assertEquals("10", text(screen, R.id.tv_now_month));
        // The May total of 10 is the sum of its two kind rows, 7 + 3.
        assertEquals(java.util.Arrays.asList("签到", "+7", "购物", "+3"), Host.texts(screen.findViewById(R.id.rv_month_data)));
        BlackGoldFragmentInfoActivity info = openRow(screen, 0);
        assertEquals("签到", text(info, R.id.tv_choose_class));
        assertEquals("2024-05", text(info, R.id.tv_choose_month));
        List<BlackGoldFragmentInfoBean> rows = records(info);
        assertEquals(2, rows.size());
        assertEquals("签到奖励", rows.get(0).getReason());
        assertEquals("每日任务", rows.get(1).getReason());

        // Loading more and refreshing both leave the same 2 records, so nothing is appended twice
        // or lost.
        info.onLoadMore(null);
        Host.settle();
        assertEquals(2, records(info).size());
        info.onRefresh(null);
        Host.settle();
        assertEquals(2, records(info).size());
    }

    /** Turns the wheels of the picker that the tap opened to the given values and confirms. */
    private static void pick(View opener, int... values) {
        opener.performClick();
        Dialog sheet = Host.dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Walks the sheet's decor view depth first to find its NumberPickers.
        collect(sheet.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // Every touchable text equal to the confirm label is clicked, and then settle lets the new
        // selection load.
        for (View v : sheet.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        Host.settle();
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void pickersChangeTheKindAndMonthOfTheRecords() throws Exception {
        BlackGoldFragmentActivity screen = open(1);
        pick(screen.findViewById(R.id.tv_choose_month), 2024, 5);
        BlackGoldFragmentInfoActivity info = openRow(screen, 0);
        // Value 0 on the kind wheel selects all kinds, which for May gives 3 records against the 2
        // for one kind.
        pick(info.findViewById(R.id.tv_choose_class), 0);
        assertEquals("全部", text(info, R.id.tv_choose_class));
        assertEquals(3, records(info).size());

        pick(info.findViewById(R.id.tv_choose_month), 2024, 4);
        assertEquals("2024-04", text(info, R.id.tv_choose_month));
        assertEquals(1, records(info).size());
        // The records screen's own month picker reloads it: April has a single record.
        assertEquals("2024-04-20 09:30", records(info).get(0).getCreateTime());

        // The main screen keeps its own month; only picking April there changes its total to 4.
        pick(screen.findViewById(R.id.tv_choose_month), 2024, 4);
        assertEquals("4", text(screen, R.id.tv_now_month));
    }

    @Test
    public void fragmentsLeadToSynthesisWithTheMonth() throws Exception {
        BlackGoldFragmentActivity screen = open(1);
        screen.findViewById(R.id.tv_synthesis_fragment).performClick();
        Intent next = Host.nextStarted(screen);
        assertEquals(BlackGoldRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text(screen, R.id.tv_choose_month), next.getStringExtra("date"));
        // pendingBalance carries the 3 shown as not yet credited, and date carries the chosen
        // month text.
        assertEquals("3", next.getStringExtra("pendingBalance"));
        assertEquals(1, next.getIntExtra("leadingTaskPosition", -1));
    }

    @Test
    public void coinsShowTheIncomeAndLeadToTheWithdrawPage() throws Exception {
        BlackGoldFragmentActivity screen = open(2);
        pick(screen.findViewById(R.id.tv_choose_month), 2024, 5);
        assertEquals("去提现", text(screen, R.id.tv_synthesis_fragment));
        // Flag 2 shows amounts with two decimals, where flag 1 shows whole fragment counts.
        assertEquals("35.00", text(screen, R.id.tv_black_fragment));
        assertEquals("20.50", text(screen, R.id.tv_now_month));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_gold_info).getVisibility());
        assertEquals("88.00", text(screen, R.id.tv_today_income));
        assertEquals("1.20", text(screen, R.id.tv_month_income));
        assertEquals("20.50", text(screen, R.id.tv_available_balance));

        // Row 1 of the coin income list opens a records screen that holds one self-purchase income
        // record.
        BlackGoldFragmentInfoActivity info = openRow(screen, 1);
        List<BlackGoldFragmentInfoBean> rows = records(info);
        assertEquals(1, rows.size());
        assertEquals("自购收益", rows.get(0).getReason());

        screen.findViewById(R.id.tv_synthesis_fragment).performClick();
        Intent next = Host.nextStarted(screen);
        assertEquals(WXPageActivity.class.getName(), next.getComponent().getClassName());
        // The withdraw page may be named in the intent's data or in its extras, so both are
        // searched; the message prints them if the check fails.
        assertTrue(String.valueOf(next.getData()) + next.getExtras(), String.valueOf(next.getData()).contains("coinout")
                || String.valueOf(next.getExtras()).contains("coinout"));
    }
}
