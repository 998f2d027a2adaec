/*
 * Counts a response as OK only when getCode() returns exactly 200.
 */
package com.lantevan.modal;

import com.zhouyou.http.model.ApiResult;

public class ReponseBaseBean<T> extends ApiResult<T> {
    @Override
    public boolean isOk() {
        return getCode() == 200;
    }

}
