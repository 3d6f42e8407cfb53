package com.briririx.namaz.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.briririx.namaz.util.Constants;

import java.util.Calendar;

/**
 * BroadcastReceiver to trigger service for notifying user about report data
 *
 */
public class ReportNotificationAlarmReceiver extends BaseWakefulBroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		
		Intent service = new Intent(context, ReportNotificationAlarmService.class);
		startWakefulService(context, service);
		Log.d("NmzNtfAlrmRr.onReceive", "######## ReportNotificationAlarmReceiver.onReceive");

	}
	
	/**
	 * Schedules a daily inexact alarm at hour 15 of today, or of tomorrow once that has passed.
	 * Minutes and seconds keep their current values, e.g. a call at 09:42:10 targets 15:42:10.
	 */
	public void initAlarm(Context context) {
		Log.d("NmzNtfAlrmRr.initAlarm", "######## ReportNotificationAlarmReceiver.initAlarm");

		AlarmManager alarmMgr = (AlarmManager) context .getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, ReportNotificationAlarmReceiver.class);
		// The same request code with FLAG_UPDATE_CURRENT means each call replaces the single
		// report alarm.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context,Constants.ALARM_REQUEST_CODE_REPORT,intent, PendingIntent.FLAG_UPDATE_CURRENT);

		if (alarmIntent == null) {
			alarmIntent = PendingIntent.getBroadcast(context,Constants.ALARM_REQUEST_CODE_REPORT,intent, 0);
		}
		
		// Set the alarm to start at hour 15 of the day
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 15);
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}

		alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,alarmIntent);

	}

}
