package com.loopeer.android.apps.gofly.event;

/**
 * Sent when the account tab is tapped again while shown; its list scrolls to the top.
 */
public enum TabReselectEvent {
    INSTANCE
}
