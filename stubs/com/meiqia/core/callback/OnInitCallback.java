/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia), which no registry here serves:
 * told how the SDK's start-up ended.
 */
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
