/*
 * Shows an ad image in a centred dialog and routes taps on it. The constructor sets the layout, so
 * setData can find and wire the views before show. setData loads the picture with rounded corners
 * and gives it a click handler. A logged-out user is sent to the login route; a logged-in user
 * sets the global home-ad flag, the ad's target is pushed and the dialog closes. show then resizes
 * the window to wrap its content.
 */
package com.lantevan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.AdBean;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.solmera.app.WXApplication;

public class CommentAdDialog extends Dialog {

    public CommentAdDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public CommentAdDialog(final Context context, int styleResId) {
        super(context, styleResId);
        setContentView(R.layout.dialog_home_ad);
        // Outside taps do not close the dialog, so it is closed by its own views or by the back
        // key.
        setCanceledOnTouchOutside(false);
    }

    public void setData(Context context,AdBean bean){
        ImageView ivAdCenter=this.findViewById(R.id.iv_ad_center);
        // The corner radius is the value DensityUtils.dip2px returns for 10 with this context.
        Glide.with(context).load(bean.getPicUrl()).transform(new RoundedCorners(DensityUtils.dip2px(context,10))).into(ivAdCenter);
        ivAdCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!HJAppManager.getInstance().isAppLogin){
                    // Needs an Activity context, since the cast throws for any other Context; the
                    // dialog stays open while the login route is shown.
                    HJRouteManager.getInstance().presentAppRoute((Activity) context,"weex?js=login");
                }else {
                    WXApplication.isHomeAdADialogShowed = true;
                    Utils.push(context,bean.getTarget().getType(),bean.getTarget().getValue());
                    dismiss();
                }

            }
        });
        // The close view only dismisses, without setting the home-ad flag.
        this.findViewById(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(), once the window is showing, so
        // centring and wrap-content sizing apply to the displayed dialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        //窗口的宽和高
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zeroing the decor view padding keeps any padding from the window style from surrounding
        // the wrap-content image.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
