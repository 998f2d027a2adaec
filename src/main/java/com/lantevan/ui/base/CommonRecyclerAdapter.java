package com.lantevan.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses give the item layout and bind one item
 * through a BaseViewHolder; row clicks go to the OnNavItemTouchListener.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    /** Set while the list scrolls, so subclasses can skip loading images. */
    protected boolean isScrolling;

    private OnNavItemTouchListener<T> onItemClickListener;

    public CommonRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Layout resource of an item of this view type.
     */
    public abstract int onCreateViewLayoutID(int viewType);

    /**
     * Orientation of the list this adapter serves (LinearLayout.HORIZONTAL or VERTICAL).
     */
    public abstract int onDirection();

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        // Set before the subclass binds, so a click handler a subclass puts on the row wins.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.OnItemClick(holder, pos, mList);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.OnItemLongClick(holder, pos, mList);
                        return true;
                    }
                    return false;
                }
            });
        }
        onBindViewHolder(holder.getViewHolder(), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Shows the given items instead of the current ones. Passing getList() itself keeps its
     * content.
     */
    public void replaceList(List<T> list) {
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addListAtEnd(List<T> list) {
        if (list != null && list != mList) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the item at position and redraws that row.
     */
    public void replaceBean(int position, T bean) {
        mList.set(position, bean);
        notifyItemChanged(position);
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public void setOnItemClickListener(OnNavItemTouchListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Row click and long click; list is the adapter's own list.
     */
    public interface OnNavItemTouchListener<T> {
        void OnItemClick(RecyclerViewHolder holder, int position, List<T> list);

        void OnItemLongClick(RecyclerViewHolder holder, int position, List<T> list);
    }
}
