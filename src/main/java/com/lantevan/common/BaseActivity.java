package com.lantevan.common;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;

/**
 * Base of the screens whose layout includes the title bar (title_content, iv_right, and a back
 * button whose android:onClick is goBackDefault).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Also shows the title in the title bar, when the layout has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleView = (TextView) findViewById(R.id.title_content);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Shows the image in the title bar's right button.
     */
    public void setRightImg(int resId) {
        ImageView rightView = (ImageView) findViewById(R.id.iv_right);
        if (rightView != null) {
            rightView.setImageResource(resId);
            rightView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler of the title bar's back button: closes the screen.
     */
    public void goBackDefault(View v) {
        finish();
    }
}
