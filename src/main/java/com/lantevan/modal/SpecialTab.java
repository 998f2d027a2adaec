/*
 * Builds a bottom-bar tab by inflating a layout into itself and binding its icon, title and badge
 * views. initialize stores the normal and checked icons and the title, and every change of checked
 * state or text colour goes through setChecked, so the icon and title colour follow mChecked. The
 * badge is driven on its own by setMessageNumber and setHasMessage.
 */
package com.lantevan.modal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab of MainActivity: an icon over a title, each with a normal and a checked look, and a
 * message badge.
 */
public class SpecialTab extends BaseTabItem {

    private ImageView mIcon;
    private TextView mTitle;
    private TextView mMessage;

    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * Opaque ARGB greys; the checked colour 0xff333333 is darker than this default 0xff666666.
     */
    private int mDefaultTextColor = 0xff666666;
    private int mCheckedTextColor = 0xff333333;
    private boolean mChecked;

    public SpecialTab(Context context) {
        // The layout id is a parameter so SpecialTabRound reuses the same view binding with its
        // own layout.
        this(context, R.layout.item_special_tab);
    }

    protected SpecialTab(Context context, int layoutId) {
        super(context);
        // attachToRoot true adds the inflated views under this tab, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mIcon = (ImageView) findViewById(R.id.iv_tab_icon);
        mTitle = (TextView) findViewById(R.id.tv_tab_title);
        mMessage = (TextView) findViewById(R.id.tv_tab_message);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // Reapplies the stored state, so a setChecked call made before initialize still shows the
        // right icon; before initialize both drawable ids are 0.
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    /**
     * Shows the number in the badge; 0 or less hides it, above 99 shows "99+".
     */
    @Override
    public void setMessageNumber(int number) {
        if (number <= 0) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setText(number > 99 ? "99+" : String.valueOf(number));
            mMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the badge as a dot without a number.
     */
    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessage.setText("");
        mMessage.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(mChecked);
    }
}
