package com.lantevan.baseLib.Interface;

/**
 * Told when the attribute choice of a SKU changes. selectArr holds, for each sales property in
 * order, the chosen item's name, or null where nothing is chosen.
 */
public interface SKUInterface {
    void selectedAttribute(String[] selectArr);

    void uncheckAttribute(String[] selectArr);
}
