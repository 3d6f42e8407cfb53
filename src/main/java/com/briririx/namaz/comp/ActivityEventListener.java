package com.briririx.namaz.comp;

import com.briririx.namaz.enumeration.ActivityEventType;

/**
 * A screen or card that EventController notifies.
 */
public interface ActivityEventListener {

    /**
     * Registers this listener with EventController for the event types it handles.
     */
    void registerEvents();

    void onEvent(ActivityEventType eventType, Object eventData);

    /**
     * The kind of screen or card this is. EventController keeps one listener per kind and event
     * type, so a re-created screen replaces the old one.
     */
    String getListenerType();
}
