/*
 * Shows a poster dialog for inviting others, with the stored user's avatar, name and a code image
 * fetched from a server using the member id as a JSON query parameter. The one-argument
 * constructor first delegates to the two-argument one, which inflates the layout, so the view
 * lookups that follow find their views. The two share buttons capture the poster view as a bitmap
 * through getViewBitmap and pass it to WXUtil. The save button requests storage permissions and
 * then calls savePoster, and each share, granted save or close action then dismisses the dialog.
 */
package com.lantevan.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HJUser;
import com.lantevan.util.DBUtil;
import com.lantevan.util.FileUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.WXUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

public class InvtentViewDialog extends Dialog {
    private Context mContext;
    String mShareUrl = "http://h5.shop.example/#/inviteOpen";
    public void setShareUrl(String shareUrl) {
        Log.d("url___", shareUrl);
        mShareUrl = shareUrl;
    }

    public InvtentViewDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
        // These lookups only work because the delegated constructor has already called
        // setContentView with the poster layout.
        ImageView ivHeader = findViewById(R.id.iv_header);
        TextView tvNike = findViewById(R.id.tv_nike);
        ImageView ivCode = findViewById(R.id.iv_code);
        // Without a stored user the avatar, name and code image keep whatever the layout defines.
        HJUser hjUser = DBUtil.getUserInfo();
        if (hjUser != null) {
            // Glide loads asynchronously, so the placeholder shows until the avatar arrives, and
            // the avatar is cropped to a circle.
            Glide.with(context).load(hjUser.getAvatar()).placeholder(R.mipmap.ic_face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeader);
            tvNike.setText(hjUser.getName());
            HJUser hjUser2 = DBUtil.getUserInfo();
            // The code image is requested only when a member id exists, because that id is the
            // only entry in the JSON parameter. fastjson's toString serialises the map into the
            // query string, and type=3 follows it.
            if (hjUser2 != null && hjUser2.getMemberId() != null) {
                Map map = new HashMap<>();
                map.put("memberId", hjUser2.getMemberId());
                JSONObject jobj = new JSONObject(map);
                Glide.with(context).load("https://api-prod.shop.example/api/v1/android/Wechat/wxacodeunlimit?jsonParam=" + jobj + "&type=3").into(ivCode);
            }
        }

        findViewById(R.id.ll_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster is captured at click time, so it holds only the images Glide has
                // finished loading by then. The last argument is 2 here and 1 for the timeline
                // button, which is all that tells the two calls apart.
                WXUtil.sharePureImage(mContext, getViewBitmap(findViewById(R.id.cl_poster)), 2);
                // Drops the drawing cache that getViewBitmap enabled and built.
                findViewById(R.id.cl_poster).destroyDrawingCache();
                dismiss();
            }
        });
        findViewById(R.id.ll_share_wx_timeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXUtil.sharePureImage(mContext, getViewBitmap(findViewById(R.id.cl_poster)), 1);
                findViewById(R.id.cl_poster).destroyDrawingCache();
                dismiss();
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ll_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the dialog to have been created with a FragmentActivity context.
                // RxPermissions emits true only when both storage permissions are granted.
                new RxPermissions((FragmentActivity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                    if (b) {
                        savePoster(findViewById(R.id.cl_poster));
                        dismiss();
                    }else {
                        // On refusal only a toast is shown, and the dialog stays open.
                        ToastUtil.toast("获取存储权限失败");
                    }
                });
            }
        });
    }

    public InvtentViewDialog(Context context, int style) {
        super(context, style);
        this.mContext = context;
        setContentView(R.layout.invite_vip_poster);
    }
    /**
     * Captures the given view into a bitmap, saves it to the gallery through FileUtils with true
     * as the last argument, then frees the drawing cache.
     */
    public void savePoster(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null || "".equals(bitmap)) {
            // No drawing cache: render the view into a new bitmap
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Measuring with EXACTLY specs at the current size and laying out at the current
            // position leaves the view's geometry as it is, so the drawing matches the screen. A
            // view with zero width or height makes createBitmap throw before this point.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());

            view.draw(canvas);
        }
        FileUtils.savePotoToGallery(mContext, bitmap, true);
        view.destroyDrawingCache();
    }
    /**
     * Performs the same capture as savePoster but returns the bitmap. The drawing cache stays
     * enabled here, so callers destroy it after use, as both share listeners do.
     */
    public Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null || "".equals(bitmap)) {
            // No drawing cache: render the view into a new bitmap
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());

            view.draw(canvas);
        }
        return bitmap;
    }
}
