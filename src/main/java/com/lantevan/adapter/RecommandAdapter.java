/*
 * Binds each RecordsBean in the recommendation list to item_recommand. Each row gets a
 * corner-rounded product image loaded through Glide, the name and selling point, a reward line,
 * the sales count, and sale and market prices formatted by PriceUtil. The reward line's wording
 * depends on the item's type and value, as traced in convert.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.RecordsBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.glide.PartRoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class RecommandAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {
	/**
	 * Context from the constructor, used for Glide, string resources and the image loader.
	 */
	Context mContext;

	public RecommandAdapter(Context mContext, List<RecordsBean> data) {
		super(R.layout.item_recommand, data);
		this.mContext = mContext;
	}

	@Override
	protected void convert(BaseViewHolder helper, RecordsBean item) {
		// A null item skips every setter, so a recycled row keeps whatever it last showed.
		if (item != null) {
			PartRoundImageLoader mImageLoader = new PartRoundImageLoader(this.mContext,10);
			mImageLoader.setNeedCorner(true, true, false, false);
			RequestOptions options = new RequestOptions().transform(mImageLoader);
			// Adds an OSS image-processing style parameter to the image URL before loading it into
			// iv_goods.
			Glide.with(mContext).load(item.getImage() + "?x-oss-process=style/list").apply(options).into((ImageView) helper.getView(R.id.iv_goods));
			String posFirst = String.format(mContext.getResources().getString(R.string.text_space_frist_goods), item.getName());
			helper.setText(R.id.tv_goods_class, item.getName());
			helper.setText(R.id.tv_selling_point, item.getDepict());
			int type = item.getType();
			String returnText = "";
			// Type 1 shows the raw value as a ticket rebate, e.g. "返5粮票" for "5". Any other type
			// reads value as an integer count of hundredths and shows coins instead.
			if (type == 1) {
				returnText = "返" + item.getValue() + "粮票";
			} else {
				if (item.getValue() != null && !"".equals(item.getValue())) {
					// value must parse as an int. "250" becomes 250 / 100f = 2.5, which is rounded
					// half up to two places and printed as a double, so the text is "赚2.5金币"
					// rather than "2.50".
					double value = new BigDecimal(1 * Integer.parseInt(item.getValue()) / 100f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					if (item.getValue() != null && !"".equals(item.getValue())) {
						returnText = "赚" + value + "金币";
					}
				}
			}
			// For types other than 1, a null or empty value leaves returnText as "", which clears
			// the label.
			helper.setText(R.id.tv_sale_return_coin, returnText);
			helper.setText(R.id.tv_sale_count, item.getSalesCount() + "人已购买");
			helper.setText(R.id.iv_sale_price, "￥" + PriceUtil.getPriceText(item.getSalesPrice())); //salesPrice
			helper.setText(R.id.tv_goods_real_price, "￥" + PriceUtil.getPriceText(item.getMarketPrice()));
			helper.setText(R.id.tv_goods_real_price, "￥" + PriceUtil.getPriceText(item.getMarketPrice()));
		}
	}

	@Override
	public void setOnItemChildClickListener(OnItemChildClickListener listener) {
		super.setOnItemChildClickListener(listener);
	}
}
