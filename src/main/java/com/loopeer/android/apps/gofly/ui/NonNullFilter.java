package com.loopeer.android.apps.gofly.ui;

import com.loopeer.android.apps.gofly.model.AppConfig;

import rx.functions.Func1;

/**
 * Shared stateless predicate that lets only a non-null config through, by MainActivity.isNotNull.
 */
final class NonNullFilter implements Func1 {
    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return MainActivity.isNotNull((AppConfig) o);
    }
}
