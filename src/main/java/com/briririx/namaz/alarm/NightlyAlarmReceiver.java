/*
 * Starts NightlyAlarmService as a wakeful service whenever its broadcast arrives. initAlarm
 * generates today's NamazDay and its namazs on each call, and yesterday's as well on the first
 * call recorded in shared preferences. It then schedules an inexact repeating daily RTC_WAKEUP
 * alarm that broadcasts back to this receiver shortly after the next midnight.
 */
package com.briririx.namaz.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * BroadcastReceiver to trigger the nightly alarm service
 *
 */
public class NightlyAlarmReceiver extends BaseWakefulBroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		
		Intent service = new Intent(context, NightlyAlarmService.class);
		startWakefulService(context, service);
		
		Log.d("NmzDyAlrmRcvr.onReceive", "######## NightlyAlarmReceiver.onReceive");

	}
	
	public void initAlarm(Context context) {

		Log.d("initAlarm", "######## NightlyAlarmReceiver.initAlarm");

		AlarmManager alarmMgr =  (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, NightlyAlarmReceiver.class);
		// The fixed request code and FLAG_UPDATE_CURRENT give an equal PendingIntent on every
		// call, so rescheduling replaces the earlier alarm instead of adding one.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context,Constants.ALARM_REQUEST_CODE_NIGHTLY,intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Boolean appInitialized = SharedPrefUtil.getPreferences(context,Constants.SHARED_INITIAL_NAMAZS_CREATED, false);
		
		NamazDayService namazDayService = PersistencyContext.getNamazDayService(context);
		namazDayService.generateNamazDayAndNamazs(context, new Date());
		// Runs only while SHARED_INITIAL_NAMAZS_CREATED is unset; setting it here keeps later
		// calls from generating yesterday again.
		if (!appInitialized) {
			Calendar yesterdayCalendar = Calendar.getInstance();
			yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
			SharedPrefUtil.savePreferences(context, Constants.SHARED_INITIAL_NAMAZS_CREATED, true);
			namazDayService.generateNamazDayAndNamazs(context, yesterdayCalendar.getTime());
		}
		
		if (alarmIntent == null) {
			alarmIntent = PendingIntent.getBroadcast(context,Constants.ALARM_REQUEST_CODE_NIGHTLY,intent, 0);
		}
		
		
		// Set the alarm to start at 00:00 of the next day
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		// Example: a call at 14:30:45 on day D targets 00:00:02 on day D+1; milliseconds keep
		// their current value.
		calendar.set(Calendar.SECOND, 2);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);


		alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,alarmIntent);

	}

}
