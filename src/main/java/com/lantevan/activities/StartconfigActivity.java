/*
 * A configuration screen whose only action is the go_home button bound by ButterKnife. It rejects
 * a blank et_host with a toast; otherwise it opens MainActivity and finishes.
 */
package com.lantevan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantevan.common.BaseActivity;
import com.lantevan.hjshop.R;
import com.lantevan.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

public class StartconfigActivity extends BaseActivity {

    @BindView(R.id.et_host)
    EditText etHost;
    @BindView(R.id.go_home)
    Button goHome;

    /**
     * on create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        // Must follow setContentView so that the views exist; it fills etHost and goHome and
        // attaches the click handler.
        ButterKnife.bind(this);
        setTitle("配置");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * go home
     */
    @OnClick(R.id.go_home)
    public void goHome() {
        // Only blankness is checked; the entered text is not passed to MainActivity.
        if ("".equals(etHost.getText().toString().trim())) {
            ToastUtil.toast("请输入baseUrl");
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
