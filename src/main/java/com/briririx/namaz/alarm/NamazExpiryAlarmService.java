/*
 * Marks namaz entries whose time has passed as missed, then sets its own alarm again. On each
 * intent it loads the day and namaz services from PersistencyContext and asks for the namazs
 * before now. It works out which namaz is still running from today's and yesterday's NamazDay via
 * DashBoardUtil, then saves every other past entry with its waiting components set to MISSED.
 * notifyIfNecessary and sendNotification form a separate path that reads a per-prayer on-time
 * preference and posts a notification.
 */
package com.briririx.namaz.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.dashboard.DashBoardUtil;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.Namaz;
import com.briririx.namaz.modal.namaz.NamazCompInfo;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.NamazService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.Calendar;
import java.util.Date;

public class NamazExpiryAlarmService extends BaseAlarmService {

	/**
	 * Both are set at the start of onHandleIntent; the helpers below read them and need that to
	 * happen first.
	 */
	private NamazService namazService;
	private NamazDayService namazDayService;
	/**
	 * Vibration pattern in milliseconds, alternating wait and vibrate: wait 100, vibrate 500, wait
	 * 100, vibrate 500.
	 */
	private long[] vibration = {100,500,100,500};

	public NamazExpiryAlarmService() {
		super(Constants.NAMAZ_EXPIRY_ALARM_SERVICE);

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		namazDayService = PersistencyContext.getNamazDayService(this);	
		namazService = PersistencyContext.getNamazService(this);
		Log.d("NmzExpAlrmSrvc.onHandle", "###### NamazExpiryAlarmService.onHandleIntent");
		checkNamazExpirations();
		NamazExpiryAlarmReceiver.completeWakefulIntent(intent);
	}




	/**
	 * The expiry pass runs before the alarm is set again through a new NamazExpiryAlarmReceiver
	 * instance.
	 */
	private void checkNamazExpirations() {
		Log.d("NmzExpAlrmSrvc.checkExp", "###### NamazExpiryAlarmService.checkNamazExpirations");
		doNamazExpiryRoutine();
		NamazExpiryAlarmReceiver namazExpAlarm = new NamazExpiryAlarmReceiver();
		namazExpAlarm.initAlarm(this);		
	}
	
	/**
	 * Returns the running namaz, or null when today has no NamazDay; a null leaves every returned
	 * entry eligible to be marked.
	 */
	private BaseNamaz doNamazExpiryRoutine() {


		Date now = new Date();
		
		Namaz[] expiredNamazs = namazService.getLastNamazBefore(now);
		BaseNamaz currentNamaz = getCurrentNamaz();
		
		if (expiredNamazs.length > 0) {
			for (Namaz namaz : expiredNamazs) {
				
				// the namaz still running is not expired yet
				if (currentNamaz != null && namaz.getId().equals(currentNamaz.getId())) {
					continue;
				}
				// Compared against the same now as the query, so an entry timed exactly at now or
				// later is left as it is.
				if (namaz.getNamazDate().getTime() < now.getTime() ) {
					namaz.setNamazDurum(NamazDurum.MISSED);
					for (NamazCompInfo namazCompInfo : namaz.getNamazComponents()) {
						// Only components still WAITING become MISSED; components in any other
						// state keep it.
						if (NamazCompDurum.WAITING.equals(namazCompInfo.getDurum())) {
							namazCompInfo.setDurum(NamazCompDurum.MISSED);	
						}
					}
					namazService.saveNamaz(namaz);
				}
			}
				
		}


		return currentNamaz;
	}
	
	/**
	 * currentNamaz must not be null. The on-time flag for its type defaults to false, and any type
	 * outside the five cases keeps false, in which case sendNotification posts nothing.
	 */
	private void notifyIfNecessary(BaseNamaz currentNamaz) {
		Boolean onTime = Boolean.FALSE;
		switch (currentNamaz.getNamazType()) {
		case SABAH:
			onTime = SharedPrefUtil.getPreferences(this, Constants.SHARED_IMSAK_ON_TIME, false);
			break;
		case OGLE:
			onTime= SharedPrefUtil.getPreferences(this, Constants.SHARED_OGLE_ON_TIME, false);
			break;
		case IKINDI:
			onTime= SharedPrefUtil.getPreferences(this, Constants.SHARED_IKINDI_ON_TIME, false);
			break;
		case AKSAM:
			onTime= SharedPrefUtil.getPreferences(this, Constants.SHARED_AKSAM_ON_TIME, false);
			break;
		case YATSI:
			onTime= SharedPrefUtil.getPreferences(this, Constants.SHARED_YATSI_ON_TIME, false);
			break;
		default:
			break;
		}
		
		
		sendNotification(currentNamaz.getNamazType().getNotificationMsgKey(), onTime);
	}

	/**
	 * Today's day is required; yesterday's is passed to DashBoardUtil when present and null
	 * otherwise. Calendar rolls the year, so on the first day of a year yesterday is the last day
	 * of the previous one.
	 */
	private BaseNamaz getCurrentNamaz()	{
		
		Date now = new Date();
		
		Calendar yesterdayCalendar = Calendar.getInstance();
		yesterdayCalendar.setTime(now);
		yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
		
		NamazDay namazDay = namazDayService.getNamazDayByDateWithNamazs(now);
		
		NamazDay yesterdayNamazDay = namazDayService.getNamazDayByDateWithNamazs(yesterdayCalendar.getTime());
		
		
		if (namazDay != null) {
			return yesterdayNamazDay != null ? DashBoardUtil.currentNamaz(namazDay.getNamazs(), now, yesterdayNamazDay.getNamazs()) : DashBoardUtil.currentNamaz(namazDay.getNamazs(), now, null);	
		}
		return null;
	}

	/**
	 * msgkey is a string resource id. Tapping the notification opens DashBoardActivity and clears
	 * it; the fixed notification id makes each post replace the previous one rather than stack.
	 */
	private void sendNotification(int msgkey, boolean notify) {
		if (notify) {
			String msg = getResources().getString(msgkey);
	   	   	Log.d("sendNotification", "###### ReportNotificationAlarmService.sendNotification");

			NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, DashBoardActivity.class), 0);

			Uri uriRing = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(this)
	        .setSmallIcon(R.drawable.ic_namaz_waiting_24dp)
	        .setTicker(getString(R.string.notificaiton_namaz_hour_dummyticker))
					.setContentTitle(getString(R.string.notification_expriy_namaz_time_enter_title))
					.setSound(uriRing)
					.setAutoCancel(true)
					.setVibrate(vibration)
					.setLights(Color.RED, 1000, 1000)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
					.setContentText(msg);

			mBuilder.setContentIntent(contentIntent);
			mNotificationManager.notify(Constants.NAMAZ_EXPIRY_NOTIFICATION_ALARM_SERVICE_NOTIFICATION_ID, mBuilder.build());
		}
	}

}
