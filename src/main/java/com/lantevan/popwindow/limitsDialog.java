/*
 * Shows a centred consent dialog whose long agreement text has two tappable spans; they open the
 * user agreement and privacy policy pages in webviewActivity. Tapping outside does not close it.
 * The constructor sets the layout and then calls setData, which finds the views and builds the
 * span text. setData also forwards agree and disagree taps to an OnAgreeListener registered
 * through setOnAgreeListener. Neither button dismisses the dialog, so the listener decides what
 * follows. show applies the window size and gravity each time the dialog is shown.
 */
package com.lantevan.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantevan.activities.webviewActivity;
import com.lantevan.hjshop.R;
import com.lantevan.interfaces.OnAgreeListener;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

public class limitsDialog extends Dialog {

    private OnAgreeListener listener;//用于点击事件的中转
    private CommonShapeButton csbAgree, csbUnagree;
    private Context context;

    public limitsDialog(@NonNull Context context) {
        // Falls back to the CommonBottomDialogStyle theme; the two-argument constructor has
        // already stored the context.
        this(context, R.style.CommonBottomDialogStyle);
        this.context = context;
    }

    public limitsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // 指定布局
        this.setContentView(R.layout.dialog_limits);
        setCanceledOnTouchOutside(false);
        setData();
    }

    public void setData() {
        csbAgree = findViewById(R.id.csb_agree);
        csbUnagree = findViewById(R.id.csb_disagree);
        TextView tvContent = findViewById(R.id.tv_content);
        // 设置富文本协议中的点击效果
        SpannableString spannableString = new SpannableString("感谢您信任并使用示例商城app，我们非常重视您的个人信息和隐私保护。" +
                "依照最新法律要求，我们更新了用户协议、隐私政策，请您务必仔细阅读《示例商城用户协议》、《示例商城隐私协议》。" +
                "如您同意，请点击同意，确认了解我们对您个人信息的处理规则；\n" +
                "请您务必仔细阅读本协议（特别是加粗或下划线的内容）并确定您已充分理解本协议的全部内容。" +
                "如您在阅读过程中有任何疑问，请随时联系我们。\n" +
                "本协议适用于示例商城向您提供的所有服务（以下称“示例商城服务”或“服务”），" +
                "若您不同意本协议的任何内容，您应立即停止访问示例商城并停止使用示例商城服务。" +
                "当您点击同意本协议或使用示例商城提供的任一服务时，即表示您已同意本协议的全部内容，自愿授权我们按本协议收集、使用、共享、管理和保护您的个人信息。\n" +
                "需要特别说明的是，本协议不适用于其他第三方向您提供的服务，例如示例商城商家依托示例商城平台向您提供服务时，您向商家提供的个人信息不适用本协议。\n");
        // Offsets are character indices into the text above, with the end excluded, so editing the
        // text moves what each span covers. Both ranges must stay within the text length, or
        // setSpan throws.
        spannableString.setSpan(new UserClick(), 66, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyClick(), 77, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置 setMovementMethod 单击处理事件，否则单击事件不会被处理
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        // Only notifies the listener; with no listener set, a tap does nothing and the dialog
        // stays open.
        csbAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgreeClick();
                }
            }
        });
        csbUnagree.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisAgreeClick();
            }
        });
    }

    /**
     * 设置dialog监听器
     *
     * @param listener
     */
    public void setOnAgreeListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after super.show, so these settings override the theme's window attributes. The window
     * wraps its content at the centre, and the decor padding is zeroed so the content reaches the
     * window edges.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    //隐私政策
    class PrivacyClick extends ClickableSpan {
        /**
         * Draws the span in the yellow_C2A866 colour with no underline; a tap opens
         * webviewActivity with the privacy page address in the "url" extra.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.yellow_C2A866));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            //设置跳转的url
            Intent intent = new Intent(context, webviewActivity.class);
            intent.putExtra("url", "https://static.shop.example/#/praviteMini");
            context.startActivity(intent);
        }

    }

    //用户协议
    class UserClick extends ClickableSpan {

        /**
         * Same styling as PrivacyClick, with the colour read through ContextCompat; a tap passes
         * the user agreement address as the "url" extra.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.yellow_C2A866));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            //设置跳转的url
            Intent intent = new Intent(context, webviewActivity.class);
            intent.putExtra("url", "https://static.shop.example/#/usage/people");
            context.startActivity(intent);
        }
    }

}
