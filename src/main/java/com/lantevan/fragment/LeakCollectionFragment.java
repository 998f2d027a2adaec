/*
 * Builds a scrolling page with a banner row on top of a two-column staggered grid of recommended
 * goods that loads page by page. After the view is created, initData sets up the RecyclerView with
 * a DelegateAdapter and requests the banners. On success it adds a one-item banner section and
 * then calls initRecommand. Each initRecommand call appends one page of goods to mRecommandBeans
 * and swaps in a new grid section that covers every item loaded so far. Pull-to-refresh clears the
 * goods and runs initData again, and load-more increments pageNum and fetches the next page. The
 * banner view captured at bind time is started and stopped as the page's visibility hint changes.
 */
package com.lantevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.adapter.home.BaseDelegateAdapter;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.baseLib.net.NetWorkCallBack;
import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;
import com.lantevan.modal.BannerBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.GlideImageLogder;
import com.lantevan.util.glide.RoundImageLoader;
import com.lantevan.view.RefreshHelper;
import com.lantevan.view.RefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LeakCollectionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and released in onDestroyView. After release the bound views are null,
     * which is why the network callbacks check rfRefresh before using it.
     */
    Unbinder unbinder;
    @BindView(R.id.title_left_button)
    ImageView titleLeftButton;
    @BindView(R.id.rv_leak)
    RecyclerView rv_leak;
    @BindView(R.id.rf_refresh)
    RefreshLayout rfRefresh;
    /**
     * The banner section is added to mAdapters before initRecommand runs, so the banner always
     * comes before the grid in the delegate.
     */
    DelegateAdapter delegateAdapter;
    BaseDelegateAdapter recommandAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;
    Banner mBanner;
    /**
     * The two sections use different view-type numbers so the delegate does not mix their view
     * holders.
     */
    int BANNER_VIEW_TYPE = 1;
    int RECOMMAND_VIEW_TYPE = 2;
    /**
     * A 1-based page index sent as pageNumber. It is incremented before each load-more and
     * decremented again if that request fails.
     */
    int pageNum = 1;
    /**
     * Holds every page loaded since the last refresh. The grid adapter's positions index directly
     * into this list, both when binding a row and when a row is clicked.
     */
    List<RecordsBean> mRecommandBeans = new ArrayList<>();
    RefreshHelper mRefreshHelper;
    boolean isLoadEnd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leak_collection, container, false);
        setTitle(view, R.string.leak_title);//设置标题
        // Binds the fields after inflating, so titleLeftButton, rv_leak and rfRefresh are usable
        // from onViewCreated onward.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reload(String msg) {

    }

    /**
     * Requests page pageNum with a batch size of 20 and shows a loading dialog while it runs. On
     * success it rebuilds the grid section over the whole accumulated list. On failure it steps
     * pageNum back.
     */
    public void initRecommand() {
        HttpManager.get("Recommendations/goods").params("pageNumber", String.valueOf(pageNum)).params("batchsize", "20").execute(new ProgressDialogCallBack<List<RecordsBean>>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(List<RecordsBean> recordsBeans) {
                if (rfRefresh != null) {
                    // Ends the load-more indicator whether or not this page turns out to be the
                    // last.
                    rfRefresh.setLoadMore(false);
                }
                // A page with fewer than 20 items is treated as the last one. For example, 19
                // items turns load-more off, while 20 leaves it on.
                if (recordsBeans.size() < 20) {
                    if (rfRefresh != null) {
                        rfRefresh.setLoadMoreEnable(false);
                    }
                }
                // The page is appended before the adapter is built, so the new adapter's count
                // includes it. For example, pages of 20 and 7 items give an adapter of 27.
                mRecommandBeans.addAll(recordsBeans);
                StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper();
                // Two lanes with 15 padding on each side.
                gridLayoutHelper.setLane(2);
                gridLayoutHelper.setPadding(15, 15, 15, 15);
                // the new adapter shows all loaded items, so the previous one is replaced
                if (recommandAdapter != null) {
                    mAdapters.remove(recommandAdapter);
                }
                // The item count is fixed to the list size at construction time. This is why a new
                // adapter replaces the old one after each page instead of the old one being
                // notified.
                recommandAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper, R.layout.item_recommand, mRecommandBeans.size(), RECOMMAND_VIEW_TYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);

                        RecordsBean bean = mRecommandBeans.get(position);
                        RequestOptions options = new RequestOptions().transform(new RoundImageLoader(getActivity(), 10));
                        // Loads the goods image with a rounded-corner transform, appending a query
                        // suffix to the image URL.
                        Glide.with(getActivity()).load(bean.getImage() + "?x-oss-process=style/list").apply(options).into((ImageView) holder.getView(R.id.iv_goods));
                        holder.setText(R.id.tv_goods_class, String.format(getActivity().getResources().getString(R.string.text_space_frist), bean.getName()));
                        holder.setText(R.id.tv_sale_count, bean.getSalesCount() + "人已购买");
                        holder.setText(R.id.tv_selling_point, bean.getDepict());
                        // Both prices are formatted by PriceUtil and prefixed with a currency
                        // sign.
                        holder.setText(R.id.iv_sale_price, "￥" + PriceUtil.getPriceText(bean.getSalesPrice()));
                        holder.setText(R.id.tv_goods_real_price, "￥" + PriceUtil.getPriceText(bean.getMarketPrice()));
                        holder.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                // Looks up the item at click time and passes its id to
                                // GoodsDetailActivity as the goodsId extra.
                                intent.putExtra("goodsId", mRecommandBeans.get(position).getId());
                                intent.setClass(getActivity(), GoodsDetailActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                };
                recommandAdapter.notifyDataSetChanged();
                mAdapters.add(recommandAdapter);
                // Hands the delegate the updated list, with the old grid section removed and the
                // new one appended after the banner.
                delegateAdapter.setAdapters(mAdapters);

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Undoes the increment made by onLoadMore, so the next load-more retries the same
                // page. For example, a failed page 3 returns pageNum to 2, and the next load-more
                // asks for 3 again. Page 1 is never decremented, so pageNum stays at least 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (rfRefresh != null) {
                    rfRefresh.setLoadMore(false);
                }
            }
        });
    }

    public void initData() {
        ImmersionBar.with(this.getActivity()).statusBarDarkFont(true).init();
        titleLeftButton.setVisibility(View.GONE);
        // A fresh list on each call, so a refresh starts with no sections before the banner is
        // added again.
        mAdapters = new LinkedList<>();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        rv_leak.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_leak.setRecycledViewPool(viewPool);
        // Caps the shared pool at 10 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // The true argument sets the delegate to take view types from each section adapter. The
        // sections pass BANNER_VIEW_TYPE and RECOMMAND_VIEW_TYPE for this.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        rv_leak.setAdapter(delegateAdapter);
        // The goods grid is requested only from this request's success callback. If the banner
        // request fails, no goods are loaded.
        HttpManager.get("Recommendations/banners").execute(new NetWorkCallBack<List<BannerBean>>(getActivity(), Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                // A single full-width row that hosts the banner view.
                BaseDelegateAdapter bannerAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_leak_banner, 1, BANNER_VIEW_TYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // Kept in a field so setUserVisibleHint can start and stop autoplay later.
                        mBanner = holder.getView(R.id.br_home);
                        List<String> mUrls = new ArrayList<>();
                        for (BannerBean bean : bannerBeans) {
                            mUrls.add(bean.getImage());
                        }
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The click position indexes bannerBeans directly, which works
                                // because mUrls was built from the same list in the same order.
                                Utils.push(getActivity(), bannerBeans.get(position).getTarget().getType(), bannerBeans.get(position).getTarget().getValue());
                            }
                        });
                        mBanner.setImageLoader(new GlideImageLogder(20));
                        mBanner.setImages(mUrls);
                        mBanner.start();
                        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                };
                mAdapters.add(bannerAdapter);
                delegateAdapter.setAdapters(mAdapters);
                initRecommand();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // Registers the pull-to-refresh and load-more handlers on rfRefresh through a
        // RefreshHelper.
        new RefreshHelper(getActivity(), rfRefresh, true, true).setOnLoadCallBack(new RefreshHelper.onLoadCallBack() {
            @Override
            public void onRefresh() {
                // Stops the refresh spinner and turns load-more back on, since a short last page
                // may have disabled it.
                rfRefresh.setRefreshing(false);
                rfRefresh.setLoadMore(true);
                rfRefresh.setLoadMoreEnable(true);
                // Clears the old goods before initData rebuilds the sections. Otherwise the first
                // page would be appended to the stale list.
                mRecommandBeans.clear();
                initData();
                // Resets paging so the next grid request asks for the first page again.
                pageNum = 1;
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before the request. The request's onError callback steps
                // back on failure.
                pageNum++;
                initRecommand();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Any network callback that arrives later finds rfRefresh null and
        // skips it.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restore the dark status bar font and restart banner autoplay when the page becomes
        // visible, and stop banner autoplay when it is hidden.
        if (isVisibleToUser && getActivity() != null) {
            ImmersionBar.with(this.getActivity()).statusBarDarkFont(true).init();
            if (mBanner != null) {
                mBanner.startAutoPlay();
            }
        } else {
            if (mBanner != null) {
                mBanner.stopAutoPlay();
            }
        }
    }
}
