/*
 * A bottom share dialog: the caller stores a title, text, image URL and page URL with
 * setSharedInfo, may hide any of the three action rows with the gone methods, and then shows it.
 * The two WX rows load the image through Glide as a bitmap and pass it with the stored fields to
 * WXUtil.shareWeb, with scene 0 for the chat row and 1 for the timeline row. They close the dialog
 * only once that bitmap arrives. The copy row puts the page URL on the clipboard, records it
 * through SPUtils.putNoShow, toasts and closes.
 */
package com.lantevan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantevan.hjshop.R;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.WXUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareDialog extends Dialog {

    private static IWXAPI wxapi;
    private String mTitle;
    private String mText;
    private String mImgurl;
    private String mWeburl;
    private Context mContext;
    private LinearLayout ll_share_wx,ll_share_wx_timeline,ll_copy_link;

    /**
     * The fields are read when a row is clicked, not when they are set, so this can be called
     * before or after show(). Any field left unset is passed on as null.
     */
    public void setSharedInfo(String title, String text, String imgurl, String weburl) {
        mTitle = title;
        mText = text;
        mImgurl = imgurl;
        mWeburl = weburl;
    }

    /**
     * GONE removes the row from the layout so it takes no space. The rows are found in the
     * constructor, so these methods work on any instance; the null check covers a layout that
     * lacks the id.
     */
    public void goneWX(){
        if(ll_share_wx != null){
            ll_share_wx.setVisibility(View.GONE);
        }
    }
    public void goneTimeLine(){
        if(ll_share_wx_timeline != null){
            ll_share_wx_timeline.setVisibility(View.GONE);
        }
    }
    public void goneCopy(){
        if(ll_copy_link != null){
            ll_copy_link.setVisibility(View.GONE);
        }
    }
    /**
     * The context must be an Activity, because setViewLocation casts it. setContentView has to run
     * before the findViewById calls and before setViewLocation adjusts the window.
     */
    public ShareDialog(final Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
        setContentView(R.layout.dialog_share);
        ll_share_wx = (LinearLayout)findViewById(R.id.ll_share_wx);
        ll_share_wx_timeline = (LinearLayout)findViewById(R.id.ll_share_wx_timeline);
        ll_copy_link = (LinearLayout)findViewById(R.id.ll_copy_link);
        setViewLocation();
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ll_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 200x200 target asks Glide for a bitmap of that size. If the load fails,
                // onResourceReady never runs, so nothing is shared and the dialog stays open.
                Glide.with(mContext).asBitmap().load(mImgurl).into(new SimpleTarget<Bitmap>(200,200) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXUtil.shareWeb(mContext, mWeburl, mTitle, mText, resource, 0);
                        dismiss();
                    }
                });
            }
        });
        findViewById(R.id.ll_share_wx_timeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same flow as the chat row, but with a larger 375x375 bitmap and
                // scene 1.
                Glide.with(mContext).asBitmap().load(mImgurl).into(new SimpleTarget<Bitmap>(375,375) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXUtil.shareWeb(mContext, mWeburl, mTitle, mText, resource, 1);
                        dismiss();
                    }
                });
            }
        });
        findViewById(R.id.ll_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipBoardUtil.copy(mContext,mWeburl);
                // The copied URL is also recorded in SPUtils, the same copy-and-record pairing
                // that the poster dialog uses.
                SPUtils.getInstance().putNoShow(mWeburl);
                ToastUtil.toast("复制链接成功");
                dismiss();
            }
        });
    }

    /**
     * The screen height comes from the Activity's default display. The window is set to x 0, y
     * equal to that height, full width and content height. onWindowAttributesChanged applies the
     * edited params to the window.
     */
    private void setViewLocation() {
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(d);
        int height = d.heightPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = height;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }
}
