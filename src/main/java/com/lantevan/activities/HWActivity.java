/*
 * Hosts an HWFragment in the frame_hw container of a layout set without a header, passing the
 * string "HWActivity" under the argument key "type".
 */
package com.lantevan.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lantevan.base.BaseNActivity;
import com.lantevan.fragment.HWFragment;
import com.lantevan.hjshop.R;

public class HWActivity  extends BaseNActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewNoHead(R.layout.activity_hw_h5);

        Bundle args = new Bundle();
        args.putString("type", "HWActivity");
        HWFragment fragment = new HWFragment();
        fragment.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment frame_hw already holds. Because this runs on every
        // onCreate, including recreation, a restored fragment is swapped for a fresh one.
        ft.replace(R.id.frame_hw, fragment);
        ft.commit();
    }

    @Override
    public void onWidgetClick(View v) {

    }
}
