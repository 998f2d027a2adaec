/*
 * Wraps a page of RecordsBean entries; getRecords hands back the stored list reference itself,
 * which is null until setRecords is called.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A page of recommended goods.
 */
public class RecommandBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
