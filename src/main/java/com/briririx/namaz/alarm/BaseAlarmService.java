package com.briririx.namaz.alarm;

import android.app.IntentService;

/**
 * Base of the alarm services: an IntentService that handles each wakeful intent on its own worker
 * thread, named by the subclass.
 */
public abstract class BaseAlarmService extends IntentService {

	public BaseAlarmService(String name) {
		super(name);
	}
}
