/*
 * Binds fans' order records into rows inflated from item_fans_order_state. Each row shows the
 * fan's circular avatar, ID and nickname, the shopping date, the order number, a new-fan marker, a
 * coloured status label and an optional extra-fragment line. The list-level order type given to
 * the constructor decides how status codes map to labels, while each record's own order type
 * controls the new-fan marker. The divider is hidden on the last row only.
 */
package com.lantevan.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.FansOrderTbBean;
import com.lantevan.util.DateUtil;
import com.lantevan.util.GlideUtil;

import java.math.BigDecimal;
import java.util.List;

public class FansOrderStateAdapter extends RecyclerView.Adapter<FansOrderStateAdapter.FansOrderStateViewHolder> {
    private Context context;
    private List<FansOrderTbBean.ContentBean> list;
    /**
     * The list-level type, fixed at construction. It is separate from the per-record int read in
     * onBindViewHolder, whose local variable shadows this field, which is why the status check
     * uses this.orderType.
     */
    private String orderType;

    public FansOrderStateAdapter(Context context, List<FansOrderTbBean.ContentBean> list, String orderType) {
        this.context = context;
        this.list = list;
        this.orderType = orderType;
    }

    @Override
    public FansOrderStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fans_order_state, parent, false);
        return new FansOrderStateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FansOrderStateViewHolder holder, int position) {
        FansOrderTbBean.ContentBean bean = list.get(position);
        GlideUtil.loadImageCircle(context, bean.getAvatar(), R.mipmap.ic_face, holder.iv_fans_order_img);
        // A memberId of 123 is shown as "ID:123".
        holder.tv_fans_order_id.setText(String.format("ID:%s", bean.getMemberId()));
        holder.tv_fans_nick_name.setText(bean.getNickName());
        String dateToString = DateUtil.getDateToString(bean.getCreateTime(), "yyyy-MM-dd");
        holder.tv_shopping_time.setText(String.format("在%s购物", dateToString));

        holder.tv_fans_order_num.setText("订单编号:" + bean.getOrderCode());
        // This local shadows the field; only a per-record value of 1 shows the new-fan marker.
        int orderType = bean.getOrderType();
        if (orderType == 1) {
            //新粉丝
            holder.tv_show_new_fans_order.setVisibility(View.VISIBLE);
        } else {
            holder.tv_show_new_fans_order.setVisibility(View.GONE);
        }
        // the list's order type decides how status codes map to labels
        if ("3".equals(this.orderType)) {
            // Under type "3", code 2 means cancelled and code 3 means settled; under any other
            // type, including null, the two are swapped. A code outside 1 to 3 sets nothing, so a
            // recycled holder keeps its previous label and colour.
            switch (bean.getStatusCode()) {
                case 1://未结算
                    holder.tv_fans_order_state.setText("未结算");
                    holder.tv_fans_order_state.setTextColor(Color.parseColor("#D63F3F"));
                    break;
                case 2://已取消
                    holder.tv_fans_order_state.setText("已取消");
                    holder.tv_fans_order_state.setTextColor(Color.parseColor("#666666"));
                    break;
                case 3://已结算
                    holder.tv_fans_order_state.setText("已结算");
                    holder.tv_fans_order_state.setTextColor(Color.parseColor("#B8864A"));
                    break;
            }
        } else {
            switch (bean.getStatusCode()) {
                case 1://未结算
                    holder.tv_fans_order_state.setText("未结算");
                    holder.tv_fans_order_state.setTextColor(Color.parseColor("#D63F3F"));
                    break;
                case 2://已结算
                    holder.tv_fans_order_state.setText("已结算");
                    holder.tv_fans_order_state.setTextColor(Color.parseColor("#B8864A"));
                    break;
                case 3://已取消
                    holder.tv_fans_order_state.setText("已取消");
                    holder.tv_fans_order_state.setTextColor(Color.parseColor("#666666"));
                    break;
            }
        }
        BigDecimal blackGoldDebris = bean.getBlackGoldDebris();
        // Zero and negative values hide the line; only a positive amount shows it.
        if (blackGoldDebris.compareTo(BigDecimal.ZERO) <= 0) {
            holder.tv_get_fragment.setVisibility(View.GONE);
        } else {
            holder.tv_get_fragment.setVisibility(View.VISIBLE);
            // setScale(0, ROUND_DOWN) truncates toward zero, so 12.9 is shown as 12. Html.fromHtml
            // applies the font tag to colour only the number.
            holder.tv_get_fragment.setText(Html.fromHtml("获得额外销售碎片: <font color='#B8864A'>" + blackGoldDebris.setScale(0, BigDecimal.ROUND_DOWN) + "</font>"));
        }
        // With five records, only position 4 hides its divider. Setting visibility on every bind
        // keeps recycled rows correct.
        holder.view_line.setVisibility(position == list.size() - 1?View.GONE:View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class FansOrderStateViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_get_fragment;
        private TextView tv_show_new_fans_order;
        private ImageView iv_fans_order_img;
        private TextView tv_fans_order_id;
        private TextView tv_fans_nick_name;
        private TextView tv_shopping_time;
        private TextView tv_fans_order_state;
        private TextView tv_fans_order_num;
        private View view_line;

        public FansOrderStateViewHolder(View view) {
            super(view);
            iv_fans_order_img = (ImageView) view.findViewById(R.id.iv_fans_order_img);
            tv_fans_order_id = (TextView) view.findViewById(R.id.tv_fans_order_id);
            tv_fans_nick_name = (TextView) view.findViewById(R.id.tv_fans_nick_name);
            tv_shopping_time = (TextView) view.findViewById(R.id.tv_shopping_time);
            tv_fans_order_state = (TextView) view.findViewById(R.id.tv_fans_order_state);
            tv_fans_order_num = (TextView) view.findViewById(R.id.tv_fans_order_num);
            tv_show_new_fans_order = (TextView) view.findViewById(R.id.tv_show_new_fans_order);
            tv_get_fragment = (TextView) view.findViewById(R.id.tv_get_fragment);
            view_line = view.findViewById(R.id.view_line);


        }
    }
}
