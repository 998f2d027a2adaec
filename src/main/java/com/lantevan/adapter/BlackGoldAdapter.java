/*
 * Binds black-gold record rows. Each record picks an icon from its reason code and shows its
 * description and details only when they are non-empty. Its signed amount is coloured red when
 * positive and green otherwise, and its creation time is formatted as a day with DateUtil.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantevan.hjshop.R;
import com.lantevan.modal.BlackGoldBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DateUtil;

public class BlackGoldAdapter extends CommonRecyclerAdapter<BlackGoldBean.RecordsBean> {

    private Context mContext;


    public BlackGoldAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public int onDirection() {
        return 0;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_black_gold_info;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ImageView iv_black_gold_head=holder.get(R.id.iv_black_gold_head);
        TextView tv_black_gold_title=holder.get(R.id.tv_black_gold_title);
        TextView tv_black_gold_info=holder.get(R.id.tv_black_gold_info);
        TextView tv_black_gold_time=holder.get(R.id.tv_black_gold_time);
        TextView tv_black_gold_money=holder.get(R.id.tv_black_gold_money);
        TextView tv_black_gold_state=holder.get(R.id.tv_black_gold_state);

        BlackGoldBean.RecordsBean blackGoldItemBean = getList().get(position);
        Log.e("tag", "碎片合成黑金=============="+JSON.toJSON(blackGoldItemBean));
        // Reasons 10 and 11 each have their own icon; every other code, for example 12, falls back
        // to the transfer icon.
        Integer reason = blackGoldItemBean.getReason();
        if (reason == 10){
            //碎片合成黑金
            iv_black_gold_head.setImageResource(R.mipmap.ic_synthetic_black_gold);
        }else if (reason == 11){
            //他人转赠
            iv_black_gold_head.setImageResource(R.mipmap.ic_black_gold_from_others);
        }else {
            iv_black_gold_head.setImageResource(R.mipmap.ic_transfer_black_gold);
        }
        // Visibility is set in both branches, so a recycled row never keeps another record's title
        // and collapses when there is none.
        if (TextUtils.isEmpty(blackGoldItemBean.getReasonDesc())){
            tv_black_gold_title.setVisibility(View.GONE);
        }else {
            tv_black_gold_title.setVisibility(View.VISIBLE);
            tv_black_gold_title.setText(blackGoldItemBean.getReasonDesc());
        }
        // Same rule as the title: empty details hide the view instead of leaving a blank line.
        if (TextUtils.isEmpty(blackGoldItemBean.getDetails())){
            tv_black_gold_info.setVisibility(View.GONE);
        }else {
            tv_black_gold_info.setVisibility(View.VISIBLE);
            tv_black_gold_info.setText(blackGoldItemBean.getDetails());
        }
        String amount = blackGoldItemBean.getAmount();
        // The raw string is shown unchanged, sign included; only the colour chosen below depends
        // on its parsed value.
        tv_black_gold_money.setText(amount);
        // The first character of amount is dropped before parsing, and the rest must be plain
        // digits or parseInt throws. A leading "-" makes the value negative. For example "+12"
        // parses to 12 and shows red, while "+0" parses to 0 and "-12" to -12, both shown green.
        int anInt = amount.startsWith("-") ? -Integer.parseInt(amount.substring(1)) : Integer.parseInt(amount.substring(1));
        // Colours are ARGB hex strings. Zero counts as not positive and takes the green one.
        if (anInt>0){
            tv_black_gold_money.setTextColor(Color.parseColor("#FFD63F3F"));
        }else {
            tv_black_gold_money.setTextColor(Color.parseColor("#FF46812E"));
        }
        // getCreateTime is rendered with the pattern yyyy-MM-dd, so only the day shows, with no
        // time of day.
        tv_black_gold_time.setText(DateUtil.getDateToString(blackGoldItemBean.getCreateTime(),"yyyy-MM-dd"));
    }
}
