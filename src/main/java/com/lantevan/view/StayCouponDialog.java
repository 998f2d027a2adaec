/*
 * A bottom dialog that lists coupons a good can still claim and lets the user claim one by tapping
 * it. findViews builds a non-scrolling list, its adapter, and a presenter that is given that
 * adapter. setData stores the good id and asks the presenter for page 1. A tapped item's coupon
 * template id is sent to the presenter, and a successful claim reloads page 1 for the same good.
 * setData relies on the presenter created in findViews.
 */
package com.lantevan.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lantevan.adapter.StayCouponAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.interfaces.OnSuccessInterface;
import com.lantevan.modal.StayCoupons;
import com.lantevan.present.StayCouponPresenter;
import com.lantevan.ui.base.BaseDialog;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;

import java.util.List;

/**
 * 领取待领取的优惠券 弹窗
 */

public class StayCouponDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private FrameLayout frameLayoutTop;
    private ImageView ivClose;

    private StayCouponAdapter adapter;
    private StayCouponPresenter presenter;
    /**
     * Kept so the reload after a claim asks for the same good's coupons.
     */
    private String goodId;

    public StayCouponDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stay_coupons;
    }

    @Override
    protected void findViews() {
        recyclerView = findViewById(R.id.rv_list);
        frameLayoutTop = findViewById(R.id.frame_top);
        ivClose = findViewById(R.id.iv_close);

        // Vertical scrolling is turned off for this layout manager, so the list lays out its items
        // without scrolling itself.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new StayCouponAdapter(mContext);
        recyclerView.setAdapter(adapter);

        // The presenter gets the same adapter the list shows.
        presenter = new StayCouponPresenter(mContext, adapter);

        initListener();
    }

    private void initListener(){
        // Tapping the top area or the close icon both dismiss the dialog.
        this.frameLayoutTop.setOnClickListener(v -> {
           dismiss();
        });

        this.ivClose.setOnClickListener(v -> {
            dismiss();
        });

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List mDatas) {
                // The adapter's raw data list is cast to StayCoupons, so every item it holds must
                // be of that type.
                StayCoupons temp = (StayCoupons) mDatas.get(position);

                String id = temp.getCouponTemplateId();

                presenter.getCoupons(id, new OnSuccessInterface() {
                    @Override
                    public void success() {
                        // Requests page 1 again after a claim succeeds, so the claimed coupon's
                        // state is loaded fresh.
                        presenter.getStayCoupon(goodId,1);
                    }

                    @Override
                    public void errors() {

                    }
                });
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List mDatas) {

            }
        });
    }

    /**
     * Must run after findViews, because it calls the presenter that is created there.
     */
    public void setData(String id){
        this.goodId = id;
        presenter.getStayCoupon(goodId,1);
    }

    @Override
    protected void setWindowParam() {
        // Anchors the dialog window to the bottom of the screen.
        setWindowParams(Gravity.BOTTOM);
    }

    private void getStayCoupon(){

    }
}
