package com.lantevan.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.activities.BaseAppDialogActivity;
import com.lantevan.hjshop.R;

/**
 * Base screen with an optional header. setContentView puts the layout under a header bar that
 * stays hidden until initHeadLeftAndTitle is called; setContentViewNoHead uses the layout alone.
 * Views given this activity as their click listener reach onWidgetClick.
 */
public abstract class BaseNActivity extends BaseAppDialogActivity implements View.OnClickListener {

    /** Style of the black-gold statistics pages: dark bar with light text and icons. */
    private static final int STYLE_DARK = 2;
    private static final int COLOR_DARK = 0xff020216;

    private RelativeLayout rlHead;
    private ImageView ivHeadLeft;
    private TextView tvHeadTitle;
    private TextView tvHeadRight;

    /**
     * Handles the clicks of the views whose listener is this activity.
     */
    public abstract void onWidgetClick(View view);

    @Override
    public void onClick(View v) {
        onWidgetClick(v);
    }

    /**
     * Shows the layout below the (hidden) header bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        View base = getLayoutInflater().inflate(R.layout.activity_base_n, null);
        FrameLayout content = (FrameLayout) base.findViewById(R.id.fl_base_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        super.setContentView(base);
        rlHead = (RelativeLayout) base.findViewById(R.id.rl_base_head);
        ivHeadLeft = (ImageView) base.findViewById(R.id.iv_base_head_left);
        tvHeadTitle = (TextView) base.findViewById(R.id.tv_base_head_title);
        tvHeadRight = (TextView) base.findViewById(R.id.tv_base_head_right);
    }

    /**
     * Shows the layout alone, without the header bar.
     */
    public void setContentViewNoHead(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Shows the header with a back button that closes this screen and the title.
     */
    public void initHeadLeftAndTitle(String title) {
        initHeadLeftAndTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the header with the title; the back button runs leftListener.
     */
    public void initHeadLeftAndTitle(String title, View.OnClickListener leftListener) {
        if (rlHead == null) {
            return;
        }
        rlHead.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(title);
        ivHeadLeft.setImageResource(R.mipmap.ic_back);
        ivHeadLeft.setOnClickListener(leftListener);
    }

    /**
     * Shows a text button at the right of the header.
     */
    public void initHeadRight(String text, View.OnClickListener listener) {
        if (tvHeadRight == null) {
            return;
        }
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText(text);
        tvHeadRight.setOnClickListener(listener);
    }

    /**
     * Colours the status bar and the header for the kind of page: style 2 (black-gold statistics)
     * is dark with light text and icons; every other style (0 the default) is white with dark
     * ones.
     */
    public void setWindowStyle(int style) {
        boolean dark = style == STYLE_DARK;
        int barColor = dark ? COLOR_DARK : Color.WHITE;
        int textColor = dark ? Color.WHITE : 0xff333333;
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(barColor);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        if (rlHead != null) {
            rlHead.setBackgroundColor(barColor);
            tvHeadTitle.setTextColor(textColor);
            tvHeadRight.setTextColor(textColor);
            if (dark) {
                ivHeadLeft.setColorFilter(Color.WHITE);
            } else {
                ivHeadLeft.clearColorFilter();
            }
        }
    }
}
