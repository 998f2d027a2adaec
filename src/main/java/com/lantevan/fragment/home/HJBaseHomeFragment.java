/*
 * Inflates the home frame layout and binds its two FrameLayout containers through ButterKnife when
 * the view is created. It releases them when the view is destroyed, so the container fields are
 * usable only between those two callbacks.
 */
package com.lantevan.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lantevan.hjshop.R;

/**
 * Home frame with two containers: fl_base for the home blocks and fl_recommand for the
 * recommendations below them, bound through HJBaseHomeFragment_ViewBinding.
 */
public class HJBaseHomeFragment extends Fragment {

    @BindView(R.id.fl_base)
    FrameLayout flBase;
    @BindView(R.id.fl_recommand)
    FrameLayout flRecommand;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hj_base_home, container, false);
        // Binding needs the freshly inflated view; the returned Unbinder is what undoes it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the container references after the view is gone. It relies on onCreateView having
        // set unbinder first.
        unbinder.unbind();
    }
}
