/*
 * Sets up the sort bar of a search result page: an "all" tab and a price tab with up and down
 * arrow icons, with clicks handled in onWidgetClick. getInstance stores type, title and searchText
 * in the arguments, init binds the views, and lazyLoad does nothing.
 */
package com.lantevan.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.hjshop.R;

public class SearchAppResultFragment extends BaseNLazyFragment {

    private TextView tv_class_all;
    private LinearLayout lin_class_price;
    private TextView tv_class_price;
    private ImageView iv_price_up;
    private ImageView iv_price_down;
    private boolean chooseUp = false;

    public static SearchAppResultFragment getInstance(int type, String title, String searchText) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        args.putString("searchText", searchText);
        SearchAppResultFragment fragment = new SearchAppResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        tv_class_all = ((TextView) rootView.findViewById(R.id.tv_class_all));
        lin_class_price = ((LinearLayout) rootView.findViewById(R.id.lin_class_price));
        tv_class_price = ((TextView) rootView.findViewById(R.id.tv_class_price));
        iv_price_up = ((ImageView) rootView.findViewById(R.id.iv_price_up));
        iv_price_down = ((ImageView) rootView.findViewById(R.id.iv_price_down));
        // Both clickable views use the fragment as their listener, and onWidgetClick tells them
        // apart by view id.
        tv_class_all.setOnClickListener(this);
        lin_class_price.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        // Choosing the "all" tab gives its text the yellow highlight, turns the price label grey
        // and sets both price arrows to the black icons.
        if (view.getId() == R.id.tv_class_all) {
            tv_class_all.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
            tv_class_price.setTextColor(getResources().getColor(R.color.color_black_666666));
            iv_price_up.setImageResource(R.mipmap.ic_black_up);
            iv_price_down.setImageResource(R.mipmap.ic_black_down);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_app_result;
    }
}
