/*
 * Shows a paged fan list for the type set through setTypeList, with pull-to-refresh going back to
 * page 1 and load-more asking for the next page of 20.
 */
package com.lantevan.ui.fragment;

import android.databinding.ViewDataBinding;

import com.lantevan.adapter.FansAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.LayoutRvLoadBinding;
import com.lantevan.present.FansPresenter;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.UIUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FansFragment extends BaseLazyFragment {

    private LayoutRvLoadBinding binds;
    private FansPresenter presenter;
    private FansAdapter adapter;
    /**
     * type defaults to 0 unless setTypeList runs before initView, and it is sent as text, e.g. 2
     * becomes "2".
     */
    private int type, pageSize = 20, pageNum = 1;
    @Override
    protected void initView(ViewDataBinding binding) {
        binds = (LayoutRvLoadBinding) binding;
        presenter = new FansPresenter(getActivity(), binds);
        adapter = presenter.setCartRecycleView();

        //初始化配置下拉刷新
        UIUtil.initRefreshLoad(binds.smartRefreshLayout, true);
        presenter.getFansList(type+"", pageSize, pageNum, adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to the first page before requesting it.
                pageNum=1;
                presenter.getFansList(type+"", pageSize,pageNum, adapter);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so it names the page being asked
                // for.
                pageNum+=1;
                presenter.getFansList(type+"", pageSize,pageNum, adapter);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_rv_load;
    }

    public void setTypeList(int type) {
        this.type = type;
    }
}
