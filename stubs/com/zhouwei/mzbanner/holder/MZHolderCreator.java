/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry here serves:
 * makes a holder for each page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
