/*
 * Shows a centered waiting dialog that plays an animated GIF from resources and cannot be closed
 * by tapping outside it.
 */
package com.lantevan.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lantevan.hjshop.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WaitBlackJieDialog extends Dialog {
    private Context mContext;

    public WaitBlackJieDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_wait_black_jie);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;//透明度 范围 0.0-1.0 1.0完全不透明,0.0f完全透明
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The window takes 80% of the screen width and 25% of its height, each truncated; a 1080
        // by 1920 screen gives 864 by 480 pixels.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        params.height = (int) (displayMetrics.heightPixels * 0.25);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        GifImageView gifImageView= (GifImageView)findViewById(R.id.gifImageView);
        //既然是Drawable 那么setBackgroundDrawable 和 setImageDrawable都支持咯
        try {
            GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.mipmap.ic_wait_order);
            gifImageView.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
