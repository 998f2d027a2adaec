/*
 * A bottom dialog that acts on clipboard-derived input in one of two modes. When effective is true
 * it shows a goods item's name and opens that item's detail screen; otherwise it shows the raw
 * content and runs a goods search with it. setGoodsItem or setContent, whichever the mode reads,
 * must be called before show(), because onCreate reads it. Any dismissal sets
 * ClipBoardUtil.isDialogShow back to false through the dismiss listener.
 */
package com.lantevan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.SearchTKResultGoodsActivity;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.SPUtils;

public class TkGuessWantDialog extends Dialog {

    private boolean effective;
    private Activity activity;
    private TkHomeGoodsItem goodsItem;
    private String content;

    /**
     * ret fixes the mode for the dialog's lifetime: true for a goods item, false for plain
     * content.
     */
    public TkGuessWantDialog(Activity activity, boolean ret) {
        super(activity, R.style.CommonBottomDialogStyle);
        this.activity = activity;
        effective = ret;
    }

    public void setGoodsItem(TkHomeGoodsItem goodsItem) {
        this.goodsItem = goodsItem;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tk_guess_want);
        ((TextView) findViewById(R.id.tv_content)).setText(effective ? goodsItem.getName() : content);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            if (effective) {
                // Without the stored TaoBao auth flag, the tap opens the auth screen through
                // TaoBaoNewAuthActivity and leaves this dialog open, so the user can tap search
                // again after authorizing.
                if (!SPUtils.getInstance().getTaoBaoAuth()) {
                    TaoBaoNewAuthActivity.jumpToWebViewActivity(activity);
                } else {
                    Intent intent = new Intent(activity, TkGoodsDetailActivity.class);
                    // The detail screen receives the item id under the extra key taoId.
                    intent.putExtra("taoId", goodsItem.getId());
                    activity.startActivity(intent);
                    dismiss();
                    ClipBoardUtil.isDialogShow = false;
                }
            } else {
                // Search mode passes the content text, with 0 as the last argument.
                SearchTKResultGoodsActivity.jumpToSearchGoodsListActivity(activity, content, 0);
                dismiss();
                ClipBoardUtil.isDialogShow = false;
            }
        });
        // This runs on every dismissal, including the close icon and back press, so the
        // isDialogShow flag is cleared even when no search or detail screen was opened.
        setOnDismissListener(dialog -> {
            dismiss();
            ClipBoardUtil.isDialogShow = false;
        });
    }

    /**
     * Sets the clipboard text to null; any exception from the clipboard service is caught and
     * ignored, so the call does not throw.
     */
    private void clearClipboard() {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                cm.setPrimaryClip(cm.getPrimaryClip());
                cm.setText(null);
            } catch (Exception e) {

            }
        }
    }
}
