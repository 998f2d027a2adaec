/*
 * Shows a pull-to-refresh coupon list for the status set through setTypeList, loading it in pages
 * of 20 through CouponPresenter.
 */
package com.lantevan.ui.fragment;

import android.databinding.ViewDataBinding;

import com.lantevan.adapter.CouponAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.LayoutRvLoadBinding;
import com.lantevan.modal.MyCouponBean;
import com.lantevan.present.CouponPresenter;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.UIUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 优惠券列表fragment
 * */
public class CouponFragment extends BaseLazyFragment {

    private LayoutRvLoadBinding binds;
    private CouponPresenter presenter;
    private CouponAdapter adapter;
    /**
     * Must be set with setTypeList before initView runs, because the first request reads it; until
     * then it is null.
     */
    private int[] statusType;
    private int pageSize=20;

    @Override
    protected void initView(ViewDataBinding binding) {
        binds = (LayoutRvLoadBinding) binding;
        presenter = new CouponPresenter(getActivity(), binds);
        adapter = presenter.setCartRecycleView();

        //初始化配置下拉刷新
        UIUtil.initRefreshLoad(binds.smartRefreshLayout, true);
        // The first load and refresh pass true with no cursor, while load-more passes false with
        // the last coupon's id.
        presenter.getCoupons(true, statusType,pageSize,null, adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCoupons(true, statusType,pageSize,null, adapter);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging is by cursor, not page number: the last loaded coupon's couponId asks for
                // the next page. With no coupon loaded there is no cursor, so loading just finishes.
                if (adapter.getList().isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The adapter list is read as MyCouponBean items, and the last one gives the
                // cursor.
                String couponId = ((MyCouponBean) adapter.getList().get(adapter.getList().size()-1)).getCouponId();
                presenter.getCoupons(false, statusType,pageSize,couponId, adapter);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_rv_load;
    }

    /**
     * Stores the array as given, and later requests read it.
     */
    public void setTypeList(int[] status) {
        statusType = status;
    }
}
