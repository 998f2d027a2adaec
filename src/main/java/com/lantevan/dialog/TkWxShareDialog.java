/*
 * Shows a bottom dialog that shares one image file to WeChat, either to a chat or to Moments,
 * depending on the target passed in. The file is either given directly or made in the constructor
 * by saving the passed view through ShareToolUtil. onCreate picks the icon and title from the
 * target and wires the share button to NativeShareUtil. getViewBitmap renders any view into a
 * bitmap, drawing it by hand when the drawing cache yields nothing.
 */
package com.lantevan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.util.share.NativeShareUtil;
import com.lantevan.util.share.ShareToolUtil;

import java.io.File;

public class TkWxShareDialog extends Dialog {

    private View saveView;

    /**
     * Target codes compared in onCreate; any value other than TARGET_WECHAT is handled as Moments,
     * both for the icon and title and for the share call.
     */
    public static final int TARGET_WECHAT = 0;
    public static final int TARGET_WECHAT_CIRCLE = 1;

    private Context context;
    private File shareFile;
    private Activity mActivity;

    public TkWxShareDialog(Activity context, int target, File shareFile) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.mActivity = context;
        this.target = target;

        this.shareFile = shareFile;
    }

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException. The picture is saved right here in the constructor, before the dialog is
     * shown, and the resulting file is what the share button sends.
     */
    public TkWxShareDialog(Context context, int target, View saveView) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.mActivity = (Activity) context;
        this.target = target;
        this.saveView = saveView;
        this.shareFile = ShareToolUtil.saveSharePic(context, saveView, false);
    }

    /**
     * Declared after the constructors but assigned by both, before onCreate reads it.
     */
    private int target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tk_wx_share);
        ImageView imgIcon = findViewById(R.id.img_icon);
        TextView tvTitle = findViewById(R.id.tv_title);

        imgIcon.setImageResource(target == TARGET_WECHAT ? R.mipmap.icon_wechat : R.mipmap.icon_wechat_circle);
        tvTitle.setText(target == TARGET_WECHAT ? "去微信分享" : "去朋友圈分享");

        TextView tvShare = findViewById(R.id.tv_share);

        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        // The dialog is dismissed right after the share call is made, whatever the share does
        // afterwards.
        tvShare.setOnClickListener(v -> {
            if (target == TARGET_WECHAT) {
                NativeShareUtil.getInstance(mActivity).shareWeChatFriend(shareFile, true);
            } else {
                NativeShareUtil.getInstance(mActivity).shareWeChatMoment(shareFile);
            }
            dismiss();
        });
    }

    public Bitmap getViewBitmap(View v) {

        //启用DrawingCache并创建位图
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        // Fallback when the drawing cache returns null: the view is drawn into a new ARGB_8888
        // bitmap of its current size, and a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        if (null == bitmap || "".equals(bitmap)) {
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            //测量宽高
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            //布局位置
            v.layout((int) v.getX(), (int) v.getY(),
                    (int) v.getX() + v.getMeasuredWidth(),
                    (int) v.getY() + v.getMeasuredHeight());
            //画入画布
            v.draw(canvas);
        }
        return bitmap;
    }
}
