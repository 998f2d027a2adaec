/*
 * Shows an ad dialog whose taps route the user according to login state. The constructor inflates
 * the layout and makes the window centred and wrap-content up front, so setData can wire the views
 * before show. Tapping the ad sends a logged-out user to the login route. For a logged-in user it
 * sets the global home-ad flag, pushes the ad's nested target and closes. The close view also sets
 * the flag before closing.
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
import com.lantevan.modal.HomeAdBean;
import com.lantevan.util.Utils;
import com.solmera.app.WXApplication;

public class HomeAdDialog extends Dialog {

    public HomeAdDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public void setData(Context context,HomeAdBean bean){
        ImageView ivAdCenter=this.findViewById(R.id.iv_ad_center);
        ivAdCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!HJAppManager.getInstance().isAppLogin){
                    // Needs an Activity context, or the cast throws; the dialog stays open
                    // meanwhile.
                    HJRouteManager.getInstance().presentAppRoute((Activity) context,"weex?js=login");
                }else {
                    WXApplication.isHomeAdADialogShowed = true;
                    // The pushed type and value come from the target two levels deep in the bean.
                    Utils.push(context,bean.getTarget().getTarget().getType(),bean.getTarget().getTarget().getValue());
                    dismiss();
                }

            }
        });
        this.findViewById(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing also counts as the ad having been shown, so the flag is set here too.
                WXApplication.isHomeAdADialogShowed = true;
                dismiss();
            }
        });
    }

    public HomeAdDialog(final Context context, int styleResId) {
        super(context, styleResId);
        setContentView(R.layout.dialog_home_ad);
        setCanceledOnTouchOutside(false);
        // The window is sized in the constructor, so show needs nothing beyond super.show().
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        //窗口的宽和高
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
