/*
 * Connects the eleven views of BlackGoldExtraActivity's layout to its @BindView fields and clears
 * them on unbind. Without a root view the activity's decor view is searched; with one, only that
 * view's tree is searched. A missing id or a view of another class makes findRequiredViewAsType
 * fail with a message naming the field. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.lantevan.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class BlackGoldExtraActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is the sign used to reject a second call.
     */
    private BlackGoldExtraActivity target;

    public BlackGoldExtraActivity_ViewBinding(BlackGoldExtraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlackGoldExtraActivity_ViewBinding(BlackGoldExtraActivity target, View source) {
        this.target = target;

        target.etExtraCoin = Utils.findRequiredViewAsType(source, R.id.et_extra_coin, "field 'etExtraCoin'", EditText.class);
        target.ivScanInfo = Utils.findRequiredViewAsType(source, R.id.iv_scan_info, "field 'ivScanInfo'", ImageView.class);
        target.etInputCoinsNum = Utils.findRequiredViewAsType(source, R.id.et_input_coins_num, "field 'etInputCoinsNum'", EditText.class);
        target.tvAllCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_all_coin_num, "field 'tvAllCoinNum'", TextView.class);
        target.tvAbleNum = Utils.findRequiredViewAsType(source, R.id.tv_able_num, "field 'tvAbleNum'", TextView.class);
        target.tvServerRate = Utils.findRequiredViewAsType(source, R.id.tv_server_rate, "field 'tvServerRate'", TextView.class);
        target.tvRequestCoin = Utils.findRequiredViewAsType(source, R.id.tv_request_coin, "field 'tvRequestCoin'", TextView.class);
        target.tvActualCoin = Utils.findRequiredViewAsType(source, R.id.tv_actual_coin, "field 'tvActualCoin'", TextView.class);
        target.et_input_memo = Utils.findRequiredViewAsType(source, R.id.et_input_memo, "field 'et_input_memo'", EditText.class);
        target.et_verity = Utils.findRequiredViewAsType(source, R.id.et_verity, "field 'et_verity'", EditText.class);
        target.tv_widthdraw_getVerity = Utils.findRequiredViewAsType(source, R.id.tv_widthdraw_getVerity, "field 'tv_widthdraw_getVerity'", TextView.class);
    }

    @Override
    public void unbind() {
        BlackGoldExtraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is released before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.etExtraCoin = null;
        target.ivScanInfo = null;
        target.etInputCoinsNum = null;
        target.tvAllCoinNum = null;
        target.tvAbleNum = null;
        target.tvServerRate = null;
        target.tvRequestCoin = null;
        target.tvActualCoin = null;
        target.et_input_memo = null;
        target.et_verity = null;
        target.tv_widthdraw_getVerity = null;
    }
}
