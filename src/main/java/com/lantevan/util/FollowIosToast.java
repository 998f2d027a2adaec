/*
 * Builds a centred toast view in code and shows it with the application context. myToast and
 * myToastWithImg both go through show, which first cancels the previous toast, then builds a dark
 * rounded box holding an optional coloured circle mark above the message text. The static toast
 * field is the state they share, and cancelToast clears it.
 */
package com.lantevan.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmera.app.WXApplication;

/**
 * A centred toast in the iOS style: white text on a dark rounded box, optionally with a round
 * status mark above it. Only one such toast is kept; a new one replaces it.
 */
public class FollowIosToast {
    /**
     * Static and shared by every caller; null when nothing has been shown yet or after
     * cancelToast.
     */
    private static Toast toast;

    public static void myToast(String msg) {
        // -1 matches none of the mark types in buildView, so only the text is shown.
        show(msg, -1);
    }

    /**
     * type picks the mark: 1 warning "!", 2 failure "×", 3 success "✓"; any other value shows
     * text only.
     */
    public static void myToastWithImg(String msg, int type) {
        show(msg, type);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void show(String msg, int type) {
        Context context = WXApplication.getAppContext();
        // With no application context the message is dropped and any toast already showing stays.
        if (context == null) {
            return;
        }
        // Cancelling first keeps toasts from queueing; each new message cuts the old one short.
        cancelToast();
        toast = new Toast(context);
        toast.setView(buildView(context, msg, type));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static View buildView(Context context, String msg, int type) {
        // dip2px rounds half up, so 16 dp at density 2 gives 32 px of padding on every side.
        int padding = DensityUtils.dip2px(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(DensityUtils.dip2px(context, 120));
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the black box is about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dip2px(context, 10));
        box.setBackground(background);

        String mark = null;
        int markColor = 0;
        if (type == 1) {
            mark = "!";
            markColor = 0xFFF5A623;
        } else if (type == 2) {
            mark = "×";
            markColor = 0xFFE5484D;
        } else if (type == 3) {
            mark = "✓";
            markColor = 0xFF30A46C;
        }
        // The mark is added before the text, so it sits above the message in the vertical box.
        if (mark != null) {
            // Equal width and height make the oval background a circle, 72 px across at density 2.
            int size = DensityUtils.dip2px(context, 36);
            TextView markView = new TextView(context);
            markView.setText(mark);
            markView.setTextColor(Color.WHITE);
            // setTextSize with one argument takes sp, so the mark scales with the user's font
            // size.
            markView.setTextSize(20);
            markView.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(markColor);
            markView.setBackground(circle);
            LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(size, size);
            markParams.bottomMargin = DensityUtils.dip2px(context, 10);
            box.addView(markView, markParams);
        }

        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        box.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return box;
    }
}
