/*
 * Binds flash-sale GoodsItemsBean rows to item_seckill_view: a rounded image, description, sales
 * count, name, a black-gold reward line, the sale price and a rush button. The button's text and
 * background come from btnText, isAvailable and inventory together. The sold-out tag depends on
 * isAvailable alone.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.GoodsItemsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zh.custom_view.commonshapeview.CommonLinearLayout;

public class SeckillAdapter extends CommonRecyclerAdapter<GoodsItemsBean> {

	public SeckillAdapter(Context context) {
		super(context);
	}

	@Override
	public int onDirection() {
		return 0;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		GoodsItemsBean item = mList.get(position);
		ConstraintLayout rl_container = (ConstraintLayout) holder.get(R.id.rl_container);
		ImageView iv_goods = (ImageView) holder.get(R.id.iv_goods);
		TextView tv_goods_desc = (TextView) holder.get(R.id.tv_goods_desc);
		TextView tv_goods_salecount = (TextView) holder.get(R.id.tv_goods_salecount);
		TextView tv_goods_name = (TextView) holder.get(R.id.tv_goods_name);
		CommonLinearLayout cl_black_gold = (CommonLinearLayout) holder.get(R.id.cl_black_gold);
		TextView tv_black_gold = (TextView) holder.get(R.id.tv_black_gold);
		TextView iv_sale_price = (TextView) holder.get(R.id.iv_sale_price);
		TextView btn_rush = (TextView) holder.get(R.id.btn_rush);
		TextView tv_sell_out = (TextView) holder.get(R.id.tv_sell_out);
		// Tags the container with its position, e.g. "special_bottom_3", so other code can find
		// the row by tag.
		rl_container.setTag("special_bottom_" + position);
		Glide.with(mContext).load(item.getImage()+ "?x-oss-process=style/list").transform(new RoundedCorners(DensityUtils.dip2px(mContext, 8))).into(iv_goods);
		tv_goods_desc.setText(item.getDepict());
		tv_goods_salecount.setText(item.getSalesCount() + "人已购买");
		tv_goods_name.setText(item.getName());
		String blackCoin = "";
		// A formatted amount of "0" leaves blackCoin empty. The line still shows, reading just
		// "得黑金" around an empty red span.
		if(!Utils.BlackCoinFormate(item.getBlackgoldAmt()).equals("0")){
			blackCoin = Utils.BlackCoinFormate(item.getBlackgoldAmt()) + "g";
		}
		// Made visible on every bind, so a recycled row never stays hidden.
		cl_black_gold.setVisibility(View.VISIBLE);
		tv_black_gold.setText(Html.fromHtml("得<font color='#D63F3F'>" + blackCoin + "</font>黑金"));
		iv_sale_price.setText("¥" + PriceUtil.getPriceText(item.getSalesPrice()));
		// Only the exact text "明日开抢" maps to "即将开抢". Any other value, null included, gives "马上抢".
		btn_rush.setText("明日开抢".equals(item.getBtnText())?"即将开抢":"马上抢");
		// Both checks must pass for the active background. Otherwise the button is greyed and
		// "已售罄" replaces the text set above. Example: an available item with inventory 0 shows
		// "已售罄" on the button, while the next line keeps tv_sell_out hidden.
		if(item.isIsAvailable() && item.getInventory() > 0){
			btn_rush.setBackground(mContext.getResources().getDrawable(R.drawable.btn_goods_rush));
		}else{
			btn_rush.setBackground(mContext.getResources().getDrawable(R.drawable.btn_goods_disable));
			btn_rush.setText("已售罄");
		}
		tv_sell_out.setVisibility(item.isIsAvailable()?View.GONE:View.VISIBLE);


	}

	@Override
	public int onCreateViewLayoutID(int viewType) {
		return R.layout.item_seckill_view;
	}
}
