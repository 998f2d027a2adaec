/*
 * Supplies five ViewPager pages. Each page inflates its own RecyclerView with a vertical
 * LinearLayoutManager and an OrderItemAdapter over a single OrderBean whose money is 100.
 * instantiateItem adds the page view to the container and returns that same view as the page key.
 * isViewFromObject matches the key by identity, and destroyItem removes it.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.hjshop.R;
import com.lantevan.modal.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends PagerAdapter {
    private Context mContext;

    public OrderPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.order_page, null);
        RecyclerView rv = view.findViewById(R.id.order_list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);

        List<OrderBean> list=new ArrayList<>();

        OrderBean e=new OrderBean();
        e.setMoney(100);

        list.add(e);

        // Each page builds a fresh list and adapter, so the pages share no data.
        OrderItemAdapter mAdapter = new OrderItemAdapter(list);
        rv.setAdapter(mAdapter);
        container.addView(view);



        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is fixed at five and does not depend on any data.
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
