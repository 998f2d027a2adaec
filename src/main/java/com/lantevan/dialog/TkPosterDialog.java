/*
 * A bottom dialog that renders a goods poster in the view cl_poster: image, title, two prices and
 * a QR code. A 4-column grid offers four actions: share to chat, share to moments, save the image,
 * and copy text or a link. For channel 0, two chained requests fetch a token and then the copy
 * text, whose URL fills the QR code, and the text actions wait for that. For other channels the QR
 * code is drawn at once from the coupon click URL. Sharing renders cl_poster to a file, copies
 * text, dismisses, and then hands the file to TkWxShareDialog or NativeShareUtil.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.adapter.PosterMenuAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.modal.TkCopyText;
import com.lantevan.modal.TkHomeGoodsDetail;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.FileUtils;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.QrcodeUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.share.NativeShareUtil;
import com.lantevan.util.share.ShareToolUtil;
import com.bumptech.glide.Glide;
import com.zh.networkframe.impl.RequestResultListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TkPosterDialog extends Dialog {

    /**
     * This is a field because loadCopyText fills it from a network callback after initView has
     * finished.
     */
    private ImageView img_qrcode;
    private TkHomeGoodsDetail goodsDetail;
    /**
     * Only the three-argument constructor sets this; the share actions pass it on.
     */
    private FragmentActivity activity;
    /**
     * 0 selects the token and copy-text flow; any other value selects the coupon-link flow.
     */
    private int channel = 0;
    /**
     * This stays null until the loadCopyText request succeeds. Until then, channel 0 actions 0, 1
     * and 3 show a not-loaded toast instead of acting.
     */
    private TkCopyText copyText;
    private PosterMenuAdapter adapter;

    public TkPosterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TkPosterDialog(FragmentActivity activity, TkHomeGoodsDetail goodsDetail, int channel) {
        this(activity, R.style.CommonBottomDialogStyle);
        this.activity = activity;
        this.goodsDetail = goodsDetail;
        this.channel = channel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tk_poster);
        initView();
    }

    private void initView() {
        ImageView img_goods = findViewById(R.id.img_goods);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_old_price = findViewById(R.id.tv_old_price);
        TextView tv_final_price = findViewById(R.id.tv_final_price);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        RecyclerView rv_menu = findViewById(R.id.rv_menu);
        img_qrcode = findViewById(R.id.img_qrcode);

        rv_menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new PosterMenuAdapter(getContext(), channel);
        // The four items are the action ids 0 to 3 in order, so each click position in the
        // switches below equals its action id.
        adapter.replaceList(Arrays.asList(0, 1, 2, 3));
        rv_menu.setAdapter(adapter);

        if (channel == 0) {
            // The request chain starts here; its result arrives later on the callback and sets
            // copyText.
            loadTkl();
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
                @Override
                public void OnItemClick(RecyclerViewHolder holder, int position, List mList) {
                    switch (position) {
                        case 3://复制文案
                            if (copyText == null) {
                                ToastUtil.toast("文案未加载");
                                return;
                            }
                            // The server text marks line breaks with <br />, which become newlines
                            // for the clipboard; for example, "a<br />b" becomes "a\nb". The
                            // follow-up dialog gets the original HTML for Html.fromHtml.
                            String text = copyText.getWenan().replaceAll("<br />", "\n");
                            ClipBoardUtil.copy(getContext(), text);
                            SPUtils.getInstance().putNoShow(text);
                            // This dialog closes before the text dialog opens, so only one of them
                            // is on screen.
                            dismiss();
                            new TkCopyShareDialog(getContext(), copyText.getWenan()).show();
                            break;
                        case 0://分享到微信
                            if (copyText == null) {
                                ToastUtil.toast("文案未加载");
                                return;
                            }
                            // The poster is written to a file before dismiss, while the view is
                            // still in the dialog's window.
                            File image0 = ShareToolUtil.saveSharePic(getContext(), findViewById(R.id.cl_poster), false);
                            // Like position 3, the share paths copy the text with plain
                            // newlines.
                            ClipBoardUtil.copy(getContext(), copyText.getWenan().replaceAll("<br />", "\n"));
                            SPUtils.getInstance().putNoShow(copyText.getWenan().replaceAll("<br />", "\n"));
                            dismiss();
                            // The 0 and 1 passed to TkWxShareDialog match the menu positions for
                            // chat and moments.
                            new TkWxShareDialog(activity, 0, image0).show();
                            break;
                        case 1://分享到朋友圈
                            if (copyText == null) {
                                ToastUtil.toast("文案未加载");
                                return;
                            }
                            File image = ShareToolUtil.saveSharePic(getContext(), findViewById(R.id.cl_poster), false);
                            ClipBoardUtil.copy(getContext(), copyText.getWenan().replaceAll("<br />", "\n"));
                            SPUtils.getInstance().putNoShow(copyText.getWenan().replaceAll("<br />", "\n"));
                            dismiss();
                            new TkWxShareDialog(activity, 1, image).show();
                            break;
                        case 2://保存图片
                            // true is passed through as isSave. Saving needs no copy text, so this
                            // case has no loaded check.
                            savePoster(true);
                            dismiss();
                            break;
                    }
                }

                @Override
                public void OnItemLongClick(RecyclerViewHolder holder, int position, List mList) {

                }
            });
            tv_content.setText(goodsDetail.getTitle());
            // Channel 0 uses getSize as the old price and getQuanhou_jiage as the final price,
            // each formatted by a poster string resource.
            tv_old_price.setText(getContext().getString(R.string.poster_old_price, goodsDetail.getSize()));
            tv_final_price.setText(getContext().getString(R.string.poster_final_price, goodsDetail.getQuanhou_jiage()));
            Glide.with(getContext()).asBitmap().load(goodsDetail.getWhite_image()).into(img_goods);
        } else {
            // The coupon URL is read once and captured by the listener. When it is null or empty,
            // actions 0 and 1 still share the image but skip the copy, and action 3 does nothing.
            final String couponClickUrl = goodsDetail.getCouponClickUrl();
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
                @Override
                public void OnItemClick(RecyclerViewHolder holder, int position, List mList) {
                    switch (position) {
                        case 0://分享到微信
                            File image0 = ShareToolUtil.saveSharePic(getContext(), findViewById(R.id.cl_poster), false);
                            if (!TextUtils.isEmpty(couponClickUrl)) {
                                ClipBoardUtil.copy(getContext(), couponClickUrl);
                                SPUtils.getInstance().putNoShow(couponClickUrl);
                            }
                            dismiss();
                            // The chat share passes true to shareWeChatFriend; the moments call
                            // below takes no such flag.
                            NativeShareUtil.getInstance(activity).shareWeChatFriend(image0, true);
                            break;
                        case 1://分享到朋友圈
                            File image = ShareToolUtil.saveSharePic(getContext(), findViewById(R.id.cl_poster), false);
                            if (!TextUtils.isEmpty(couponClickUrl)) {
                                ClipBoardUtil.copy(getContext(), couponClickUrl);
                                SPUtils.getInstance().putNoShow(couponClickUrl);
                            }
                            dismiss();
                            NativeShareUtil.getInstance(activity).shareWeChatMoment(image);
                            break;
                        case 2://保存图片
                            savePoster(true);
                            dismiss();
                            break;
                        case 3://复制链接
                            if (!TextUtils.isEmpty(couponClickUrl)) {
                                ClipBoardUtil.copy(getContext(), couponClickUrl);
                                SPUtils.getInstance().putNoShow(couponClickUrl);
                                ToastUtil.toast("复制链接成功");
                            }
                            // Unlike the other three actions, copy link leaves the dialog open.
                            break;
                    }
                }

                @Override
                public void OnItemLongClick(RecyclerViewHolder holder, int pos, List mList) {

                }
            });
            tv_content.setText(goodsDetail.getName());
            tv_old_price.setText(getContext().getString(R.string.poster_old_price, goodsDetail.getGoodsPrice()));
            tv_final_price.setText(getContext().getString(R.string.poster_final_price, goodsDetail.getCouponPrice()));
            Glide.with(getContext()).asBitmap().load(goodsDetail.getImage()).into(img_goods);

            // In this flow the QR code is built at once from the coupon URL as a 600x600 bitmap,
            // with no network request.
            Bitmap bitmap = QrcodeUtil.createQRImage(couponClickUrl, 600, 600, null);
            img_qrcode.setImageBitmap(bitmap);
        }

        tv_cancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Captures cl_poster as a bitmap, first from the view's drawing cache. The bitmap goes to
     * FileUtils.savePotoToGallery with isSave, then the dialog closes and the cache is released.
     * An ARGB_8888 copy uses 4 bytes per pixel, so a 1080x1600 poster takes about 6.9 MB.
     */
    private void savePoster(boolean isSave) {
        View contentView = findViewById(R.id.cl_poster);
        //构建绘图缓存
        contentView.setDrawingCacheEnabled(true);
        contentView.buildDrawingCache();
        Bitmap b1 = contentView.getDrawingCache();
        if (b1 == null || "".equals(b1)) {
            // Fallback path: EXACTLY specs at the current width and height keep the view's size,
            // and layout at getX/getY keeps its position, before the view draws into a new bitmap
            // of that size.
            b1 = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b1);
            contentView.measure(View.MeasureSpec.makeMeasureSpec(contentView.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(contentView
                    .getHeight(), View.MeasureSpec.EXACTLY));
            contentView.layout((int) contentView.getX(), (int) contentView.getY(),
                    (int) contentView.getX() + contentView.getMeasuredWidth(), (int) contentView.getY() + contentView
                            .getMeasuredHeight());
            contentView.draw(canvas);
        }
        FileUtils.savePotoToGallery(getContext(), b1, isSave);
        dismiss();
        // Destroying the cache after saving means it is not kept between calls.
        contentView.destroyDrawingCache();
    }

    /**
     * First of the two chained requests: it sends the coupon click URL as url and, on success,
     * parses a TkCopyText and passes its model to loadCopyText. Only success is handled here, so
     * if either request fails, copyText stays null and the text actions keep showing the
     * not-loaded toast.
     */
    private void loadTkl() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("url", goodsDetail.getCouponClickUrl());
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/TaoKe/getTaokeToken", paramMap, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                TkCopyText info = JsonUtil.gson.fromJson(data, TkCopyText.class);
                loadCopyText(info.getModel());
            }
        });
    }

    /**
     * Sends the token as content. The parsed TkCopyText becomes copyText, which enables the text
     * actions, and its getCopyTklurl is drawn as the 600x600 QR code.
     */
    private void loadCopyText(String tkl) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("content", tkl);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/TaoKe/getQrpic", paramMap, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                copyText = JsonUtil.gson.fromJson(data, TkCopyText.class);
                Bitmap bitmap = QrcodeUtil.createQRImage(copyText.getCopyTklurl(), 600, 600, null);
                img_qrcode.setImageBitmap(bitmap);
            }
        });
    }


    /**
     * Uses the same capture steps as savePoster but returns the bitmap for any view. It does not
     * save, dismiss or destroy the cache, so the drawing cache stays enabled on the view
     * afterwards.
     */
    public Bitmap getViewBitmap(View view) {
        //构建绘图缓存
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null || "".equals(bitmap)) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view
                    .getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view
                            .getMeasuredHeight());
            view.draw(canvas);
        }
        return bitmap;
    }
}
