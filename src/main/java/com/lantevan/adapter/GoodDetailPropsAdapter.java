/*
 * ListView adapter that shows goods properties as title and value rows, with a divider under every
 * row except the last.
 */
package com.lantevan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.GoodsDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailPropsAdapter extends BaseAdapter{

    Context mContext;
    List<GoodsDetailsBean.GoodsPropertiesBean> mData = new ArrayList<>();
    /**
     * Keeps the caller's list, replacing the empty default; getCount and getView read it directly.
     */
    public GoodDetailPropsAdapter(Context context, List<GoodsDetailsBean.GoodsPropertiesBean> data) {
        mContext = context;
        mData = data;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0; rows are only reached through
        // getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row view is reused; inflating a new one requires mContext to be an Activity,
        // since the cast would fail otherwise.
        if (view ==null) {
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            view = layoutInflater.inflate(R.layout.item_goods_prop,viewGroup,false);

        }
        // Child views are looked up on each call, as no holder is cached on the row.
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_value = view.findViewById(R.id.tv_value);
        View v_line = view.findViewById(R.id.v_line);

        tv_name.setText(mData.get(position).getTitle());
        tv_value.setText(mData.get(position).getValue());
        // no divider below the last property
        if (position == mData.size() - 1) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
