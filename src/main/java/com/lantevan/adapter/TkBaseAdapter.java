/*
 * Generic RecyclerView adapter that inflates the layout getLayoutRes picks for each view type. It
 * hands every position and its item to the subclass's onBindView, and wires the row click listener
 * into each new holder when one is set.
 */
package com.lantevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class TkBaseAdapter<T> extends RecyclerView.Adapter<TkBaseItemHolder> {
    private List<T> list;
    private onItemClickListener listener;
    public interface onItemClickListener{
        void onItemClick(View view,int position);
    }
    public TkBaseAdapter(List<T> list) {
        // A null list becomes an empty one, so getItemCount and getData never see null.
        this.list = list == null?new ArrayList<T>():list;
    }

    protected abstract void onBindView(TkBaseItemHolder holder,int position,T t);
    protected abstract int getLayoutRes(int type);
    @Override
    public TkBaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final TkBaseItemHolder holder = new TkBaseItemHolder(inflater.inflate(getLayoutRes(viewType), parent, false));

        // The listener is attached only when a holder is created. setItemClickListener must
        // therefore be called before rows are first created; holders made earlier keep no click
        // handler.
        if(listener!=null){
            // getLayoutPosition is read at click time, giving the row's current place.
            holder.itemView.setOnClickListener((View view)-> listener.onItemClick(view, holder.getLayoutPosition()));
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(TkBaseItemHolder holder, int position) {
        // Positions past the list's end yield null. onBindView must accept that if a subclass
        // reports more items than the list holds.
        T item = position<list.size()? list.get(position):null;
        onBindView(holder, position, item);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Returns the backing list itself, so changes to it need a notify call before they show.
     */
    public List<T> getData(){
        return list;
    }
    public void setItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }
}
