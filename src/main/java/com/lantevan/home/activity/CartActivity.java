/*
 * Shows the shopping cart by setting a header-less layout and placing a new CartFragment into its
 * frame_cart container.
 */
package com.lantevan.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.ui.fragment.CartFragment;

/**
 * 购物车activity
 */
public class CartActivity extends BaseNActivity {

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewNoHead(R.layout.activity_cart);

        CartFragment cartFragment=new CartFragment();
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        // Replace rather than add, so a fragment restored into frame_cart after recreation is
        // swapped out instead of stacked under the new one.
        fragmentTransaction.replace(R.id.frame_cart,cartFragment);
        fragmentTransaction.commit();
    }

}
