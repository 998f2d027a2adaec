/*
 * Binds a fan's order record: a circle-cropped avatar with a placeholder, a level badge, member
 * id, nickname, purchase time, order code, three optional reward lines and a settlement status.
 * Every optional element is shown or hidden on each bind, so a recycled view never keeps another
 * row's visibility. Reward amounts are wrapped in a font tag and rendered with Html.fromHtml so
 * they show in colour.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.FansOrderBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.TimeUitl;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

public class FansAdapter extends CommonRecyclerAdapter<FansOrderBean> {

    public FansAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_fans;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FansOrderBean bean = getList().get(position);
        ImageView iv_header = holder.get(R.id.iv_header);
        CommonShapeButton csv_p = holder.get(R.id.csb_leave);
        TextView tv_id = holder.get(R.id.tv_id);
        TextView tv_nick = holder.get(R.id.tv_nick);
        TextView tv_create_time = holder.get(R.id.tv_create_time);
        TextView tv_cereals_ticket = holder.get(R.id.tv_cereals_ticket);
        TextView tv_gold_coin = holder.get(R.id.tv_gold_coin);
        TextView tv_black_gold = holder.get(R.id.tv_black_gold);
        TextView tv_status = holder.get(R.id.tv_status);
        TextView tv_order_id = holder.get(R.id.tv_order_id);

        Glide.with(mContext).load(bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.ic_face).into(iv_header);
        // Levels of zero or more show the badge as "p" plus the level, e.g. 2 gives "p2"; negative
        // levels hide it.
        if (bean.getMemberLevel() >= 0) {
            csv_p.setVisibility(View.VISIBLE);
            csv_p.setText(
                    "p" + bean.getMemberLevel()
            );
        } else {
            csv_p.setVisibility(View.GONE);
        }
        tv_id.setText("ID:" + bean.getMemberId());
        tv_nick.setText("您的客户  " + bean.getNickname());
        // The purchase time text comes from TimeUitl.millisecondsToString with the row's
        // createTime.
        tv_create_time.setText("在" + TimeUitl.millisecondsToString(7, bean.getCreateTime()) + " 购物");
        tv_order_id.setText("订单编号: " + bean.getOrderCode());
        // A stamp of exactly zero hides the line; any other value is shown as the text from
        // Utils.getBigDecimal with 100.
        if (bean.getStamp() != 0f) {
            tv_cereals_ticket.setVisibility(View.VISIBLE);
            tv_cereals_ticket.setText(Html.fromHtml("获得额外销售粮票: " + "<" + "font color='#B8864A'>" + Utils.getBigDecimal(bean.getStamp(), 100) + "<" + "/font>"));
        } else {
            tv_cereals_ticket.setVisibility(View.GONE);
        }
        if (bean.getCoin() != 0f) {
            tv_gold_coin.setVisibility(View.VISIBLE);
            // Same pattern as the stamp line: zero coin hides it, otherwise the amount from
            // Utils.getBigDecimal is coloured.
            tv_gold_coin.setText(Html.fromHtml("获得额外销售金币: " + "<" + "font color='#B8864A'>" + Utils.getBigDecimal(bean.getCoin(), 100) + "<" + "/font>"));
        } else {
            tv_gold_coin.setVisibility(View.GONE);
        }
        if (bean.getBlackGold() != 0f) {
            tv_black_gold.setVisibility(View.VISIBLE);
            // Black gold is formatted by Utils.BlackCoinFormate and shown with a "g" suffix inside
            // the coloured span.
            tv_black_gold.setText(Html.fromHtml("获得额外销售黑金: " + "<" + "font color='#B8864A'>" + Utils.BlackCoinFormate(bean.getBlackGold()) + "g<" + "/font>"));
        } else {
            tv_black_gold.setVisibility(View.GONE);
        }

        // Only codes 1 to 3 show a status. Any other code clears tv_status, so a recycled
        // view does not keep the previous row's status.
        switch (bean.getStatusCode()) {
            case 1: {
                // Each status label carries its own colour: red for code 1, grey for 2, and the
                // same accent colour as the reward amounts for 3.
                tv_status.setText(Html.fromHtml("<" + "font color='#D63F3F'>未结算<" + "/font>"));
            }
            break;
            case 2: {
                tv_status.setText(Html.fromHtml("<" + "font color='#666666'>已取消<" + "/font>"));
            }
            break;
            case 3: {
                tv_status.setText(Html.fromHtml("<" + "font color='#B8864A'>已结算<" + "/font>"));
            }
            break;
            default: {
                tv_status.setText("");

            }
        }
    }
}
