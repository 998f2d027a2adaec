package com.lantevan.modal;

/**
 * The latest review of a goods and the review count.
 */
public class EvaluateSingleBean {

    private int total;
    private EvaluationData evaluation;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public EvaluationData getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(EvaluationData evaluation) {
        this.evaluation = evaluation;
    }
}
