/*
 * Binds StayCoupons to item_coupon_view, copying the scene name, discount, usage tips, name,
 * validity and explanation texts unchanged. The claim button's style is chosen from isReceive.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.StayCoupons;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

public class StayCouponAdapter extends CommonRecyclerAdapter<StayCoupons> {
	public StayCouponAdapter(Context context) {
		super(context);
	}

	@Override
	public int onDirection() {
		return 0;
	}

	@Override
	public int onCreateViewLayoutID(int viewType) {
		return R.layout.item_coupon_view;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder helper, int position) {
		StayCoupons item = mList.get(position);
		TextView tv_type = (TextView) helper.get(R.id.tv_type);
		ImageView iv_is_used = (ImageView) helper.get(R.id.iv_is_used);
		TextView tv_much = (TextView) helper.get(R.id.tv_much);
		TextView tv_limit = (TextView) helper.get(R.id.tv_limit);
		TextView tv_name = (TextView) helper.get(R.id.tv_name);
		TextView tv_validity = (TextView) helper.get(R.id.tv_validity);
		TextView tv_recommend = (TextView) helper.get(R.id.tv_recommend);
		TextView tv_btn = (TextView) helper.get(R.id.tv_btn);

		tv_type.setText(item.getSceneName());
		tv_much.setText(item.getShowDiscountAmount());
		tv_limit.setText(item.getUseTips());
		tv_name.setText(item.getName());
		tv_validity.setText(item.getValidTimeTips());
		tv_recommend.setText(item.getUseExplain());


		// isReceive false shows the already-claimed stamp, the "已领取" text and the used shape. True
		// hides the stamp and shows "立即领取" with the unused shape. Both branches set the stamp,
		// text and background, so recycled rows carry no earlier claim state.
		if(!item.isReceive()){
			iv_is_used.setVisibility(View.VISIBLE);
			iv_is_used.setBackgroundResource(R.mipmap.ic_already_get);
			tv_btn.setText("已领取");
			tv_btn.setBackgroundResource(R.drawable.shape_used);
		}else{
			iv_is_used.setVisibility(View.GONE);
			tv_btn.setText("立即领取");
			tv_btn.setBackgroundResource(R.drawable.shape_unused);
		}
	}

}
