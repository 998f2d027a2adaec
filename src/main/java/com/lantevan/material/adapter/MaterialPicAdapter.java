/*
 * Fills the post's picture grid: each cell shows the image at one URL string, loaded with Glide
 * and rounded on all four corners with radius 4 and margin 0. The list comes from the owning row's
 * adapter and can include its blank spacer entry.
 */
package com.lantevan.material.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MaterialPicAdapter extends CommonRecyclerAdapter<String> {

  public MaterialPicAdapter(Context context) {
    super(context);
  }

  /**
   * Every cell uses the same layout, whatever the view type.
   */
  @Override public int onCreateViewLayoutID(int viewType) {
    return R.layout.item_source_material_show_img;
  }

  @Override public int onDirection() {
    return 0;
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    // A blank spacer entry is passed to Glide just like a URL.
    String imgUrl = getList().get(position);
    ImageView ivGoodsPic = holder.get(R.id.iv_goods_pic);
    Glide.with(mContext).load(imgUrl)
        .apply(RequestOptions.bitmapTransform(
            new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.ALL)))
        .into(ivGoodsPic);
  }
}
