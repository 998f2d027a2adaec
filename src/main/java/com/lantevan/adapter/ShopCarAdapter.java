/*
 * Binds shopping-cart ShopCarBean rows to item_goods_car and reports user edits back through a
 * CallBack. Each row shows a rounded image, the properties, a struck-through market price, the
 * sale price, a selection checkbox and a StepperView for quantity. Status 1 greys the name and
 * price, hides the stepper and disables the checkbox. Checkbox and stepper text changes are
 * forwarded with the row's adapter position, so setSelectedCallback must run before the user
 * touches any row.
 */
package com.lantevan.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.ShopCarBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.glide.RoundImageLoader;
import com.lantevan.view.StepperView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
	/**
	 * Receives selection and quantity edits. The row listeners call it without a null check.
	 */
	private CallBack mCallback;

	public ShopCarAdapter(List<ShopCarBean> data) {
		super(R.layout.item_goods_car, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopCarBean item) {

		RequestOptions options = new RequestOptions().transform(new RoundImageLoader(mContext, 10));
		Glide.with(mContext).load(item.getImage()+ "?x-oss-process=style/list").apply(options).into((ImageView) helper.getView(R.id.iv_goods));
		TextView tv_real_price = helper.getView(R.id.tv_goods_real_price);
		LinearLayout ll_special_sale = helper.getView(R.id.ll_special_sale);
		LinearLayout ll_disable_tips_line = helper.getView(R.id.ll_disable_tips_line);
		LinearLayout ll_disable_tips = helper.getView(R.id.ll_disable_tips);
		StepperView stepperView = helper.getView(R.id.stepper);
		stepperView.setCurrentNum(item.getQuantity());
		// Status 1 hides the stepper. For the same status, the lines below grey the name and sale
		// price and disable the checkbox.
		stepperView.setVisibility(1 == item.getStatus()?View.GONE:View.VISIBLE);
		stepperView.setMinDefaultNum(1);
		// firstflag 1 shows both tip views; any other value hides them.
		ll_disable_tips.setVisibility(1 == item.getFirstflag()?View.VISIBLE:View.GONE);
		ll_disable_tips_line.setVisibility(1 == item.getFirstflag()?View.VISIBLE:View.GONE);
		// setFlags replaces all paint flags, so anti-aliasing is set again alongside the
		// strike-through.
		tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		CheckBox checkBox = helper.getView(R.id.rb_select);
		if(item.getSalesProperties() != null){
			// If the properties' toString is in list form such as "[red, XL]", this yields "red/
			// XL", keeping the space after each comma. The text is set only when the properties
			// are non-null, so otherwise a recycled row keeps its earlier text.
			helper.setText(R.id.tv_goodsprops,item.getSalesProperties().toString().replace(",", "/").replace("[","").replace("]","")+"");
		}
		helper.setText(R.id.tv_goods_real_price, "￥" + PriceUtil.getPriceText(item.getMarketPrice())); //marketPrice
		TextView tv_goodsName = helper.getView(R.id.tv_goodsname);
		TextView tv_sale_price = helper.getView(R.id.tv_sale_price);
		tv_sale_price.setText("￥" + PriceUtil.getPriceText(item.getSalesPrice()));
		tv_goodsName.setText(item.getGoodsName());
		tv_goodsName.setTextColor((1 == item.getStatus())?mContext.getApplicationContext().getResources().getColor(R.color.gray):mContext.getApplicationContext().getResources().getColor(R.color.textBaseColor));
		tv_sale_price.setTextColor((1 == item.getStatus())?mContext.getApplicationContext().getResources().getColor(R.color.gray):mContext.getApplicationContext().getResources().getColor(R.color.textBaseColor));
		checkBox.setEnabled(1 != item.getStatus());
		checkBox.setChecked(item.isChecked());
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// getAdapterPosition is read when the event fires, so the index matches the row's
				// current place even after earlier rows were removed.
				mCallback.onSelect(helper.getAdapterPosition(), isChecked);
			}
		});

		stepperView.setOnInputNumberListener(new StepperView.OnInputNumberListener() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.d("aftextChange:", s.toString());
				// The stepper's raw text is passed on unparsed, so the callback does any numeric
				// conversion.
				mCallback.onQuantityChange(helper.getAdapterPosition(), s.toString());
			}
		});

	}

	/**
	 * Despite its name, this sets the listener for both selection and quantity events.
	 */
	public void setSelectedCallback(CallBack cb) {
		this.mCallback = cb;
	}

	public interface CallBack {

		void onSelect(int position, Boolean isChecked);

		void onQuantityChange(int position, String quantity);

	}
}
