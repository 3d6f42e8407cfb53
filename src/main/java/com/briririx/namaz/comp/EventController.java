package com.briririx.namaz.comp;

import com.briririx.namaz.enumeration.ActivityEventType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide event bus. Listeners register per event type; for each type one listener is kept
 * per getListenerType(), the latest one registered.
 */
public class EventController {

    private static final Map<ActivityEventType, Map<String, ActivityEventListener>> LISTENERS =
            new EnumMap<>(ActivityEventType.class);

    public static synchronized void register(ActivityEventType eventType, ActivityEventListener listener) {
        Map<String, ActivityEventListener> listeners = LISTENERS.get(eventType);
        if (listeners == null) {
            listeners = new LinkedHashMap<>();
            LISTENERS.put(eventType, listeners);
        }
        listeners.put(listener.getListenerType(), listener);
    }

    public static void onEvent(ActivityEventType eventType) {
        onEvent(null, eventType, null);
    }

    /**
     * Hands eventData to every listener of eventType except the sender, in the order they were
     * first registered, on the calling thread.
     */
    public static void onEvent(Object sender, ActivityEventType eventType, Object eventData) {
        List<ActivityEventListener> listeners;
        synchronized (EventController.class) {
            Map<String, ActivityEventListener> registered = LISTENERS.get(eventType);
            if (registered == null) {
                return;
            }
            listeners = new ArrayList<>(registered.values());
        }
        for (ActivityEventListener listener : listeners) {
            if (listener != sender) {
                listener.onEvent(eventType, eventData);
            }
        }
    }
}
