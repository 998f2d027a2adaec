/*
 * Clipboard helpers plus a flow that turns copied text into a product suggestion. copy writes
 * plain text, paste returns the first clip item as text or an empty string, and clear overwrites
 * the clip with empty text. showGuessLikeDialog filters the clipboard text, records it as the last
 * search and posts it to the server. Depending on which listener method fires, it then shows a
 * suggestion dialog or a no-result dialog, or opens search results. The static isDialogShow flag
 * is set whenever either dialog shows, and in this file only the no-result dialog's click clears
 * it.
 */
package com.lantevan.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lantevan.activities.StartActivity;
import com.lantevan.dialog.TkCopyNoResultDialog;
import com.lantevan.dialog.TkGuessWantDialog;
import com.lantevan.home.activity.SearchTKResultGoodsActivity;
import com.lantevan.modal.TkHomeGoodsItem;
import com.google.gson.reflect.TypeToken;
import com.solmera.app.WXApplication;
import com.zh.androidtweak.utils.VLogUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 剪贴板工具类
 */

public class ClipBoardUtil {
    /**
     * 复制到剪切板
     */
    public static void copy(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Shared across calls; while it is true, showGuessLikeDialog does nothing.
     */
    public static boolean isDialogShow;

    /**
     * 获取剪贴板的文本
     */
    public static String paste() {
        // Uses the application context, so it can be called without an activity.
        ClipboardManager cmb = (ClipboardManager) WXApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && cmb.hasPrimaryClip()) {
            if (cmb.getPrimaryClip().getItemCount() > 0) {
                // String.valueOf turns a null text, as from a non-text clip, into "null", which
                // the next check maps to an empty string along with literal "null" text.
                String addedTextFromClipboard = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());
                if (TextUtils.isEmpty(addedTextFromClipboard)||"null".equals(addedTextFromClipboard)) {
                    return "";
                }
                return addedTextFromClipboard;
            }
        }
        return "";
    }
    public static void clear() {
        ClipboardManager cmb = (ClipboardManager) WXApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb!=null){
            try {
                // Any exception from either clipboard write is printed and swallowed.
                cmb.setPrimaryClip(cmb.getPrimaryClip());
                ClipData clipData = ClipData.newPlainText("", "");
                cmb.setPrimaryClip(clipData);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void showGuessLikeDialog(final Activity activity) {
        // The clipboard is read before the activity null check.
        final String content = paste();
        if (activity == null) return;
        LogUtil.e("剪切板读写工具11="+SPUtils.getInstance().getNoShow());
        LogUtil.e("剪切板读写工具22="+SPUtils.getInstance().getLastSearch());
        LogUtil.e("剪切板读写工具33="+content);

        // Filters run in order: a dialog already shown, the start screen, empty text, text equal
        // to the last search or to the stored no-show text, and text containing either of two shop
        // domains.
        if (isDialogShow) return;
        if (activity instanceof StartActivity)return;
        if (TextUtils.isEmpty(content)) return;
        if (SPUtils.getInstance().getLastSearch().equals(content)) return;
        if (SPUtils.getInstance().getNoShow().equals(content)) return;
        if (content.contains("jd.com"))return;
        if (content.contains("yangkeduo.com"))return;
        // Saved before the request, so the same text is not looked up again even if the request
        // fails.
        SPUtils.getInstance().putLastSearch(content);
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/TK/getTaoKeItemDetailsDTOListFromAmbush", params, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String code, String body) {
                Type type = new TypeToken<List<TkHomeGoodsItem>>() {
                }.getType();
                List<TkHomeGoodsItem> goods = JsonUtil.gson.fromJson(body, type);
                // The dialog is told whether any goods came back; with none it shows the raw text,
                // otherwise only the first item.
                final TkGuessWantDialog guessWantDialog = new TkGuessWantDialog(activity, goods.size() > 0);
                if (goods.size() == 0) {
                    VLogUtils.d("剪切板解析失败");
                    guessWantDialog.setContent(content);
                } else {
                    VLogUtils.d("剪切板解析成功");
                    guessWantDialog.setGoodsItem(goods.get(0));
                }
                // The flag is set when the dialog appears, not when it is built.
                guessWantDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        ClipBoardUtil.isDialogShow = true;
                    }
                });
                guessWantDialog.show();
            }

            @Override
            public void errorData(String code, String msg, String body) {
                super.errorData(code, msg, body);
                // On an error response, a no-result dialog is shown that cannot be dismissed by
                // tapping outside it.
                TkCopyNoResultDialog tkCopyNoResultDialog = new TkCopyNoResultDialog(activity);
                tkCopyNoResultDialog.setCanceledOnTouchOutside(false);
                tkCopyNoResultDialog.setOnNoResultClickListener(new TkCopyNoResultDialog.OnNoResultClickListener() {
                    @Override
                    public void OnResultClick(View view) {
                        // Clearing the clipboard and the flag lets the next distinct copied text
                        // trigger the flow again.
                        ClipBoardUtil.clear();
                        ClipBoardUtil.isDialogShow = false;
                    }
                });
                tkCopyNoResultDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        ClipBoardUtil.isDialogShow = true;
                    }
                });
                tkCopyNoResultDialog.show();
            }

            @Override
            public void success(String body) {
                super.success(body);
                SearchTKResultGoodsActivity.jumpToSearchGoodsListActivity(activity, content, 0);
            }

        });
    }

}
