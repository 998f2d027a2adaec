/*
 * Builds a product share poster in a dialog and offers saving, link copying, sharing and image
 * download. setData must be called after construction. It picks one of three layouts (a special
 * offer running now, goods free for juniors, or neither), loads the product image and the user
 * avatar, chooses between a server code image and a locally generated QR code, and installs every
 * button listener. savePoster renders the poster view to a bitmap for the gallery, and
 * saveProductPic downloads all product images on a worker thread and saves them together. The
 * save, copy and both share buttons each record an analytics event first.
 */
package com.lantevan.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.hjshop.R;
import com.lantevan.interfaces.OnSuccessInterface;
import com.lantevan.modal.GoodsDetailsBean;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.ShareDataBlack;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DateUtil;
import com.lantevan.util.FileUtils;
import com.lantevan.util.FollowIosToast;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.QrcodeUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.WXUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutionException;

public class PosterDialog extends Dialog {
    private Context mContext;

    /**
     * The delegated constructor has already set mContext and inflated the layout, so setData can
     * look up views right away.
     */
    public PosterDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
    }

    /**
     * Does nothing when goodsDetailsBean is null. When wx is 1, the server code image replaces the
     * local QR code. A null shareDataBlack leaves the coin line as the layout defines it. Calling
     * this again re-binds every listener.
     */
    public void setData(final GoodsDetailsBean goodsDetailsBean, final int wx, ShareDataBlack shareDataBlack) {

        final HJUser hjUser = DBUtil.getUserInfo();

        if (goodsDetailsBean != null) {
            String goodsName = String.format(mContext.getResources().getString(R.string.text_space_frist), goodsDetailsBean.getName());
            TextView tvPrice = findViewById(R.id.tv_price);
            TextView tvMarketPrice = findViewById(R.id.tv_market_price);
            TextView tvAds = findViewById(R.id.tv_ads);
            TextView tvQrcodeText = findViewById(R.id.tv_qrcode_text);
            TextView tvLabelType = findViewById(R.id.tv_label_type);
            LinearLayout llSpecial = findViewById(R.id.ll_special);
            LinearLayout llNew = findViewById(R.id.ll_new);
            LinearLayout llNormal = findViewById(R.id.ll_normal);
            LinearLayout llDownloading = findViewById(R.id.ll_downloading);
            TextView tvBlackCoinBack = findViewById(R.id.tv_black_coin_back);
            if (shareDataBlack != null) {
                if (goodsDetailsBean.isIsFreeForJunior()) {
                    tvBlackCoinBack.setVisibility(View.GONE);
                } else {
                    tvBlackCoinBack.setVisibility(View.VISIBLE);
                    // The coin amount is blank when Utils.BlackCoinFormate returns "0"; otherwise
                    // getBlackGoldAmt() divided by 10000 is shown. The yearly figure is parsed
                    // with Integer.valueOf, which throws on a non-numeric string, and is then
                    // passed to Utils.getBigDecimal with 100.
                    tvBlackCoinBack.setText("下单可获碎片" + (Utils.BlackCoinFormate(shareDataBlack.getBlackGoldAmt()).equals("0") ? "" : shareDataBlack.getBlackGoldAmt() / 10000) + "，预估全年收益" + Utils.getBigDecimal(Integer.valueOf(shareDataBlack.getFullYearEarning()), 100) + "元");
                }
            }
            // These price texts are defaults; the offer branch below overwrites the price. The
            // market price is drawn with a strike-through.
            tvPrice.setText("" + PriceUtil.getPriceText(goodsDetailsBean.getDefaultSKU().getSalesPrice()));
            tvMarketPrice.setText("￥" + PriceUtil.getPriceText(goodsDetailsBean.getDefaultSKU().getMarketPrice()));
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextView tvPosterTitle = findViewById(R.id.tv_poster_title);
            TextView tvNewPrice = findViewById(R.id.tv_new_price);
            TextView tvNewMarketPrice = findViewById(R.id.tv_new_market_price);
            TextView tvNewReturn = findViewById(R.id.tv_new_return);
            Date now = new Date();
            // Offer times are in seconds, so the current millisecond time is divided by 1000. Both
            // bounds are exclusive. For example, with start 1000 and end 2000, a time of 1500000
            // ms becomes 1500 and counts as an offer, but exactly 2000 does not.
            boolean isSpecialOffer = goodsDetailsBean.getLatestSpecialOffer() != null && now.getTime() / 1000 > goodsDetailsBean.getLatestSpecialOffer().getStartTime() && now.getTime() / 1000 < goodsDetailsBean.getLatestSpecialOffer().getEndTime();
            if (isSpecialOffer) {
                llSpecial.setVisibility(View.VISIBLE);
                llNormal.setVisibility(View.VISIBLE);
                llNew.setVisibility(View.GONE);
                tvPosterTitle.setText("为你优选  享极致底价");
                tvAds.setText("价格超低，限时抢，去买！");
                tvQrcodeText.setText("扫码限时抢购价");
                tvLabelType.setText("秒杀价");
                tvPrice.setText(PriceUtil.getPriceText(goodsDetailsBean.getLatestSpecialOffer().getPrice()));
                TextView tvEndTime = findViewById(R.id.tv_end_time);
                // The end time is converted from seconds back to milliseconds before formatting.
                tvEndTime.setText(DateUtil.getDateToString(Long.parseLong(String.valueOf(goodsDetailsBean.getLatestSpecialOffer().getEndTime())) * 1000, "yyyy年MM月dd日 HH时mm分") + "结束");
            } else if (goodsDetailsBean.isIsFreeForJunior()) {
                llSpecial.setVisibility(View.GONE);
                llNormal.setVisibility(View.GONE);
                llNew.setVisibility(View.VISIBLE);
                tvNewPrice.setText(PriceUtil.getPriceText(goodsDetailsBean.getDefaultSKU().getSalesPrice()));
                tvNewMarketPrice.setText("¥" + PriceUtil.getPriceText(goodsDetailsBean.getDefaultSKU().getMarketPrice()));
                tvNewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The return amount shown is the same sales price as tvNewPrice.
                tvNewReturn.setText(PriceUtil.getPriceText(goodsDetailsBean.getDefaultSKU().getSalesPrice()));
                tvPosterTitle.setText("0元升级合伙人 享受分享赚收益");
                tvAds.setText("这个商品不要钱？买它！");
                tvQrcodeText.setText("扫码立享免单");
            } else {
                llNormal.setVisibility(View.VISIBLE);
                llNew.setVisibility(View.GONE);
                llSpecial.setVisibility(View.GONE);
                tvPosterTitle.setText("为你优选  享极致底价");
                tvAds.setText("这款商品超棒，快来看！");
                tvQrcodeText.setText("扫码立享合伙人价");
                tvLabelType.setText("合伙人价");
            }

            final LinearLayout llDetails = findViewById(R.id.iv_goods_img);
            // The first entry of getImages, with a style suffix appended, is loaded into a 375×375
            // target. An empty list throws here. The bitmap is set as the container's background
            // when it arrives.
            Glide.with(mContext).asBitmap().load(goodsDetailsBean.getImages().get(0) + "?x-oss-process=style/list").into(new SimpleTarget<Bitmap>(375, 375) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    BitmapDrawable background = new BitmapDrawable(resource);
                    llDetails.setBackground(background);
                }
            });

            TextView tvGoodsPositerName = findViewById(R.id.tv_goods_poster_name);
            tvGoodsPositerName.setText(goodsDetailsBean.getName());
            final ImageView ivAvatar = findViewById(R.id.iv_avatar);
            TextView tvFromInvent = findViewById(R.id.tv_from_invent);
            String shareUrl = "https://h5.shop.example/#/detail?goodsId=" + goodsDetailsBean.getId();

            if (hjUser != null) {
                Glide.with(mContext).load(hjUser.getAvatar() + "?x-oss-process=style/list").placeholder(R.mipmap.default_avatar).into(ivAvatar);
                tvFromInvent.setText("来自" + hjUser.getName() + "的推荐");
            }
            // Without a user, memberId stays empty, so the link ends in fromMid= with no value. A
            // user whose member id is null produces the text "null".
            String memberId = "";
            if (hjUser != null) {
                memberId = hjUser.getMemberId();
            }
            // The local QR code is generated at 600×600 every time, even when the server image is
            // shown instead.
            Bitmap qrCode = QrcodeUtil.createQRImage("https://h5.shop.example/#/detail?goodsId=" + goodsDetailsBean.getId() + "&fromMid=" + memberId, 600, 600, null);
            ImageView imageView = findViewById(R.id.iv_qrcode);
            // In that case the server image is loaded from the URL that getWXAppImage builds, and
            // the local QR bitmap is not used.
            if (wx == 1 && getWXAppImage(goodsDetailsBean) != "") {
                Glide.with(mContext).asBitmap().load(getWXAppImage(goodsDetailsBean)).into(imageView);
            } else {
                imageView.setImageBitmap(qrCode);
            }

            findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.ll_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is recorded before the permission request, so it is counted even
                    // when permission is refused.
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("type", "save");
                    MobclickAgent.onEventObject(mContext, "Button-share", paramMap);
                    new RxPermissions((FragmentActivity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                        if (b) {
                            // savePoster dismisses the dialog itself, so the following dismiss is
                            // a second call on an already closed dialog.
                            savePoster(true);
                            dismiss();
                        } else {
                            ToastUtil.toast("获取存储权限失败");
                        }
                    });
                }
            });
            findViewById(R.id.ll_copy_link).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("type", "copy");
                    MobclickAgent.onEventObject(mContext, "Button-share", paramMap);
                    // The user is read again at click time, so the copied link reflects the login
                    // state at the moment of copying, not when setData ran.
                    HJUser hjUser = DBUtil.getUserInfo();
                    String memberId = "";
                    if (hjUser != null) {
                        memberId = hjUser.getMemberId();
                    }
                    String shareUrl = "https://h5.shop.example/#/detail?goodsId=" + goodsDetailsBean.getId() + "&fromMid=" + memberId;
                    ClipBoardUtil.copy(mContext, shareUrl);

                    SPUtils.getInstance().putNoShow(shareUrl);
                    ToastUtil.toast("复制链接成功");
                }
            });
            // Unlike the copy action, both share actions use the user captured when setData ran.
            final HJUser shareUser = hjUser;
            findViewById(R.id.ll_share_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("type", "wechat");
                    MobclickAgent.onEventObject(mContext, "Button-share", paramMap);
                    // A 200×200 thumbnail is requested, and sharing happens only once it loads.
                    // Meanwhile the dismiss after this call closes the dialog at once. If loading
                    // fails, SimpleTarget's default failure handling does nothing, so no share
                    // happens.
                    Glide.with(mContext).asBitmap().load(goodsDetailsBean.getImages().get(0) + "?x-oss-process=style/list").into(new SimpleTarget<Bitmap>(200, 200) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            String memberId = "";
                            if (shareUser != null) {
                                memberId = shareUser.getMemberId();
                            }
                            String shareUrl = "https://h5.shop.example/#/detail?goodsId=" + goodsDetailsBean.getId() + "&fromMid=" + memberId;
                            // The final argument, 0 here and 1 for the timeline button, is the
                            // only difference between the two share calls.
                            WXUtil.shareWeb(mContext, shareUrl, goodsDetailsBean.getName(), goodsDetailsBean.getDepict(), resource, 0);
                            dismiss();
                        }
                    });
                    dismiss();
                }
            });
            findViewById(R.id.ll_share_wx_timeline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("type", "wechatTimeLine");
                    MobclickAgent.onEventObject(mContext, "Button-share", paramMap);
                    Glide.with(mContext).asBitmap().load(goodsDetailsBean.getImages().get(0) + "?x-oss-process=style/list").into(new SimpleTarget<Bitmap>(200, 200) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            String memberId = "";
                            if (shareUser != null) {
                                memberId = shareUser.getMemberId();
                            }
                            String shareUrl = "https://h5.shop.example/#/detail?goodsId=" + goodsDetailsBean.getId() + "&fromMid=" + memberId;
                            WXUtil.shareWeb(mContext, shareUrl, goodsDetailsBean.getName(), goodsDetailsBean.getDepict(), resource, 1);
                            dismiss();
                        }
                    });
                    dismiss();
                }
            });
            // This download action records no analytics event. It saves the poster with false,
            // which also dismisses the dialog, and then starts the product image download, which
            // carries on in its own thread.
            llDownloading.setOnClickListener(v -> {
                new RxPermissions((FragmentActivity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                    if (b) {
                        savePoster(false);
                        saveProductPic(goodsDetailsBean.getImages());
                    } else {
                        ToastUtil.toast("获取存储权限失败");
                    }
                });
            });
        }
    }


    /**
     * Inflates dialog_poster, so either constructor leaves the views ready for setData.
     */
    public PosterDialog(Context context, int style) {
        super(context, style);
        this.mContext = context;
        setContentView(R.layout.dialog_poster);
    }

    /**
     * Builds the code-image URL: the JSON parameter holds goodsId and, when known, memberId,
     * followed by type=1. It returns an empty string only for a null argument.
     */
    public String getWXAppImage(GoodsDetailsBean goodsDetailsBean) {
        if (goodsDetailsBean != null) {
            String shareUrl = "https://api-prod.shop.example/api/v1/android/Wechat/wxacodeunlimit";
            String type = "&type=1";
            Map map = new HashMap<>();
            map.put("goodsId", goodsDetailsBean.getId());
            HJUser hjUser = DBUtil.getUserInfo();
            if (hjUser != null && hjUser.getMemberId() != null) {
                map.put("memberId", hjUser.getMemberId());
            }
            JSONObject jobj = new JSONObject(map);
            String url = shareUrl + "?jsonParam=" + jobj + type;
            return url;
        } else {
            return "";
        }

    }

    /**
     * Captures the cl_poster view and passes the flag straight to FileUtils.savePotoToGallery. It
     * dismisses the dialog before destroying the drawing cache.
     */
    public void savePoster(boolean toast) {
        View view = findViewById(R.id.cl_poster);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null || "".equals(bitmap)) {
            // No drawing cache: render the view into a new bitmap
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Measuring with EXACTLY specs at the current size and laying out at the current
            // position keeps the geometry unchanged before the view is drawn onto the canvas.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());

            view.draw(canvas);
        }
        FileUtils.savePotoToGallery(mContext, bitmap, toast);
        dismiss();
        view.destroyDrawingCache();

    }

    /**
     * Returns the Vector at once while the worker thread fills it later, so a caller may find it
     * still empty.
     */
    public Vector<Bitmap> saveProductPic(List<String> urls) {
        Vector<Bitmap> savePic = new Vector<>();
        new Thread(() -> {

            for (int i = 0; i < urls.size(); i++) {
                try {
                    // The blocking get() is why this loop runs off the main thread. Each image is
                    // fetched at its original size. A failed or interrupted download is logged and
                    // skipped, so fewer bitmaps than URLs may be saved.
                    savePic.add(Glide.with(mContext).asBitmap().load(urls.get(i)).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

            }
            // Saving starts only after the loop, once every URL has either loaded or failed.
            FileUtils.savePhotoToGallery(mContext, savePic, new OnSuccessInterface() {
                @Override
                public void success() {
                    // This callback runs on the worker thread, which has no Looper, so the toast
                    // is posted to the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> FollowIosToast.myToastWithImg("下载完成", 3));
                }

                @Override
                public void errors() {

                }
            });
        }).start();

        return savePic;
    }

    public void ToastSuccess() {

    }

}
