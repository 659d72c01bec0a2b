package com.loopeer.android.apps.gofly.event;

/**
 * Sent when the unread-message flag changes.
 */
public enum UnreadChangedEvent {
    INSTANCE
}
