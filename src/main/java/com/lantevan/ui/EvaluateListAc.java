/*
 * Lists the reviews of one product, named by the "goodId" intent extra, in pages of batchsize
 * items, with pull-to-refresh, load-more and an only-with-pictures toggle. Every request passes
 * goodId, onlyPic, batchsize, pageNumber and the adapter to the presenter, so these fields are the
 * paging state shared by all three paths.
 */
package com.lantevan.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;

import com.lantevan.adapter.EvaluateAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityEvaluateListBinding;
import com.lantevan.present.EvaluatePresenter;
import com.lantevan.ui.base.BaseAc;
import com.lantevan.util.UIUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商品评价列表
 */
public class EvaluateListAc extends BaseAc {

    private ActivityEvaluateListBinding binds;
    private Context context;
    private EvaluatePresenter presenter;
    private EvaluateAdapter evaluateAdapter;
    private String goodId;
    /**
     * Changed only by the checkbox listener; it starts false, so the first load goes out with
     * onlyPic false.
     */
    private Boolean onlyPic = false;
    private int batchsize = 15;//每页数量(默认15)
    /**
     * Pages count from 1. A refresh resets this to 1, and each load-more adds one before it
     * requests.
     */
    private int pageNumber = 1;//页码


    /**
     * 初始化控件
     */
    @Override
    public void initView() {

        context = this;
        binds = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_list);

        UIUtil.initRefreshLoad(binds.smartRefreshLayout, true);
        presenter = new EvaluatePresenter(context, binds);
        evaluateAdapter = presenter.setCartRecycleView();

        goodId = getIntent().getStringExtra("goodId");

        binds.actionbar.center.setText("商品评价");

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        presenter.getEvaluateData(goodId, onlyPic, batchsize, pageNumber, evaluateAdapter);
    }

    /**
     * 监听
     */
    @Override
    public void initListener() {

        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the call makes every refresh ask for the first page.
                pageNumber = 1;
                presenter.getEvaluateData(goodId, onlyPic, batchsize, pageNumber, evaluateAdapter);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. For example, after the first page the next
                // load-more asks for page 2.
                pageNumber++;
                presenter.getEvaluateData(goodId, onlyPic, batchsize, pageNumber, evaluateAdapter);
            }
        });

        binds.tvOnlyPic.setOnClickListener(this);
        binds.actionbar.back.setOnClickListener(this);

        binds.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyPic = isChecked;
                // The toggle sends the current pageNumber rather than resetting it. After two
                // load-mores, for example, it goes out with page 3.
                presenter.setSelectPic(goodId, onlyPic, batchsize, pageNumber, evaluateAdapter);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
