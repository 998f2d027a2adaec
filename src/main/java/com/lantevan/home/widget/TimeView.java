package com.lantevan.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.util.DensityUtils;

/**
 * One tab of the limited-time sale bar: the session's time above its state text ("抢购中",
 * "即将开始", ...). style 0 is the tab on the home page (light background), style 1 the tab on
 * the limited-time page (dark background); each has its own checked look.
 */
public class TimeView extends LinearLayout {
    private final int style;
    private final TextView tvTime;
    private final TextView tvDesc;

    public TimeView(Context context, int style) {
        super(context);
        this.style = style;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = DensityUtils.dip2px(context, 6);
        setPadding(0, pad, 0, pad);

        tvTime = new TextView(context);
        tvTime.setTextSize(16);
        tvTime.setGravity(Gravity.CENTER);
        addView(tvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvDesc = new TextView(context);
        tvDesc.setTextSize(11);
        tvDesc.setGravity(Gravity.CENTER);
        int descPad = DensityUtils.dip2px(context, 6);
        tvDesc.setPadding(descPad, 0, descPad, 0);
        LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = DensityUtils.dip2px(context, 2);
        addView(tvDesc, descParams);
        if (style == 1) {
            setItemGoodsInfoChecked(false);
        } else {
            setItemChecked(false);
        }
    }

    public void setTimeText(String time, String desc) {
        tvTime.setText(time);
        tvDesc.setText(desc);
    }

    /**
     * Width for one of count tabs filling the visible width of the given container.
     */
    public void setWidths(View container, int count) {
        if (count <= 0) {
            return;
        }
        int width = container.getWidth() > 0 ? container.getWidth() : DensityUtils.getScreenWidth(getContext());
        setMinimumWidth(width / count);
    }

    /**
     * Look of the home page tab: checked is dark bold time over a red state label, unchecked grey.
     */
    public void setItemChecked(boolean checked) {
        tvTime.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvTime.setTextColor(checked ? 0xFF020216 : 0xFF999999);
        tvDesc.setTextColor(checked ? Color.WHITE : 0xFF999999);
        tvDesc.setBackground(checked ? pill(0xFFD63F3F) : null);
    }

    /**
     * Look of the limited-time page tab: checked is white bold text over a yellow state label,
     * unchecked dimmed white.
     */
    public void setItemGoodsInfoChecked(boolean checked) {
        tvTime.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvTime.setTextColor(checked ? Color.WHITE : 0x99FFFFFF);
        tvDesc.setTextColor(checked ? 0xFF020216 : 0x99FFFFFF);
        tvDesc.setBackground(checked ? pill(0xFFFFD750) : null);
    }

    private GradientDrawable pill(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils.dip2px(getContext(), 8));
        return drawable;
    }
}
