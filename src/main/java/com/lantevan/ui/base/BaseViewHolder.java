package com.lantevan.ui.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Caches the child views of one list item by id. The holder is kept as the item view's tag, so
 * getViewHolder returns the same holder for the same view.
 */
public class BaseViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private BaseViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public static BaseViewHolder getViewHolder(View view) {
        Object tag = view.getTag();
        if (tag instanceof BaseViewHolder) {
            return (BaseViewHolder) tag;
        }
        return new BaseViewHolder(view);
    }

    /**
     * The child with this id, looked up once and then served from the cache; null if the item has
     * no such view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView textView = get(id);
        textView.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }
}
