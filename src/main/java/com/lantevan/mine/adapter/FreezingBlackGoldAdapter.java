/*
 * Lists frozen balance entries from item_freezing_black_gold rows, each with an amount in grams, a
 * freeze time to the second and an unfreeze button. A tap passes the entry's int id to the
 * OnUnFreezingClickListener, which is read at click time. That listener is set through
 * setOnUnFreezingClickListener before a button can be pressed, because the click lambda calls it
 * directly. The list is kept by reference, and a null list gives zero rows.
 */
package com.lantevan.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.FreezingBlackGoldBean;
import com.lantevan.util.DateUtil;

import java.util.List;

public class FreezingBlackGoldAdapter extends RecyclerView.Adapter<FreezingBlackGoldAdapter.FreezingViewHolder> {

    private Context mContext;
    private List<FreezingBlackGoldBean.freezingBlackGoldBean> list;
    OnUnFreezingClickListener onUnFreezingClickListener;

    public FreezingBlackGoldAdapter(Context context, List<FreezingBlackGoldBean.freezingBlackGoldBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public FreezingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_freezing_black_gold, parent, false);
        return new FreezingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FreezingViewHolder holder, int position) {
        FreezingBlackGoldBean.freezingBlackGoldBean bean = list.get(position);
        // The amount is followed by a literal "g"; an amount of 5 appears as "5g".
        holder.tv_freezing_num.setText(bean.getAmount()+"g");
        holder.tv_freezing_time.setText("冻结时间："+ DateUtil.getDateToString(bean.getFreezingTime(),"yyyy-MM-dd HH:mm:ss"));
        // The lambda captures this row's bean and is replaced on every bind, so a recycled button
        // always unfreezes the entry it currently shows.
        holder.tv_un_freezing.setOnClickListener(view ->
                onUnFreezingClickListener.OnUnClick(bean.getId())
        );
    }

    @Override
    public int getItemCount() {
        return list!=null? list.size():0;
    }

    public OnUnFreezingClickListener getOnUnFreezingClickListener() {
        return onUnFreezingClickListener;
    }

    public void setOnUnFreezingClickListener(OnUnFreezingClickListener onUnFreezingClickListener) {
        this.onUnFreezingClickListener = onUnFreezingClickListener;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    class FreezingViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_freezing_num;
        private TextView tv_un_freezing;
        private TextView tv_freezing_time;

        public FreezingViewHolder(View itemView) {
            super(itemView);
            tv_freezing_num = (TextView)itemView.findViewById(R.id.tv_freezing_num);
            tv_un_freezing= (TextView)itemView.findViewById(R.id.tv_un_freezing);
            tv_freezing_time= (TextView)itemView.findViewById(R.id.tv_freezing_time);
        }
    }

    public interface OnUnFreezingClickListener{
        /**
         * Receives the entry id as an int, unlike the String id passed by
         * BlackGoldRechargeAdapter's listener.
         */
        void OnUnClick(int id);
    }
}
