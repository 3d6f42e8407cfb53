package com.briririx.namaz;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.service.PersistencyContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Test helper: PersistencyContext's services and EventController's listeners live as long as the JVM. */
public final class ProcessState {

    private ProcessState() {
    }

    /** Drops the services (and the context they keep) and the listeners, as a fresh process has none. */
    public static void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{PersistencyContext.class, EventController.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (Map.class.isAssignableFrom(field.getType())) {
                        ((Map<?, ?>) field.get(null)).clear();
                    } else if (!Modifier.isFinal(field.getModifiers())) {
                        field.set(null, null);
                    }
                }
            }
        }
    }
}
