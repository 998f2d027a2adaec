/*
 * Shows posted reviews: a circle-cropped avatar, name, a level badge, the date, product
 * description, review text, star grade and a four-column picture grid. Tapping a picture opens the
 * "/app/PhotoViewAc" route with the tapped index and the review's full picture list. The badge is
 * hidden for anonymous reviews.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.adapter.home.PicAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.modal.EvaluationData;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.DateUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hedgehog.ratingbar.RatingBar;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends CommonRecyclerAdapter<EvaluationData> {

    public EvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_evaluate_item;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        EvaluationData data = getList().get(position);
        ImageView ivHeader = holder.get(R.id.iv_header);
        TextView tvName = holder.get(R.id.tv_name);
        CommonShapeButton csbLeave = holder.get(R.id.csb_leave);
        RatingBar ratingBar = holder.get(R.id.rb_grade);
        TextView tvTime = holder.get(R.id.tv_time);
        TextView tvProduct = holder.get(R.id.tv_product);
        TextView tvEvaluateContent = holder.get(R.id.tv_evaluate_content);
        RecyclerView rvImg = holder.get(R.id.rv_img);
        // Each bind builds a fresh PicAdapter and grid layout for this row's pictures.
        PicAdapter picAdapter = new PicAdapter(mContext);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvImg.setLayoutManager(manager);
        rvImg.setAdapter(picAdapter);
        if (getList() != null && getList().get(position) != null) {
            picAdapter.replaceList(getList().get(position).getPicList());
        }
        Glide.with(mContext).load(data.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeader);
        tvName.setText(data.getUserName());
        // Badge text is "P" plus the level, e.g. level 3 shows "P3".
        csbLeave.setText("P" + data.getUserLevel());
        // evaluateAt is turned into a yyyy-MM-dd date string by DateUtil.
        tvTime.setText(DateUtil.getDateToString(data.getEvaluateAt(), "yyyy-MM-dd"));
        tvProduct.setText(data.getDescription());
        tvEvaluateContent.setText(data.getEvaluation());
        ratingBar.setStar(data.getGoodsGrade());
        // Anonymous reviews hide only the badge; the name is still set above.
        csbLeave.setVisibility(data.isAnonymous() ? View.GONE : View.VISIBLE);
        picAdapter.setOnItemClickListener(new OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder viewHolder, int position, List items) {
                // Here position is the tapped picture's index in the grid, not the review row; the
                // cast needs getPicList to return an ArrayList at runtime.
                ARouter.getInstance()
                        .build("/app/PhotoViewAc")
                        .withInt("position", position)
                        .withStringArrayList("pics", (ArrayList<String>) data.getPicList())
                        .navigation();
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder viewHolder, int position, List items) {

            }
        });
    }
}
