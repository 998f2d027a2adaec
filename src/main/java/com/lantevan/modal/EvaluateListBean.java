/*
 * Holds a list of EvaluationData reviews and a favorable rate kept as text; the list getter
 * returns the same list that was set, not a copy.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A page of reviews with the share of good ones.
 */
public class EvaluateListBean {

    private List<EvaluationData> evaluationList;
    private String favorableRate;

    public List<EvaluationData> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<EvaluationData> evaluationList) {
        this.evaluationList = evaluationList;
    }

    public String getFavorableRate() {
        return favorableRate;
    }

    public void setFavorableRate(String favorableRate) {
        this.favorableRate = favorableRate;
    }
}
