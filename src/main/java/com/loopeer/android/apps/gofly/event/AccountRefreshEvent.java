package com.loopeer.android.apps.gofly.event;

/**
 * Sent when the signed-in account or its counts change (runs, labels, follows); the account tab
 * reloads on it.
 */
public enum AccountRefreshEvent {
    INSTANCE
}
