/*
 * Wraps each RecyclerView item view with the BaseViewHolder that BaseViewHolder.getViewHolder
 * returns for it, created once in the constructor and exposed through getViewHolder.
 */
package com.lantevan.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private BaseViewHolder baseViewHolder;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        baseViewHolder = BaseViewHolder.getViewHolder(itemView);
    }

    public BaseViewHolder getViewHolder() {
        return baseViewHolder;
    }

}
