/*
 * Lists hot-search keywords as tappable rows; tapping a row opens the search-result screen for
 * that keyword.
 */
package com.lantevan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.activity.SearchTKResultGoodsActivity;
import com.lantevan.modal.TkHomeHotWord;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

/**
 * 搜索首页adapter
 */

public class TkHotSearchAdapter extends CommonRecyclerAdapter<TkHomeHotWord> {

    public TkHotSearchAdapter(Context context) {
        super(context);
        this.mContext= context;
    }

    /**
     * This field keeps its own copy of the constructor's context, which the click handler casts to
     * Activity, so the adapter must be built with an Activity or a tap throws ClassCastException.
     */
    Context mContext;

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_home_search;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView tv = (TextView) holder.get(R.id.tv_word);
        tv.setText(getList().get(position).getKeywords());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at click time with the captured position, so the tap uses
                // whatever item holds that position then.
                SearchTKResultGoodsActivity.jumpToSearchGoodsListActivity((Activity) mContext,getList().get(position).getKeywords(),0);
            }
        });
    }
}
