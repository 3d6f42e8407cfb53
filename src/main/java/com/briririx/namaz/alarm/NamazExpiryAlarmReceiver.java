/*
 * Keeps a single wakeful alarm aimed at the nearest prayer expiry, so that expired prayers are
 * checked soon after they lapse. initAlarm reads today's and yesterday's NamazDay with their
 * prayers from NamazDayService. It takes the earliest expiration that is still ahead and within
 * the next hour, and sets a one-shot RTC_WAKEUP alarm just after it. When that alarm fires,
 * onReceive starts NamazExpiryAlarmService under a wake lock.
 */
package com.briririx.namaz.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;

import java.util.Calendar;
import java.util.Date;

/**
 * BroadcastReceiver to trigger the service that marks expired prayers as missed
 *
 */
public class NamazExpiryAlarmReceiver extends BaseWakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Intent service = new Intent(context, NamazExpiryAlarmService.class);
		startWakefulService(context, service);
		Log.d("NmzExpAlrmRcvr.onRecv", "######## NamazExpiryAlarmReceiver.onReceive");

	}

	/**
	 * Sets a one-shot alarm a second after the next expiry among today's and yesterday's prayers,
	 * at most an hour from now. NamazExpiryAlarmService calls it again after every check.
	 */
	public void initAlarm(Context context) {
		Log.d("NmzExpAlrmRcvr.init", "######## NamazExpiryAlarmReceiver.initAlarm");

		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, NamazExpiryAlarmReceiver.class);
		// A fixed request code plus FLAG_UPDATE_CURRENT makes each set call below replace the
		// pending alarm, so only one expiry alarm is ever outstanding.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, Constants.ALARM_REQUEST_CODE_NAMAZ_EXPIRY, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		long now = System.currentTimeMillis();
		// The hour is both the cap and the fallback. With no expiry ahead, or no stored day, the
		// alarm still fires within an hour.
		long nextCheck = now + AlarmManager.INTERVAL_HOUR;
		Calendar yesterdayCalendar = Calendar.getInstance();
		yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
		NamazDayService namazDayService = PersistencyContext.getNamazDayService(context);
		// Yesterday's prayers are scanned as well, so an expiry still ahead that belongs to the
		// previous day's prayers is also found.
		for (Date day : new Date[]{new Date(now), yesterdayCalendar.getTime()}) {
			NamazDay namazDay = namazDayService.getNamazDayByDateWithNamazs(day);
			if (namazDay != null) {
				for (BaseNamaz namaz : namazDay.getNamazs()) {
					long expiry = namaz.getNamazExpirationDate().getTime();
					// The bounds are strict: an expiry equal to now counts as already past.
					// Example: at now 10:00, expiries of 09:30 and 10:20 leave nextCheck at 10:20.
					if (expiry > now && expiry < nextCheck) {
						nextCheck = expiry;
					}
				}
			}
		}

		// The extra second puts the alarm after the expiry instead of exactly on it; 10:20:00
		// becomes 10:20:01.
		alarmMgr.set(AlarmManager.RTC_WAKEUP, nextCheck + 1000, alarmIntent);
	}

}
