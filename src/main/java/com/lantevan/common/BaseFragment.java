/*
 * Abstract base for the app's fragments. It offers helpers that find title-bar widgets by id
 * inside a view the caller passes in, and set their text, color or visibility. It also has a hook
 * that makes each subclass reload its data when the fragment becomes visible again. The helpers
 * need that view to contain the title-bar ids. Those that read resources also need the fragment to
 * be attached.
 */
package com.lantevan.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public abstract class BaseFragment extends Fragment {
    /**
     * resId is a string resource, read with getText so any styling in the resource is kept, unlike
     * setTitleString which takes a plain String.
     */
    protected void setTitle(View view, int resId) {
        TextView titleView = (TextView) view.findViewById(R.id.title_content);
        CharSequence content = getResources().getText(resId);
        titleView.setText(content);
    }

    protected void setTitleString(View view, String s) {
        TextView titleView = (TextView) view.findViewById(R.id.title_content);
        titleView.setText(s);
    }

    protected void hideLeft(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.title_left_button);
        imageView.setVisibility(View.GONE);
    }

    protected void setTitleBackground(View view, int resId) {
        LinearLayout tltleView = (LinearLayout) view.findViewById(R.id.ll_title_bg);
        // resId is a color resource, resolved to a color int before it is applied.
        tltleView.setBackgroundColor(getResources().getColor(resId));
    }

    protected void setRightColor(View view, int resId) {
        TextView rightText = (TextView) view.findViewById(R.id.title_right_opr);
        rightText.setTextColor(getResources().getColor(resId));
    }

    /**
     * Unlike the other helpers, this first forces the right-hand text visible, so it shows even
     * where the layout starts it hidden.
     */
    protected void setRightText(View view, int resId) {
        TextView rightText = (TextView) view.findViewById(R.id.title_right_opr);
        rightText.setVisibility(View.VISIBLE);
        CharSequence content = getResources().getText(resId);
        rightText.setText(content);
    }

    public abstract void reload(String fragmentTag);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * hidden 为 true 时 Fragment 在后台，为 false 时在前台；
     * 回到前台时调用抽象方法刷新数据
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // getTag() is null for a fragment added without a tag, so subclasses must accept a
            // null fragmentTag.
            reload(getTag());
        }
    }

    /**
     * 返回一个结果的回调接口
     * @param <T>
     */
    public interface doSomeThing<T> {
        public T doSomeThing();
    }

}
