/*
 * Binds shopping-cart rows from ShopCarBean items and reports user edits back through one
 * CallBack. Checkbox changes go to onSelect and stepper edits go to onQuantityChange, each with
 * the row position from bind time. Item status 1 greys the name and sale price, disables the
 * checkbox and hides the stepper, while firstflag 1 shows the disabled-tips block. Listeners are
 * removed before the checkbox and stepper get their bound values, so filling a recycled row does
 * not report changes the user never made.
 */
package com.lantevan.adapter;

import android.content.Context;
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
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.PriceUtil;
import com.lantevan.view.StepperView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CartAdapter extends CommonRecyclerAdapter<ShopCarBean> {

  
    /**
     * Receives every selection and quantity change; it has to be set through setSelectedCallback
     * before the user touches a row.
     */
    private CallBack mCallback;



    public CartAdapter(Context context) {
        super(context);

    }

    @Override
    public int onDirection() {
        return 0;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_goods_car;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ShopCarBean item = mList.get(position);


        LinearLayout ll_special_sale = holder.get(R.id.ll_special_sale);
        LinearLayout ll_disable_tips_line = holder.get(R.id.ll_disable_tips_line);
        LinearLayout ll_disable_tips = holder.get(R.id.ll_disable_tips);
        StepperView stepper = holder.get(R.id.stepper);
        TextView tv_goodsprops = holder.get(R.id.tv_goodsprops);
        TextView tv_goods_real_price = holder.get(R.id.tv_goods_real_price);
        CheckBox mRb_select=holder.get(R.id.rb_select);
        TextView tv_goods_name=holder.get(R.id.tv_goodsname);
        TextView tv_sale_price=holder.get(R.id.tv_sale_price);

        // Appends the OSS list style to the address and rounds corners by 4dp, converted to pixels
        // for the screen density.
        Glide.with(mContext).load(item.getImage() + "?x-oss-process=style/list").
                transform(new RoundedCorners(DensityUtils.dip2px(mContext,4))).into((ImageView) holder.get(R.id.iv_goods));

        TextView mIv_price = holder.get(R.id.tv_goods_real_price);


        // Both tips views follow firstflag together and are visible only when it is 1.
        ll_disable_tips.setVisibility(1 == item.getFirstflag() ? View.VISIBLE : View.GONE);
        ll_disable_tips_line.setVisibility(1 == item.getFirstflag() ? View.VISIBLE : View.GONE);


        // setFlags replaces the paint's flags as a whole, leaving anti-aliasing plus a
        // strike-through on the market price.
        mIv_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);


        // List-style text such as "[red, XL]" becomes "red/ XL", keeping the space after each
        // comma. Null properties leave the view's text untouched.
        if(item.getSalesProperties()!=null){
            tv_goodsprops.setText(
                    item.getSalesProperties().toString()
                    .replace(",","/")
                    .replace("[","")
                    .replace("]","")
            );
        }


        tv_goods_real_price.setText("￥"+ PriceUtil.getPriceText(item.getMarketPrice()));
        tv_sale_price.setText("￥"+PriceUtil.getPriceText(item.getSalesPrice()));
        tv_goods_name.setText(item.getGoodsName());




        // Status 1 marks an item that cannot be bought: its name and sale price turn gray, and any
        // other status uses the base text colour.
        tv_goods_name.setTextColor( 1 == item.getStatus() ? mContext.getApplicationContext().getResources().getColor(R.color.gray) : mContext.getApplicationContext().getResources().getColor(R.color.textBaseColor));
        tv_sale_price.setTextColor( 1 == item.getStatus() ? mContext.getApplicationContext().getResources().getColor(R.color.gray) : mContext.getApplicationContext().getResources().getColor(R.color.textBaseColor));


        mRb_select.setEnabled(1 != item.getStatus() );
        // Detach first. Otherwise setChecked on a recycled row would fire the old listener and
        // report a selection for the wrong item.
        mRb_select.setOnCheckedChangeListener(null);
        mRb_select.setChecked(item.isChecked());


        mRb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

               mCallback.onSelect(position, checked);

            }
        });

        // Same reason as the checkbox: setCurrentNum must not reach afterTextChanged and send a
        // quantity change while binding.
        stepper.setOnInputNumberListener(null);


        stepper.setCurrentNum(item.getQuantity());
        stepper.setVisibility(1 != item.getStatus() ?  View.VISIBLE :View.GONE );
        // The stepper's lower bound is one unit.
        stepper.setMinDefaultNum(1);

        stepper.setOnInputNumberListener(new StepperView.OnInputNumberListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("aftextChange:",editable.toString());
                // The text is passed on unparsed as a string, together with the position captured
                // at bind time.
                mCallback.onQuantityChange(position,editable.toString());
            }
        });

    }


    public void setSelectedCallback(CallBack callback) {
        this.mCallback = callback;
    }


    public interface CallBack {
        void onSelect(int position, Boolean isChecked);
        void onQuantityChange(int positon,String value);
    }


}
