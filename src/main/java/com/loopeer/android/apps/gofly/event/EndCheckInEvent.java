/*
 * Carries no state; the shared INSTANCE is reused instead of creating new objects.
 */
package com.loopeer.android.apps.gofly.event;

public class EndCheckInEvent {
    public final static EndCheckInEvent INSTANCE = new EndCheckInEvent();
}
