/*
 * Shows the product-detail layout in a BaseDialogActivity and adds no behaviour beyond setting the
 * content view.
 */
package com.lantevan.activities;

import android.os.Bundle;

import com.lantevan.hjshop.R;

public class HJProductDetailActivity extends BaseDialogActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

    }
}
