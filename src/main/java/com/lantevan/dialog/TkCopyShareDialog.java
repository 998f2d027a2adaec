/*
 * Shows the given HTML text in a bottom dialog, with a share button that launches the app whose
 * package is com.tencent.mm or toasts when it is not installed. The dialog closes in both cases.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.lantevan.hjshop.R;

public class TkCopyShareDialog extends Dialog {

    private String text;

    /**
     * The text is stored after the delegated constructor has run and is only read in onCreate, so
     * it is in place by the time show() creates the view.
     */
    public TkCopyShareDialog(Context context, String text) {
        this(context, R.style.CommonBottomDialogStyle);
        this.text = text;
    }

    public TkCopyShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tk_text_share);
        ((TextView) findViewById(R.id.tv_copy_text)).setText(Html.fromHtml(text));

        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and null selects the toast branch.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                getContext().startActivity(intent);
            } else {
                Toast.makeText(getContext(), "未安装微信客户端", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
    }
}
