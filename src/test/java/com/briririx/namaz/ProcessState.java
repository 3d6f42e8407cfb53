package com.briririx.namaz;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.service.PersistencyContext;

import org.robolectric.shadows.ShadowCloseGuard;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;

/** Test helper: PersistencyContext's services, EventController's listeners and the open-resource guards live as long as the JVM. */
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

    /** How many cursors that the DAOs opened are still open. */
    public static int openDaoCursors() {
        int open = 0;
        for (Throwable opened : ShadowCloseGuard.getErrors()) {
            if (String.valueOf(opened.getMessage()).contains("AbstractCursor") && Arrays.toString(opened.getStackTrace()).contains(".dao.")) {
                open++;
            }
        }
        return open;
    }
}
