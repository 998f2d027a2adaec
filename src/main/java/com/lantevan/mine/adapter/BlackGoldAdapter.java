/*
 * Binds a list of balance-change records into RecyclerView rows, each inflated from
 * item_black_gold_info and held in a BlackGoldViewHolder. For each row, the record's reason code
 * picks the icon. The description and details texts are hidden when empty. The leading character
 * of the amount string picks its colour, and the creation time is shown as a day only. The list
 * given to the constructor is kept by reference, so callers change it and then notify the adapter
 * themselves.
 */
package com.lantevan.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.BlackGoldBean;
import com.lantevan.util.DateUtil;

import java.util.List;

/**
 * 玄金状态
 */
public class BlackGoldAdapter extends RecyclerView.Adapter<BlackGoldAdapter.BlackGoldViewHolder>{

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    private List<BlackGoldBean.RecordsBean> list;

    public BlackGoldAdapter(Context context, List<BlackGoldBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BlackGoldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here, which the RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_black_gold_info, parent, false);
        return new BlackGoldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlackGoldViewHolder holder, int position) {
         BlackGoldBean.RecordsBean bean = list.get(position);
         // icon chosen by reason code
         Integer reason = bean.getReason();
         // Codes 10, 11, 50, 12 and 51 each get their own icon. Any other code, for example 13,
         // falls through to the last branch's icon.
         if(reason == 10){
             holder.iv_black_gold_head.setImageResource(R.mipmap.ic_synthetic_black_gold);
         }else if(reason == 11){
             holder.iv_black_gold_head.setImageResource(R.mipmap.ic_black_gold_from_others);
         }else if(reason == 50){
             holder.iv_black_gold_head.setImageResource(R.mipmap.ic_transfer_black_gold);
         }else if(reason == 12){
             holder.iv_black_gold_head.setImageResource(R.mipmap.ic_recharge_black_gold);
         }else if(reason == 51){
             holder.iv_black_gold_head.setImageResource(R.mipmap.ic_extra_black_gold);
         }else{
             holder.iv_black_gold_head.setImageResource(R.mipmap.ic_recharge_black_gold_rate);
         }
        // Both branches set visibility because holders are reused: without VISIBLE here, a holder
        // last bound to a row with no description would keep the title hidden.
        if(TextUtils.isEmpty(bean.getReasonDesc())) {
            holder.tv_black_gold_title.setVisibility(View.GONE);
        }else{
            holder.tv_black_gold_title.setVisibility(View.VISIBLE);
            holder.tv_black_gold_title.setText(bean.getReasonDesc());
        }
        if(TextUtils.isEmpty(bean.getDetails())) {
            holder.tv_black_gold_info.setVisibility(View.GONE);
        }else{
            holder.tv_black_gold_info.setVisibility(View.VISIBLE);
            holder.tv_black_gold_info.setText(bean.getDetails());
        }
        holder.tv_black_gold_money.setText(bean.getAmount());
        // Only a leading "+" picks the first colour, so "-5" and an unsigned "5" both get the
        // second colour.
        if(bean.getAmount().startsWith("+")){
            holder.tv_black_gold_money.setTextColor(Color.parseColor("#FFD63F3F"));
        }else{
            holder.tv_black_gold_money.setTextColor(Color.parseColor("#FF46812E"));
        }
        // The pattern keeps the date only, so two records from the same day show the same text
        // whatever their time of day.
        holder.tv_black_gold_time.setText(DateUtil.getDateToString(bean.getCreateTime(), "yyyy-MM-dd"));
    }

    @Override
    public int getItemCount() {
        return list!= null? list.size() : 0;
    }

    /**
     * Looks up each child view once when the holder is created, so binding a recycled row does not
     * search the layout again.
     */
    static class BlackGoldViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv_black_gold_head;
        private TextView tv_black_gold_title;
        private TextView tv_black_gold_info;
        private TextView tv_black_gold_time;
        private TextView tv_black_gold_money;
        private TextView tv_black_gold_state;
        private View view_black_gold_line;
        public BlackGoldViewHolder(View view) {
        super(view);
        iv_black_gold_head = (ImageView)view.findViewById(R.id.iv_black_gold_head);
        tv_black_gold_title = (TextView)view.findViewById(R.id.tv_black_gold_title);
        tv_black_gold_info = (TextView)view.findViewById(R.id.tv_black_gold_info);
        tv_black_gold_time = (TextView)view.findViewById(R.id.tv_black_gold_time);
        tv_black_gold_money = (TextView)view.findViewById(R.id.tv_black_gold_money);
        tv_black_gold_state = (TextView)view.findViewById(R.id.tv_black_gold_state);
        view_black_gold_line = view.findViewById(R.id.view_black_gold_line);
        }
    }
}
