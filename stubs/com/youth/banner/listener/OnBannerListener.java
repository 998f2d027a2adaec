/*
 * Stand-in for the banner library 1.4 (com.youth.banner), which no registry here serves:
 * told which item was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
