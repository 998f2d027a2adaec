/*
 * A vlayout delegate adapter that places HomeSpecial sections in a single linear column. Each
 * section shows a top picture and a nested horizontal RecyclerView of its goods. Tapping the
 * section header or the last nested entry opens the section's page through Utils.push. Tapping any
 * other nested entry opens GoodsDetailActivity for that goods id.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HomeGoods;
import com.lantevan.modal.HomeSpecial;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonDelegateAdapter;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.Utils;
import com.lantevan.view.HWLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class SpecialRMAdapter extends CommonDelegateAdapter<HomeSpecial> {
	public SpecialRMAdapter(Context context) {
		super(context);
	}

	@Override
	public int onDirection() {
		return 0;
	}

	/**
	 * 创建UI布局
	 * @param viewType
	 * @return
	 */
	@Override
	public int onCreateViewLayoutID(int viewType) {
		return R.layout.view_special;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		// One linear helper stacks all sections of this adapter one under another.
		LinearLayoutHelper ll = new LinearLayoutHelper();
		return ll;
	}


	/**
	 * 创建完view之后的绑定
	 * @param position  当前这个View的位置
	 */
	@Override
	public void onBindViewHolder(BaseViewHolder helper, int position) {
		final HomeSpecial homeSpecial = mList.get(position);
		ImageView iv_pic = (ImageView) helper.get(R.id.iv_pic);
		RecyclerView rv_special = (RecyclerView) helper.get(R.id.rv_special);
		HWLayout hw_special = (HWLayout) helper.get(R.id.hw_special);
		Glide.with(mContext).load(homeSpecial.getSpecialTopPic()).transform(new RoundedCorners(DensityUtils.dip2px(mContext, 5))).into(iv_pic);
		// Every bind makes a new layout manager and nested adapter, so a recycled row never shows
		// the previous section's goods.
		rv_special.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
		HomeSpecailAdapter homeSpecailAdapter = new HomeSpecailAdapter(mContext);
		rv_special.setAdapter(homeSpecailAdapter);
		homeSpecailAdapter.replaceList(homeSpecial.getGoods());
		// The section's type and its sceneId, as a string, decide where Utils.push navigates.
		hw_special.setOnClickListener(v -> {
			Utils.push(mContext, homeSpecial.getType(), homeSpecial.getSceneId() + "");
		});
		homeSpecailAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
			@Override
			public void OnItemClick(RecyclerViewHolder recyclerHolder, int position, List list) {
				// The last entry of the list passed to the callback leads to the section page,
				// like the header. With 5 entries, positions 0 to 3 open their goods and 4 pushes.
				if(position == list.size()-1){
					Utils.push(mContext, homeSpecial.getType(), homeSpecial.getSceneId() + "");
				}else{
					Intent intent = new Intent();
					intent.setClass(mContext, GoodsDetailActivity.class);
					// Entries other than the last are cast to HomeGoods, so the nested list must
					// hold HomeGoods at those positions.
					intent.putExtra("goodsId",((HomeGoods)list.get(position)).getId());
					mContext.startActivity(intent);
				}
			}
			@Override
			public void OnItemLongClick(RecyclerViewHolder recyclerHolder, int position, List list) {

			}
		});


	}
}
