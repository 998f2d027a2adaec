/*
 * Loads each image URL into a thumbnail and opens the "/app/PhotoViewAc" route on tap, passing the
 * tapped index and the whole URL list so the viewer can page through it.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class EvaluteImgAdapter extends CommonRecyclerAdapter<String> {

    private Context context;

    public EvaluteImgAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_evalute_img;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView ivEvalute = holder.get(R.id.iv_evalute_pic);
        Glide.with(context).load(getList().get(position)).into(ivEvalute);
        ivEvalute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the adapter's list to be an ArrayList at runtime; position is the
                // bound row's index captured by the listener.
                ARouter.getInstance()
                        .build("/app/PhotoViewAc")
                        .withInt("position", position)
                        .withStringArrayList("pics", (ArrayList<String>) getList())
                        .navigation();
            }
        });
    }
}
