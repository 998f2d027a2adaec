/*
 * Feeds a single banner carousel row into a vlayout DelegateAdapter. The caller passes the
 * LayoutHelper that positions the row and the list of BannersBean. getItemCount pins the row count
 * to one, and onCreateViewHolder inflates item_home_banner and finds the Banner. onBindViewHolder
 * turns the beans into image URLs and starts the carousel. The bean list is kept by reference, so
 * a rebind after the caller changes that list shows the new images.
 */
package com.lantevan.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.lantevan.hjshop.R;
import com.lantevan.modal.BannersBean;
import com.lantevan.util.glide.GlideImageLogder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned unchanged by onCreateLayoutHelper, so the caller alone decides how the row is laid
     * out.
     */
    private LayoutHelper mHelper;
    List<BannersBean> bannersBeans;
    private Context mContext;
    public BannerLayoutAdapter(Context context, LayoutHelper helper, List<BannersBean> bannersBeans) {
        this.mContext = context;
        this.mHelper = helper;
        this.bannersBeans = bannersBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewItemHolder viewItemHolder = (RecyclerViewItemHolder) holder;
        // Collects one URL per bean, in list order; an empty bean list gives the banner an empty
        // image list.
        List<String> strings = new ArrayList<>();
        for (BannersBean bannersBean : bannersBeans) {
            strings.add(bannersBean.getImage());
        }
        // A new loader is made on every bind, and the banner gets the loader and the images before
        // start is called.
        GlideImageLogder logder = new GlideImageLogder(20);
        viewItemHolder.banner.setImageLoader(logder);
        viewItemHolder.banner.setImages(strings);
        viewItemHolder.banner.start();

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public Banner banner;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.br_home);
        }
    }
}
