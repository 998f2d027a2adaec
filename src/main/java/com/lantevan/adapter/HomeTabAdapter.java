/*
 * Renders special-offer tabs in a RecyclerView using the same item_tablayout as the navigator.
 * Each bean's visible flag has three states. Null hides the underline and uses the base colour.
 * True uses red with the underline shown. False uses the base colour with the underline hidden.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.SpecialOffersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<SpecialOffersBean, BaseViewHolder> {
    RecyclerView.ViewHolder mBaseItemHolder;
    /**
     * This field hides BaseQuickAdapter's own mContext. Binding uses this one, which is set from
     * the constructor argument.
     */
    Context mContext;

    public HomeTabAdapter(Context context, List<SpecialOffersBean> mSpecialSaleBean) {
        super(R.layout.item_tablayout, mSpecialSaleBean);
        mContext = context;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialOffersBean bean) {
        TextView tvName = holder.getView(R.id.tv_time);
        TextView tvStatus = holder.getView(R.id.tv_status);
        holder.setText(R.id.tv_time, bean.getSaleTime());
        holder.setText(R.id.tv_status, bean.getTimeText());
        // Null is checked before the Boolean is unboxed. Unboxing null would throw a
        // NullPointerException.
        if (bean.getVisible() == null) {
            holder.getView(R.id.ll_line).setVisibility(View.GONE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));
        } else {
            if (bean.getVisible()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));
            }
            // The underline is set on every bind so recycled rows do not keep another tab's state.
            holder.getView(R.id.ll_line).setVisibility(bean.getVisible() ? View.VISIBLE : View.GONE);
        }

    }
}
