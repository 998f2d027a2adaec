/*
 * Shows a loading dialog labelled 加载, using the loadingDialogStyle theme and a layout whose
 * LinearLayout background is made partly see-through.
 */
package com.lantevan.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public class LoadJDDialog extends Dialog {
    private TextView tv;

    public LoadJDDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jd_loading);
        tv = (TextView) findViewById(R.id.tv);
        tv.setText("加载");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        // Alpha runs from 0 to 255, so 210 leaves the background about 82% opaque.
        linearLayout.getBackground().setAlpha(210);
    }
}
