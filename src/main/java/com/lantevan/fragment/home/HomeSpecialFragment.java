/*
 * Shows the goods of one special offer. onAttach reads the offer id from the fragment arguments
 * under "Beans". onCreateView binds views with ButterKnife and requests "Home/specialOffer/"
 * followed by that id while a progress dialog is shown. On success, an adapter built from the
 * returned goods is attached to the RecyclerView, and tapping an item opens GoodsDetailActivity
 * with that item's id parsed to an int as "goodsId". onDestroyView releases the ButterKnife
 * bindings.
 */
package com.lantevan.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.adapter.HomeHotSpecialSaleRVAdapter;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.HomeSpecialSaleItemBean;
import com.lantevan.util.Utils;
import com.lantevan.view.FullyLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouyou.http.callback.ProgressDialogCallBack;

public class HomeSpecialFragment extends BaseFragment {

    onUpdateViewPager mCallback;
    @BindView(R.id.rv_specical_sale)
    RecyclerView rvSpecicalSale;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    HomeHotSpecialSaleRVAdapter homeHotSpecialSaleRVAdapter;
    private static HomeSpecialSaleBean sales;

    public interface onUpdateViewPager {
        void updateViewPager(int position);
    }

    private String id;
    private static int mPosition;


    @Override
    public void reload(String mCategoryTile) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_special_sale, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A request is sent every time the view is created. id was set in onAttach, which runs
        // earlier; without arguments it is still null, and string concatenation then appends the
        // text null.
        HttpManager.get("Home/specialOffer/" + id).execute(new ProgressDialogCallBack<HomeSpecialSaleItemBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(final HomeSpecialSaleItemBean data) {
                FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
                // The response can arrive after onDestroyView, when unbind has set rvSpecicalSale
                // to null; this check skips the list setup in that case.
                if (rvSpecicalSale != null) {
                    rvSpecicalSale.setLayoutManager(linearLayoutManager);
                    // The click listener reads item data from this local adapter.
                    final HomeHotSpecialSaleRVAdapter homeHotSpecialSaleRVAdapter = new HomeHotSpecialSaleRVAdapter(data.getGoodsItems());
                    rvSpecicalSale.setAdapter(homeHotSpecialSaleRVAdapter);
                    homeHotSpecialSaleRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), GoodsDetailActivity.class);
                            // parseInt throws NumberFormatException if an item id is not a plain
                            // integer.
                            intent.putExtra("goodsId", Integer.parseInt(homeHotSpecialSaleRVAdapter.getData().get(position).getId()));
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }
        });
        return rootView;
    }

    /**
     * A missing "Beans" key yields an empty id; with no arguments at all, id keeps its previous
     * value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("Beans", "");
        }
    }

    /**
     * unbinder is assigned in onCreateView, so this relies on the view having been created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The returned fragment carries the id under "Beans" and the position under "position", and it
     * reads the id back in its own onAttach.
     */
    public HomeSpecialFragment getInstance(String id, int position) {
        HomeSpecialFragment fragment = new HomeSpecialFragment();
        this.id = id;
        Bundle args = new Bundle();
        args.putString("Beans", id);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

}
