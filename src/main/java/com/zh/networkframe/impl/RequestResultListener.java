package com.zh.networkframe.impl;

/**
 * Receives the outcome of a request sent through RequestUtils. Every method has an empty body,
 * so a caller overrides only the ones it needs.
 */
public abstract class RequestResultListener {

    /**
     * The raw response body, before it is parsed.
     */
    public void transferSuccess(String url, String response) {
    }

    /**
     * A successful response whose data is missing, null or "{}".
     */
    public void success(String url) {
    }

    /**
     * A successful response with its data as text.
     */
    public void success(String url, String data) {
    }

    /**
     * A response that reports failure, with its message and code.
     */
    public void errorData(String url, String message, String code) {
    }

    /**
     * An HTTP error status.
     */
    public void error(int code) {
    }

    /**
     * No response at all (network down, timeout, cancelled).
     */
    public void noNetwork(String url) {
    }
}
