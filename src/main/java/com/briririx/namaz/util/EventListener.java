package com.briririx.namaz.util;

/**
 * Callback that hands one value back to whoever asked for it.
 */
public interface EventListener<T> {

    void callBack(T t);
}
