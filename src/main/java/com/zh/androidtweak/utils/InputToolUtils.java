/*
 * Helpers around the soft keyboard and EditText input. Each gets the InputMethodManager from a
 * view's or context's system services, then hides, shows or toggles the keyboard. keyBoard and
 * timerHideKeyboard first wait 200 ms and 10 ms on a new java.util.Timer, so their work runs on
 * that timer's thread. Other helpers decide whether a touch falls outside an EditText, and rewrite
 * a price field's text as it changes.
 */
package com.zh.androidtweak.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class InputToolUtils {


    /**
     * 收起输入法
     */
    public static void hideKeyBoard(View view) {
        // 隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token passed is the one for the view's application window, so any view attached to
        // that window can be used to hide the keyboard.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getApplicationWindowToken(), 0);
        }
    }


    /**
     * 显示输入法
     *
     * @param context
     */
    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so
        // calling this while the keyboard is open closes it. HIDE_NOT_ALWAYS is the flag applied
        // when hiding.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 延时收起或者打开键盘
     */
    public static void keyBoard(final EditText txtSearchKey, final String status) {

        // The request runs 200 ms later on the Timer's thread. Any status other than exactly
        // "open" hides the keyboard, and a null status throws on that thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) txtSearchKey
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (status.equals("open")) {
                    // 2 is the value of InputMethodManager.SHOW_FORCED, which keeps the keyboard
                    // open until it is hidden explicitly.
                    inputManager.showSoftInput(txtSearchKey, 2);
                } else {
                    inputManager.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }
            }
        }, 200);

    }

    /**
     * 延时收起键盘
     *
     * @param v
     */
    public static void timerHideKeyboard(final View v) {
        // Does the same hiding as hideKeyBoard, deferred by 10 ms on a new Timer thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                // 隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) v
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(
                            v.getApplicationWindowToken(), 0);
                }
            }
        }, 10);//定时的毫秒值

    }

    /**
     * 判断输入法是否处于活动状态
     * 如果打开了，就返回true；
     *
     * @return 输入法是否处于活动状态
     * @param editText
     */
    public static boolean isKeyBoard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without arguments reports whether any view is active in the input method, not
        // this EditText in particular.
        return  inputMethodManager.isActive();
    }

    /**
     * 判断点击的是不是EditText
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isHideInput(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies outside its bounds; null or
        // any other view gives false. The event's coordinates are compared as window coordinates,
        // matching getLocationInWindow. Example: an EditText at (100, 400) sized 300x80 spans x
        // 100..400 and y 400..480, so a touch at (250, 500) gives true. Because the inequalities
        // are strict, a touch exactly on an edge also counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 如果点击位置在控件外部,则返回true否则返回false
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 收起软键盘
     */
    public static void HideSoftInput(final View v) {
        // A view with no window token is detached, so the hide request is skipped.
        if (v.getWindowToken() != null) {
            InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置小数点后2位
     *
     * @param edtext
     * @param s
     */
    public static void twoCharSequenceDecimal(EditText edtext, CharSequence s) {

        if (s.toString().contains("")) {
            if (s.length() - 1 - s.toString().indexOf("") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf("") + 3);
                // setText on an EditText re-enters any TextWatcher attached to it, as happens when
                // this logic runs inside setPricePoint.
                edtext.setText(s);
                edtext.setSelection(s.length());
            }
        }

        if (s.toString().trim().substring(0).equals("")) {
            s = "0" + s;
            edtext.setText(s);
            edtext.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals("")) {
                edtext.setText(s.subSequence(0, 1));
                edtext.setSelection(1);
                return;
            }
        }
    }

    /**
     * Installs a TextWatcher whose onTextChanged repeats the steps of twoCharSequenceDecimal on
     * each new text. Its setText calls trigger the watcher again with the rewritten text.
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().contains("")) {
                    if (s.length() - 1 - s.toString().indexOf("") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf("") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals("")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
