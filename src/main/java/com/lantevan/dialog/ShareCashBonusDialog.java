/*
 * Builds a share poster dialog for a cash bonus. The bonus constructor fills the poster with the
 * stored user's avatar and name, the bonus amounts and texts, and a QR code drawn from the bonus's
 * QR URL. The two share buttons capture the poster view as a bitmap with getViewBitmap, hand it to
 * WXUtil, then free the drawing cache and close. The save button first asks for storage
 * permissions and then writes the poster to the gallery through savePoster.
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

import com.lantevan.hjshop.R;
import com.lantevan.modal.BonusBean;
import com.lantevan.modal.GoodsDetailsBean;
import com.lantevan.modal.HJUser;
import com.lantevan.util.DBUtil;
import com.lantevan.util.FileUtils;
import com.lantevan.util.QrcodeUtil;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.WXUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ShareCashBonusDialog extends Dialog {

    private Context mContext;

    String mShareUrl = "http://h5.shop.example/#/inviteOpen";

    public void setShareUrl(String shareUrl) {
        Log.d("url___",shareUrl);
        mShareUrl = shareUrl;
    }

    /**
     * Only sets the layout; the bonus constructor below binds data and listeners and relies on
     * this layout already being set.
     */
    public ShareCashBonusDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.dialog_share_cash_bonus);
    }

    public ShareCashBonusDialog(Context mContext, BonusBean bonusBean) {
        this(mContext, R.style.CommonBottomDialogStyle);

        ImageView iv_share_invent_avatar = (ImageView) findViewById(R.id.iv_share_invent_avatar);
        TextView tv_share_invent_nickname = (TextView) findViewById(R.id.tv_share_invent_nickname);
        ImageView iv_share_invent_code = (ImageView) findViewById(R.id.iv_share_invent_code);
        TextView tv_bonus_amount = (TextView) findViewById(R.id.tv_bonus_amount);
        TextView tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);
        TextView tv_fulyear_amount = (TextView) findViewById(R.id.tv_fulyear_amount);
        TextView tv_bottom_1 = (TextView) findViewById(R.id.tv_bottom_1);
        TextView tv_bottom_2 = (TextView) findViewById(R.id.tv_bottom_2);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
      // With no stored user, the avatar and nickname keep their layout defaults. The avatar loads
      // with a placeholder and is cropped to a circle.
      HJUser hjUser = DBUtil.getUserInfo();
        if(hjUser!=null){
            Glide.with(mContext)
                    .load(hjUser.getAvatar())
                    .placeholder(R.mipmap.ic_face)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_share_invent_avatar);
            tv_share_invent_nickname.setText(hjUser.getName());


        }
        tv_bonus_amount.setText(bonusBean.getTodayBonusAmt());
        tv_total_amount.setText(bonusBean.getTotalBonusAmt());
        tv_fulyear_amount.setText(bonusBean.getFullYearBonusAmt());
        tv_bottom_1.setText(bonusBean.getBottomText1());
        tv_bottom_2.setText(bonusBean.getBottomText2());
        tv_title.setText(bonusBean.getTitle());
        // The QR code is rendered at 600 by 600 pixels from the bonus's QR URL.
        Bitmap bitmap = QrcodeUtil.createQRImage(bonusBean.getQrcodeUrl(), 600, 600, null);
        iv_share_invent_code.setImageBitmap(bitmap);
        findViewById(R.id.ll_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button passes 2 to sharePureImage and the timeline button passes 1. The
                // drawing cache is destroyed only after sharing, because getViewBitmap may return
                // the cache bitmap itself.
                WXUtil.sharePureImage(mContext, getViewBitmap(findViewById(R.id.cl_poster)), 2);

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
                // The cast requires a FragmentActivity context; tapping save on a dialog built
                // with any other context throws ClassCastException.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M
                                savePoster(findViewById(R.id.cl_poster));
                                dismiss();


                            } else {
                                ToastUtil.toast("获取存储权限失败");
                            }
                        });
            }
        });

    }

    /**
     * Captures the view the same way getViewBitmap does, saves the result through FileUtils, then
     * frees the drawing cache.
     */
    public void savePoster(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (null == bitmap || "".equals(bitmap)) {
            bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    view.getHeight(), View.MeasureSpec.EXACTLY));

            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX()
                    + view.getMeasuredWidth(), (int) view.getY()
                    + view.getMeasuredHeight());

            view.draw(canvas);
        }
        FileUtils.savePotoToGallery(mContext, bitmap, true);
        view.destroyDrawingCache();
    }

    /**
     * Returns the view's drawing cache when one can be built. Otherwise it re-measures and re-lays
     * out the view at its current size and position, then draws it into a new ARGB_8888 bitmap. A
     * zero width or height makes Bitmap.createBitmap throw.
     */
    public Bitmap getViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        if (null == bitmap || "".equals(bitmap)) {
            bitmap = Bitmap.createBitmap(v.getWidth(),
                    v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    v.getHeight(), View.MeasureSpec.EXACTLY));

            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX()
                    + v.getMeasuredWidth(), (int) v.getY()
                    + v.getMeasuredHeight());

            v.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Returns a fixed mini-program code address when a bean is given and an empty string for null;
     * the bean's contents are not read.
     */
    public String getWXAppImage(GoodsDetailsBean goodsDetailsBean) {
        String wxImage = "";
        if (goodsDetailsBean != null) {
            wxImage = "https://testh5.shop.example/Wechat/wxacodeunlimit?jsonParam=pages/home/main";
        }

        return wxImage;
    }


}
