/*
 * Shared stateless predicate that passes an ApiResponse only when isSuccessed is true, so
 * saveUploadedRecord discards a row only after its save succeeds.
 */
package com.loopeer.android.apps.gofly.ui;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

final class ResponseSuccessFilter implements Func1 {
    private static final ResponseSuccessFilter INSTANCE = new ResponseSuccessFilter();

    private ResponseSuccessFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((ApiResponse) o).isSuccessed();
    }
}
