/*
 * Binds home-page product items into list rows whose layout and fields depend on a channel code
 * fixed at construction. Code 0 uses item_home_goods and fills the name, discount and original
 * price; any other code uses item_home_jd_goods with a channel icon and a padded title. Both paths
 * then set the coupon, the reward label, the sales count, the final price and a rounded thumbnail.
 * The rounding options and the discount formatter are built once in the constructor and reused on
 * every bind. The one-argument constructor leaves the channel code at 0.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.glide.RoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

/**
 * 首页商品adapter
 */

public class TkHomeGoodsAdapter extends CommonRecyclerAdapter<TkHomeGoodsItem> {

    public TkHomeGoodsAdapter(Context context) {
        super(context);
        options = new RequestOptions().transform(new RoundImageLoader(context, 7));
        // Pattern .0 keeps exactly one fraction digit and forces no integer digit, so 8.46 becomes
        // 8.5 and 0.5 becomes .5.
        format = new DecimalFormat(".0");
    }

    public TkHomeGoodsAdapter(Context context,int chooseChannels) {
        super(context);
        options = new RequestOptions().transform(new RoundImageLoader(context, 7));
        format = new DecimalFormat(".0");
        this.chooseChannels = chooseChannels;
    }

    private RequestOptions options;
    private DecimalFormat format;
    /**
     * 0 selects the first layout and path, 1 selects the ic_jd_small icon, and any other value
     * selects ic_pdd_small.
     */
    private int chooseChannels;

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        if(chooseChannels ==0) {
            return R.layout.item_home_goods;
        }else{
            return R.layout.item_home_jd_goods;
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        TkHomeGoodsItem item = getList().get(position);

        ImageView imgPic = (ImageView) holder.get(R.id.img_pic);//缩略图
        TextView tvSalesCount = (TextView) holder.get(R.id.tv_sales_count);//销售数量
        TextView tvFinalPrice = (TextView) holder.get(R.id.tv_final_price);//最终价格

        TextView tvTitle = (TextView) holder.get(R.id.tv_title);//标题

        TextView tvDiscount = null;
        TextView tvTmPrice = null;

        ImageView iv_showJd = null;

        //淘宝或天猫
        if(chooseChannels ==0){
            tvTitle.setText(item.getName());

            //折扣
            tvDiscount = (TextView) holder.get(R.id.tv_discount);
            // Float.parseFloat throws if the rate string is null or not a number, so channel-0
            // items must carry a numeric rate.
            float discount = Float.parseFloat(item.getDiscountRate());
            tvDiscount.setText(mContext.getString(R.string.home_goods_discount, format.format(discount)));

            //原价
            tvTmPrice = (TextView) holder.get(R.id.tv_tm_price);
            // tkUserType 1 picks the old-price string and the ic_goods_detail_tm icon; every other
            // value gets the _tb string and icon.
            tvTmPrice.setText(mContext.getString(item.getTkUserType() == 1 ? R.string.home_goods_old_price : R.string.home_goods_old_price_tb, item.getGoodsPrice()));
            tvTmPrice.setCompoundDrawablesWithIntrinsicBounds(item.getTkUserType() == 1 ? R.drawable.ic_goods_detail_tm : R.drawable.ic_goods_detail_tb, 0, 0, 0);

        }else {
            iv_showJd = (ImageView) holder.get(R.id.iv_show_jd);//渠道图标

            //按渠道显示京东或拼多多图标
            if(chooseChannels ==1) {
                iv_showJd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_jd_small));
            }else{
                iv_showJd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_pdd_small));
            }

            SpannableString ss = new SpannableString("缩" + item.getName());

            // Colour 0 is fully transparent, so the one-character prefix keeps its width in the
            // title but is not seen.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0);
            ss.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvTitle.setText(ss);

            tvDiscount = (TextView) holder.get(R.id.tv_discount);

            //优惠券
            TextView tvCoupon = (TextView) holder.get(R.id.tv_coupon);
            tvCoupon.setText(mContext.getString(R.string.home_goods_coupon, item.getCouponAmt()));
        }

        //优惠券
        TextView tvCoupon = (TextView) holder.get(R.id.tv_coupon);
        //返利
        TextView tvRebate = (TextView) holder.get(R.id.tv_rebate);

        tvCoupon.setText(mContext.getString(R.string.home_goods_coupon, item.getCouponAmt()));

        // The coupon is hidden only for a null, empty or exactly "0" amount; a value such as "0.0"
        // still shows.
        if(TextUtils.isEmpty(item.getCouponAmt())||item.getCouponAmt().equals("0")){
            tvCoupon.setVisibility(View.GONE);
        }else{
            tvCoupon.setVisibility(View.VISIBLE);
        }

        TextView tvHJ = (TextView) holder.get(R.id.tv_hj);
        LinearLayout  lin_hj_label = (LinearLayout) holder.get(R.id.lin_hj_label);

        // This is an exact string match: only "0" hides the label, and a null amount makes
        // compareTo throw.
        if("0".compareTo(item.getBlackGoldAmt())==0){//等于0隐藏
            lin_hj_label.setVisibility(View.GONE);
        }else{
            lin_hj_label.setVisibility(View.VISIBLE);
        }

        tvHJ.setText("赚" + item.getBlackGoldAmt() + "黑金碎片");

        tvSalesCount.setText(mContext.getString(R.string.home_goods_sales_count, item.getVolume()));
        tvFinalPrice.setText(mContext.getString(R.string.home_goods_price, item.getPrice()));

        // The shared rounding options from the constructor are applied to every thumbnail.
        Glide.with(mContext).load(getList().get(position).getImage()).apply(options).into(imgPic);
    }
}
