/*
 * Binds a HomeGoods list into view_specail_detail cells. Every position except the last loads the
 * goods image with rounded corners and a placeholder, and shows the name and a ¥-prefixed price.
 * The last position shows a fixed "more" image with blank text instead. Only the first cell shows
 * the left spacer view vw_left.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.HomeGoods;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.PriceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class HomeSpecailAdapter extends CommonRecyclerAdapter<HomeGoods> {
  private Context context;
  public HomeSpecailAdapter(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public int onCreateViewLayoutID(int viewType) {
      return R.layout.view_specail_detail;
  }

  @Override
  public int onDirection() {
    return 0;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
    HomeGoods homeGoods = getList().get(i);
    View view = viewHolder.get(R.id.vw_left);
    ImageView ivPic = viewHolder.get(R.id.iv_pic);
    TextView tvDesc = viewHolder.get(R.id.tv_desc);
    TextView tvPrice = viewHolder.get(R.id.tv_price);
    // The last index is always replaced. With five items, index 4 shows bg_like_more and its own
    // goods data is ignored. The text is cleared so a recycled cell does not keep an earlier name
    // or price.
    if (i == getList().size() -1){
      Glide.with(context).load(R.mipmap.bg_like_more).into(ivPic);
      tvDesc.setText("");
      tvPrice.setText("");
    }else {
      // The 4dp corner radius is converted to pixels for the current screen density.
      Glide.with(context).load(homeGoods.getImage()).placeholder(R.mipmap.ic_goods_recommend).transform(new RoundedCorners(DensityUtils.dip2px(context,4))).into(ivPic);
      tvDesc.setText(homeGoods.getName());
      tvPrice.setText("¥"+ PriceUtil.getPriceText(homeGoods.getSalesPrice()));
    }
    // Visibility is set on both branches because views are recycled, so a spacer shown for
    // position 0 would otherwise reappear further down.
    if (i == 0){
      view.setVisibility(View.VISIBLE);
    }else{
      view.setVisibility(View.GONE);
    }
  }
}
