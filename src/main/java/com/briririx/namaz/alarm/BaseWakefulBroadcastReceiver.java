package com.briririx.namaz.alarm;

import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Base of the alarm receivers: each starts its service with startWakefulService, and the service
 * releases the wake lock with completeWakefulIntent.
 */
public abstract class BaseWakefulBroadcastReceiver extends WakefulBroadcastReceiver {

}
