/*
 * Inflates the newcomer goods layout and binds its list and "more" row fields through ButterKnife
 * in onCreateView. It releases those fields in onDestroyView, so they point at views only while
 * the fragment's view exists.
 */
package com.lantevan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lantevan.hjshop.R;

/**
 * Newcomer goods block: a list with a "more" row below, bound through HJNewRecommand_ViewBinding.
 */
public class HJNewRecommand extends Fragment {

    @BindView(R.id.rv_new_recommand)
    RecyclerView rvNewRecommand;
    @BindView(R.id.ll_new_recommand_more)
    LinearLayout llNewRecommandMore;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hj_new_recommand, container, false);
        // The Unbinder is kept so the same bindings can be released when the view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields no longer point at the destroyed views. This call expects
        // onCreateView to have run and set unbinder.
        unbinder.unbind();
    }
}
