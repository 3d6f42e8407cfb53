/*
 * Wakes the device on a repeating alarm and hands the work to FetchTimesAlarmService. initAlarm
 * registers a broadcast PendingIntent that targets this same receiver. When it fires, onReceive
 * starts the service through startWakefulService, which holds a wake lock for it.
 */
package com.briririx.namaz.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.briririx.namaz.util.Constants;

/**
 * BroadcastReceiver to trigger the service that checks the stored prayer times
 *
 */
public class FetchTimesAlarmReceiver extends BaseWakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Intent service = new Intent(context, FetchTimesAlarmService.class);
		startWakefulService(context, service);
		Log.d("FtchTmsAlrmRcvr.onRecv", "######## FetchTimesAlarmReceiver.onReceive");

	}

	/**
	 * Schedules an inexact alarm that fires now and then every DEFAULT_UPDATE_DAY days.
	 */
	public void initAlarm(Context context) {
		Log.d("FtchTmsAlrmRcvr.init", "######## FetchTimesAlarmReceiver.initAlarm");

		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, FetchTimesAlarmReceiver.class);
		// A fixed request code with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
		// call, so calling initAlarm again replaces the scheduled alarm instead of adding a second
		// one.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, Constants.ALARM_REQUEST_CODE_FETCH_TIMES, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// The first trigger is the current time, so a fetch runs soon (inexactly) after arming.
		// The period is one day times DEFAULT_UPDATE_DAY; a value of 3 would give 3 × 86,400,000
		// ms.
		alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				AlarmManager.INTERVAL_DAY * Constants.DEFAULT_UPDATE_DAY, alarmIntent);
	}

}
