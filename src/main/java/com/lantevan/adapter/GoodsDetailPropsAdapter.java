/*
 * Binds each goods property to one row of the item_goods_prop layout, showing the property's title
 * and value and deciding whether the row's divider line is drawn.
 */
package com.lantevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.modal.GoodsDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsDetailPropsAdapter extends BaseQuickAdapter<GoodsDetailsBean.GoodsPropertiesBean, BaseViewHolder> {

    RecyclerView.ViewHolder holder;
    List<GoodsDetailsBean.GoodsPropertiesBean> mData;

    public GoodsDetailPropsAdapter(List<GoodsDetailsBean.GoodsPropertiesBean> data) {
        super(R.layout.item_goods_prop, data);
        mData = data;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsPropertiesBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_value, item.getValue());
        // The divider is hidden when this row's value equals the value of the last item in
        // getData(). That removes the line under the last row, and also under any earlier row
        // whose value matches it. If the last item's value is null, every divider stays visible.
        if (getData() != null && getData().size() > 0 && getData().get(getData().size() -1).getValue() != null && getData().get(getData().size() -1).getValue().equals(item.getValue())) {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }

    }

}
