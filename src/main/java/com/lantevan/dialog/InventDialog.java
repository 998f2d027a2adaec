/*
 * Lets the user enter an inviter code, look the inviter up and then bind to them. The constructor
 * inflates the layout and wires every view. On a non-null result the lookup request stores the
 * inviter in a field and swaps the input panel for a result panel, and cancel swaps back. Confirm
 * posts the stored inviter's id; on success it tells the optional callback and closes. Tapping the
 * container or the top link also closes the dialog, and the link then opens BindInviteAc.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.hjshop.R;
import com.lantevan.modal.InventUserInfo;
import com.lantevan.ui.BindInviteAc;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.RoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zh.networkframe.impl.RequestResultListener;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class InventDialog extends Dialog {
    /**
     * Inside the constructor the parameter shadows this field, so the listeners there capture the
     * parameter; both refer to the same object.
     */
    private Context context;
    /**
     * Optional; when it is null, a successful bind only shows a toast and closes.
     */
    callback mCallback;
    public InventDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public interface callback{
        void onBindSuccess();
    }
    public void setOnSuccessCaaBack(callback mCallback){
        this.mCallback = mCallback;
    }

    /**
     * Set by the last successful lookup and read by confirm; a later failed or empty lookup keeps
     * the earlier value.
     */
    InventUserInfo inventUserInfo;
    public InventDialog(Context context, int styleResId) {
        super(context, styleResId);
        this.context=context;
        setContentView(R.layout.dialog_invent);

        LinearLayout inventLinearlayout = findViewById(R.id.ll_invent);
        LinearLayout inventResultLinearlayout = findViewById(R.id.invent_result);
        EditText etInvent = findViewById(R.id.et_invent);
        Button button = findViewById(R.id.btn_invent);
        ImageView inventAvatar = findViewById(R.id.iv_invent_avatar);
        TextView tvName = findViewById(R.id.tv_invent_name);
        TextView tvlevel = findViewById(R.id.tv_level);
        Button button_invent_cancel = findViewById(R.id.btn_invent_cancel);
        Button button_invent_confirm = findViewById(R.id.btn_invent_confirm);

        findViewById(R.id.tv_find_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismisses before starting BindInviteAc, so the dialog is already closed when
                // that screen opens.
                context.startActivity(new Intent(context,BindInviteAc.class));
            }
        });

        findViewById(R.id.invent_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Looks up the inviter by the entered code and shows the result panel
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input is rejected, and the request below uses the trimmed
                // text.
                if ("".equals(etInvent.getText().toString().trim())){
                    ToastUtil.toast("请填写邀请人信息");
                    return;
                }
                // The trimmed code is appended to the path; for example, input " AB12 " requests
                // Membership/superior/AB12. The callback is built with the dialog from
                // Utils.LoadingProgress(context).
                HttpManager.get("Membership/superior/"+etInvent.getText().toString().trim()).execute(new ProgressDialogCallBack<InventUserInfo>(Utils.LoadingProgress(context), false, true) {
                    @Override
                    public void onSuccess(InventUserInfo inventUserInfo) {

                        // A null body counts as a wrong code, like a failed request, and the input
                        // panel stays visible.
                        if (inventUserInfo != null){
                            InventDialog.this.inventUserInfo = inventUserInfo;

                            inventResultLinearlayout.setVisibility(View.VISIBLE);
                            inventLinearlayout.setVisibility(View.GONE);

                            // Without an avatar the image view keeps whatever it showed before,
                            // including a previous lookup's avatar.
                            if (inventUserInfo.getAvatar() != null){
                                RequestOptions requestOption = new RequestOptions().transform(new RoundImageLoader(context, 10));
                                Glide.with(context).load(inventUserInfo.getAvatar()).apply(requestOption).into(inventAvatar);
                            }
                            tvName.setText(inventUserInfo.getName());
                            // String.valueOf turns the level into text; an int passed straight to
                            // setText would be taken as a string resource id.
                            tvlevel.setText(String.valueOf(inventUserInfo.getLevel()));
                        }else {
                            ToastUtil.toast("请填写正确的邀请人信息");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtil.toast("请填写正确的邀请人信息");
                    }
                });
            }
        });

        button_invent_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only swaps the panels back; the stored inviter stays until the next successful
                // lookup.
                inventResultLinearlayout.setVisibility(View.GONE);
                inventLinearlayout.setVisibility(View.VISIBLE);

            }
        });

        button_invent_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap params = new HashMap<>();
                // Uses the inviter stored by a successful lookup, the only place in this code that
                // makes the result panel with this button visible. The id is sent as a string.
                params.put("superviorId", "" + inventUserInfo.getId());
                // Whichever success overload the listener calls, the result is the same: a toast,
                // then the callback, then dismiss.
                RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Membership/superior", params, 0, false,false,new RequestResultListener() {
                    @Override
                    public void success(String method, String msg) {
                        super.success(method, msg);
                        ToastUtil.toast("绑定成功!");
                        if (mCallback != null){
                            mCallback.onBindSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void success(String result) {
                        super.success(result);
                        ToastUtil.toast("绑定成功!");
                        if (mCallback != null){
                            mCallback.onBindSuccess();
                        }
                        dismiss();
                    }
                });

            }
        });
    }


}
