/*
 * ViewHolder that caches findViewById results per id in a SparseArray, so repeated binds skip the
 * view-tree search.
 */
package com.lantevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class TkBaseItemHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    public TkBaseItemHolder(View view) {
        super(view);
    }
    public <T extends View> T findViewById(int resId){
        View view = views.get(resId);
        // A lookup that finds nothing stores null, which SparseArray reports as absent, so a
        // missing id is searched again on each call.
        if(view==null){
            view = itemView.findViewById(resId);
            views.put(resId,view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller.
        return (T) view;
    }
}
