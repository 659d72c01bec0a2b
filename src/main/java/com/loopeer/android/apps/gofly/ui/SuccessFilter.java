/*
 * Shared stateless predicate that passes an ApiResponse only when isSuccessed is true;
 * uploadRecord uses it so a row is deleted only after a successful save.
 */
package com.loopeer.android.apps.gofly.ui;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

final class SuccessFilter implements Func1 {
    private static final SuccessFilter INSTANCE = new SuccessFilter();

    private SuccessFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((ApiResponse) o).isSuccessed();
    }
}
