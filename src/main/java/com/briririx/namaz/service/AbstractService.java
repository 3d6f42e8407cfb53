package com.briririx.namaz.service;

import android.content.Context;

/**
 * Base of the services: holds the context they were built with.
 */
public abstract class AbstractService {

    private final Context context;

    public AbstractService(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
