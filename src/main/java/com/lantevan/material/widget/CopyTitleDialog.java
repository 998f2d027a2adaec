/*
 * Shows a black speech-bubble popup above a given TextView that offers to copy a title. Tapping
 * the popup's text copies the title to the clipboard, records it through SPUtils.putNoShow, shows
 * a toast and closes the bubble. All setup happens in the constructor, so the dialog is ready to
 * show as soon as it is built.
 */
package com.lantevan.material.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

public class CopyTitleDialog extends BubbleDialog {
    ViewHolder mViewHolder;
    public CopyTitleDialog(Context context,String title,TextView textView) {
        super(context);
        calBar(true);
        setTransParentBackground();
        setPosition(BubbleDialog.Position.TOP);

        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBubbleColor(Color.BLACK);
        // The bubble's pointer length is 10dp converted to pixels for the current screen density.
        bubbleLayout.setLookLength(Util.dpToPx(context, 10));
        setBubbleLayout(bubbleLayout);

        // Anchoring to textView positions the bubble relative to that view, on the TOP side chosen
        // above.
        setClickedView(textView);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_copy_title, null);
        mViewHolder = new ViewHolder(contentView);
        addContentView(contentView);
        mViewHolder.tv_copy_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title is the constructor argument captured by the listener, so the copied text
                // is fixed when the dialog is built.
                ClipBoardUtil.copy(context,title);
                SPUtils.getInstance().putNoShow(title);
                ToastUtil.toast("复制成功");
                dismiss();
            }
        });
    }

    /**
     * Holds the copy TextView, looked up once from the inflated content view.
     */
    private static class ViewHolder {
        TextView tv_copy_title;

        public ViewHolder(View view) {
            tv_copy_title = view.findViewById(R.id.tv_copy_title);
        }

    }
}
