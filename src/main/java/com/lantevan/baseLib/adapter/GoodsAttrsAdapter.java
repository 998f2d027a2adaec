/*
 * Drives the SKU picker of a goods page. selectedValues holds one chosen item name per sales
 * property. Each click changes one slot, redraws all rows and, if a listener is set, reports the
 * whole array to SKUInterface. Whether an item can be tapped is worked out afresh at each bind by
 * matching it, together with the other rows' choices, against the SKU list. Rows are built in
 * code, without a layout resource.
 */
package com.lantevan.baseLib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.baseLib.Interface.SKUImageInterface;
import com.lantevan.baseLib.Interface.SKUInterface;
import com.lantevan.modal.GoodsDetailsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row per sales property: its name and its items. Tapping an item chooses it, tapping the
 * chosen item again clears it. An item that no SKU offers together with the items chosen in the
 * other rows cannot be chosen. The i-th value of a SKU belongs to the i-th sales property.
 * A goods with a single SKU starts with that SKU's items chosen. A row with nothing chosen holds
 * "" in the reported array, which matches no SKU value.
 */
public class GoodsAttrsAdapter extends RecyclerView.Adapter<GoodsAttrsAdapter.AttrViewHolder> {
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_TEXT_DISABLED = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#D63F3F");
    private static final int COLOR_ITEM_BG = Color.parseColor("#F2F2F2");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#FDECEC");

    /**
     * Marks a row with nothing chosen; isOffered and hasSelection treat a slot holding it as free.
     */
    private static final String NONE = "";

    private final Context mContext;
    private final List<GoodsDetailsBean.SalesPropertiesBean> mProperties;
    private final List<GoodsDetailsBean.SkusBean> mSkus;
    /**
     * Index i holds row i's choice; the constructor starts every slot at NONE.
     */
    private final String[] selectedValues;
    private SKUInterface skuInterface;
    private SKUImageInterface skuImageInterface;

    public GoodsAttrsAdapter(Context context, List<GoodsDetailsBean.SalesPropertiesBean> properties, List<GoodsDetailsBean.SkusBean> skus) {
        mContext = context;
        mProperties = properties == null ? new ArrayList<GoodsDetailsBean.SalesPropertiesBean>() : properties;
        mSkus = skus == null ? new ArrayList<GoodsDetailsBean.SkusBean>() : skus;
        selectedValues = new String[mProperties.size()];
        Arrays.fill(selectedValues, NONE);
        // Example: a single SKU with values Red and M under three properties starts as [Red, M,
        // NONE]. The loop stops at the shorter of the two lengths.
        if (mSkus.size() == 1) {
            GoodsDetailsBean.SkusBean sku = mSkus.get(0);
            for (int i = 0; i < selectedValues.length && sku.getValues() != null && i < sku.getValues().size(); i++) {
                String name = sku.getValues().get(i).getPropertyItemName();
                // A null item name is stored as NONE, which leaves that row free.
                selectedValues[i] = name == null ? NONE : name;
            }
        }
    }

