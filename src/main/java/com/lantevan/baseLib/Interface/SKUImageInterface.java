package com.lantevan.baseLib.Interface;

/**
 * Told which picture to show for the current SKU choice.
 */
public interface SKUImageInterface {
    /**
     * The picture of the chosen SKU; empty means the goods' own picture.
     */
    void skuImageUrl(String normalUrl);

    /**
     * Show the goods' own picture again.
     */
    void loadNormalUrl();
}