    /**
     * Also reports the starting choice, so the listener shows it at once.
     */
    public void setSKUInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
        if (skuInterface != null) {
            if (hasSelection()) {
                skuInterface.selectedAttribute(selectedValues);
            } else {
                skuInterface.uncheckAttribute(selectedValues);
            }
        }
    }

    public void setSKUImageInterface(SKUImageInterface skuImageInterface) {
        this.skuImageInterface = skuImageInterface;
    }

    @Override
    public AttrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same code-built view, and mContext rather than the parent's context
        // supplies it.
        return new AttrViewHolder(mContext);
    }

    @Override
    public void onBindViewHolder(AttrViewHolder holder, int position) {
        GoodsDetailsBean.SalesPropertiesBean property = mProperties.get(position);
        holder.tvName.setText(property.getValue());
        // Item views are rebuilt from scratch on every bind, so a recycled row keeps none of the
        // previous row's items.
        holder.llItems.removeAllViews();
        if (property.getItems() == null) {
            return;
        }
        for (GoodsDetailsBean.SalesPropertiesBean.ItemsBean item : property.getItems()) {
            final String value = item.getValue();
            // A null item value is never shown as chosen.
            boolean selected = value != null && value.equals(selectedValues[position]);
            // The chosen item always stays enabled, so it can be tapped to clear it even when the
            // other rows no longer fit it.
            boolean enabled = selected || isOffered(position, value);
            TextView tvItem = createItemView(value, selected, enabled);
            // A disabled item gets no click listener, so it cannot change the choice.
            if (enabled) {
                tvItem.setOnClickListener(v -> onItemClick(position, value));
            }
            holder.llItems.addView(tvItem);
        }
    }

    @Override
    public int getItemCount() {
        return mProperties.size();
    }

    private void onItemClick(int position, String value) {
        // Tapping the chosen item clears its slot; only this path tells skuImageInterface to show
        // the goods' own picture.
        if (value != null && value.equals(selectedValues[position])) {
            selectedValues[position] = NONE;
            // notifyDataSetChanged rebinds every row, because one choice changes which items of
            // the other rows are offered.
            notifyDataSetChanged();
            if (skuImageInterface != null) {
                skuImageInterface.loadNormalUrl();
            }
            if (skuInterface != null) {
                skuInterface.uncheckAttribute(selectedValues);
            }
        } else {
            // Choosing replaces any earlier choice in the same row.
            selectedValues[position] = value;
            notifyDataSetChanged();
            if (skuInterface != null) {
                skuInterface.selectedAttribute(selectedValues);
            }
        }
    }

    /**
     * True as soon as one slot holds something other than NONE.
     */
    private boolean hasSelection() {
        for (String value : selectedValues) {
            if (!NONE.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether some SKU has value at position and the chosen values at every other position.
     * Without SKU values to compare, every item is offered.
     */
    private boolean isOffered(int position, String value) {
        // Records whether any SKU had values to compare; SKUs with null or empty values are
        // skipped entirely.
        boolean anyValues = false;
        for (GoodsDetailsBean.SkusBean sku : mSkus) {
            if (sku.getValues() == null || sku.getValues().isEmpty()) {
                continue;
            }
            anyValues = true;
            // A SKU too short to reach this row, or with a different item at this row, cannot
            // offer value.
            if (sku.getValues().size() <= position || value == null
                    || !value.equals(sku.getValues().get(position).getPropertyItemName())) {
                continue;
            }
            boolean match = true;
            // The other rows must match wherever something is chosen; free rows and this row's own
            // choice are ignored. Example: with SKUs (Red,S), (Red,M) and (Blue,S) and size M
            // chosen, Blue is refused because its only SKU has S, while Red is offered through
            // (Red,M).
            for (int i = 0; i < selectedValues.length && match; i++) {
                if (i != position && !NONE.equals(selectedValues[i])) {
                    // A SKU shorter than a chosen row fails the match.
                    match = i < sku.getValues().size() && selectedValues[i].equals(sku.getValues().get(i).getPropertyItemName());
                }
            }
            if (match) {
                return true;
            }
        }
        return !anyValues;
    }

    private TextView createItemView(String value, boolean selected, boolean enabled) {
        TextView tvItem = new TextView(mContext);
        tvItem.setText(value);
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvItem.setGravity(Gravity.CENTER);
        tvItem.setTextColor(selected ? COLOR_SELECTED : enabled ? COLOR_TEXT : COLOR_TEXT_DISABLED);
        // dp scales by screen density: at density 2.0, 14 dp becomes 28 px of horizontal padding.
        int padH = dp(14);
        int padV = dp(6);
        tvItem.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(selected ? COLOR_SELECTED_BG : COLOR_ITEM_BG);
        if (selected) {
            background.setStroke(dp(1), COLOR_SELECTED);
        }
        tvItem.setBackground(background);
        tvItem.setEnabled(enabled);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(10);
        tvItem.setLayoutParams(params);
        return tvItem;
    }

    private int dp(int value) {
        // Math.round gives the nearest pixel: at density 1.5, dp(6) is 9 and dp(1) is 2, because
        // 1.5 rounds up.
        return Math.round(mContext.getResources().getDisplayMetrics().density * value);
    }

    /**
     * Holds a vertical LinearLayout with the bold property name above a horizontally scrolling
     * line of items that onBindViewHolder refills.
     */
    static class AttrViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final LinearLayout llItems;

        AttrViewHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams are set here because the view is not inflated into a
            // parent.
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = Math.round(12 * density);
            // At density 2.0, this pads 24 px left and right and 12 px top and bottom.
            root.setPadding(pad, pad / 2, pad, pad / 2);

            tvName = new TextView(context);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvName.setTextColor(COLOR_TEXT);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(tvName);

            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            scrollParams.topMargin = Math.round(8 * density);
            root.addView(scrollView, scrollParams);

            llItems = new LinearLayout(context);
            llItems.setOrientation(LinearLayout.HORIZONTAL);
            scrollView.addView(llItems);
        }
    }
}
