/*
 * Builds a short report on the user's namaz record and posts it as a notification when its daily
 * alarm fires. notifyForAnalizes tries the weekly summary first, once seven days have passed since
 * the last weekly report or since install. It falls back to a summary of yesterday when that gives
 * no text and a day has passed. Each summary counts MISSED, ALL_DONE and KAZA_DONE statuses and
 * chooses a message resource from the counts. It then stores its run time, with the hour set to
 * 14, in shared preferences, where the two timing checks read it back.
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
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportNotificationAlarmService extends BaseAlarmService {

	/**
	 * Set in onHandleIntent; both analysis methods use it, so they must run after that.
	 */
	private NamazDayService namazDayService;
	/**
	 * Same wait and vibrate pattern as the expiry notification.
	 */
	private long[] vibration = {100,500,100,500};

	public ReportNotificationAlarmService() {
		super(Constants.REPORT_NOTIFICATION_ALARM_SERVICE);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		namazDayService = PersistencyContext.getNamazDayService(this);	

		Log.d("ReportNotfAlrmSrv.hand", "###### ReportNotfAlrmSrv.hand");

		
		// The wake lock is released once the report work has run.
		notifyForAnalizes();
		ReportNotificationAlarmReceiver.completeWakefulIntent(intent);
	}

	
	
	
	
	/**
	 * Example: the weekly check passes but the week's counts match no message, so notify stays
	 * false and the daily check runs; the weekly time is still stored, so the weekly check will
	 * not pass again for seven days.
	 */
	public void notifyForAnalizes() {

		Log.d("notifyForAnalizes", "###### ReportNotfAlrmSrv.notifyForAnalizes");

		String message = null;

		boolean notify = false;
		if (islastWeekNotification()) {
			message = analizeLastWeek();
			if (!StringUtils.isBlank(message)) {
				notify = true;
			}
		}
		
		if (!notify && (isDailyWeekNotification())) {
			message =  analizeYesterday();
			if (!StringUtils.isBlank(message)) {
				notify = true;
			}
		}

		if (notify) {
			sendNotification(message);

		}
	}


	private void sendNotification(String msg) {
		
		// Null or blank text posts nothing.
		if (!StringUtils.isBlank(msg)) {

   	   	Log.d("sendNotification", "###### ReportNotificationAlarmService.sendNotification");

			NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, DashBoardActivity.class), 0);
			Uri uriRing = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
					
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(this)
	        .setSmallIcon(R.drawable.ic_trending_up_white_24dp)
	        .setTicker(getString(R.string.notificaiton_namaz_hour_dummyticker))
					.setContentTitle(getString(R.string.notification_expriy_namaz_time_enter_title))
					.setSound(uriRing)
	        .setAutoCancel(true)
	        .setVibrate(vibration)
	        .setLights(Color.RED, 1000, 1000)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
	        .setContentText(msg);

			mBuilder.setContentIntent(contentIntent);
			// The fixed id replaces any earlier report notification.
			mNotificationManager.notify(Constants.REPORT_NOTIFICATION_ALARM_SERVICE_NOTIFICATION_ID, mBuilder.build());
		}
	}
	
	/**
	 * With no weekly report stored, the install time plus seven days is used; with neither stored,
	 * now is saved as the install time and false is returned. Stored times have hour 14 while the
	 * alarm fires around hour 15, so on the seventh day the check passes: a time saved at 14:42 on
	 * day D lets a run at 15:42 on day D+7 through, since D+7 14:42 is before now.
	 */
	public boolean islastWeekNotification() {
		
		Boolean shouldNotificationLastWeek = Boolean.FALSE;
		Boolean notificationOn = SharedPrefUtil.getPreferences(this, Constants.SHARED_REPORT_INFO_NOTIFICATIONS_ON, true);
		if (!notificationOn ) {
			return shouldNotificationLastWeek; 
		}
		
		Date lastReportInfoNotificationDate = SharedPrefUtil.getDatePreferences(this, Constants.SHARED_LAST_WEEK_REPORT_INFO_NOTIFICATION);
		Date appInstalTime = SharedPrefUtil.getDatePreferences(this, Constants.SHARED_APP_INSTALL_TIME);
		if (lastReportInfoNotificationDate == null) {
			Calendar lastReportInfoNotificationCalendar  = Calendar.getInstance();
			if (appInstalTime!=null) {
				lastReportInfoNotificationCalendar.setTime(appInstalTime);
				lastReportInfoNotificationCalendar.add(Calendar.DAY_OF_YEAR, 7);
				if (lastReportInfoNotificationCalendar.getTime().getTime() < (new Date()).getTime()) {
					shouldNotificationLastWeek = true;
				}	
			} else {
				SharedPrefUtil.saveDatePreferences(this, Constants.SHARED_APP_INSTALL_TIME, new Date());
			}			
		} else {
			Calendar lastReportInfoNotificationCalendar  = Calendar.getInstance();
			lastReportInfoNotificationCalendar.setTime(lastReportInfoNotificationDate);
			lastReportInfoNotificationCalendar.add(Calendar.DAY_OF_YEAR, 7);
			if (lastReportInfoNotificationCalendar.getTime().getTime() < (new Date()).getTime()) {
				shouldNotificationLastWeek = true;
			}
		}
		return shouldNotificationLastWeek;
	}
	
	
	/**
	 * Same rule as islastWeekNotification with a one-day gap and its own stored key, so a report
	 * stored yesterday at 14:xx lets today's run pass. It may also save the install time.
	 */
	public boolean isDailyWeekNotification() {
		Boolean shouldNotificationLastWeek = Boolean.FALSE;

		Boolean notificationOn = SharedPrefUtil.getPreferences(this, Constants.SHARED_REPORT_INFO_NOTIFICATIONS_ON, true);
		if (!notificationOn ) {
			return shouldNotificationLastWeek; 
		}
		
		Date lastReportInfoNotificationDate = SharedPrefUtil.getDatePreferences(this, Constants.SHARED_LAST_REPORT_INFO_NOTIFICATION);
		Date appInstalTime = SharedPrefUtil.getDatePreferences(this, Constants.SHARED_APP_INSTALL_TIME);
		if (lastReportInfoNotificationDate == null) {
			Calendar lastReportInfoNotificationCalendar  = Calendar.getInstance();
			if (appInstalTime!=null) {
				lastReportInfoNotificationCalendar.setTime(appInstalTime);
				lastReportInfoNotificationCalendar.add(Calendar.DAY_OF_YEAR, 1);
				if (lastReportInfoNotificationCalendar.getTime().getTime() < (new Date()).getTime()) {
					shouldNotificationLastWeek = true;
				}	
			} else {
				SharedPrefUtil.saveDatePreferences(this, Constants.SHARED_APP_INSTALL_TIME, new Date());
			}			
		} else {
			Calendar lastReportInfoNotificationCalendar  = Calendar.getInstance();
			lastReportInfoNotificationCalendar.setTime(lastReportInfoNotificationDate);
			lastReportInfoNotificationCalendar.add(Calendar.DAY_OF_YEAR, 1);
			if (lastReportInfoNotificationCalendar.getTime().getTime() < (new Date()).getTime()) {
				shouldNotificationLastWeek = true;
			}
		}
		return shouldNotificationLastWeek;
	}
	/**
	 * Adding -7 to DAY_OF_WEEK moves the date back seven days. An empty list returns null without
	 * storing a time, so the weekly check keeps passing on later days.
	 */
	public String analizeLastWeek() {
		String message = null;
		
		Calendar lastWeekCalendar = Calendar.getInstance();
		lastWeekCalendar.add(Calendar.DAY_OF_WEEK, -7);
		
		List<NamazDay> lastWeeksNamazDays = namazDayService.getNamazDayList(lastWeekCalendar.getTime());
		
		int doneNamazCount = 0, missedNamazCount = 0, kazaNamazCount = 0;
		
		if (lastWeeksNamazDays.isEmpty()) {
			message = null;
		} else {
			for (NamazDay namazDay : lastWeeksNamazDays) {
				for (BaseNamaz namaz : namazDay.getNamazs()) {		
					if ( NamazDurum.MISSED.equals(namaz.getNamazDurum())) {
						missedNamazCount++;
					} else if ( NamazDurum.ALL_DONE.equals(namaz.getNamazDurum())) {
						doneNamazCount++;
					} else if ( NamazDurum.KAZA_DONE.equals(namaz.getNamazDurum())) {
						kazaNamazCount++;
					}
				}
			}
			// Branches are tried in order and the first match wins. Examples: 0 missed, 20 done
			// and 6 kaza give the all-done text; 5 missed and 3 kaza give the kaza text with 8 and
			// 3; 5 missed and no kaza give the missed text with 5. Either 0 missed with 20 done
			// and no kaza, or 15 or more missed with some done, gives null.
			if (missedNamazCount == 0 && (doneNamazCount+kazaNamazCount) > 25) {
				message = getResources().getString(R.string.notification_report_weekly_all_done);
			} else if ( kazaNamazCount > 0 && missedNamazCount < 15) {
				message = getResources().getString(R.string.notification_report_weekly_kaza_done, (missedNamazCount+kazaNamazCount),kazaNamazCount);
			} else if ( missedNamazCount < 15 && missedNamazCount>0 ) {
				message = getResources().getString(R.string.notification_report_weekly_missed_reports, missedNamazCount );
			} else if ( doneNamazCount == 0 ) {
				message = getResources().getString(R.string.notification_report_weekly_no_namaz_done);
			}
			
			// The time is stored even when message is null; only the hour is fixed to 14, and
			// minutes and seconds keep the current values.
			Calendar lastWeekNotificationCalendar = Calendar.getInstance();
			lastWeekNotificationCalendar.set(Calendar.HOUR_OF_DAY, 14);
			SharedPrefUtil.saveDatePreferences(this, Constants.SHARED_LAST_WEEK_REPORT_INFO_NOTIFICATION, lastWeekNotificationCalendar.getTime());
			
		}
		
		return message;
	}

	
	

	
	
	
	
	/**
	 * Returns null and stores nothing when yesterday has no NamazDay.
	 */
	public String analizeYesterday() {
		String message = null;
		
		Date currentDate = new Date();
		
		Calendar yesterdayCalendar = Calendar.getInstance();
		yesterdayCalendar.setTime(currentDate);
		yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
		
		NamazDay yesterdaysNamazDay = namazDayService.getNamazDayByDateWithNamazs(yesterdayCalendar.getTime());
		
		int doneNamazCount = 0, missedNamazCount = 0, kazaNamazCount = 0;
		
		List<BaseNamaz> missedNamazs = new ArrayList<BaseNamaz>();
		if (yesterdaysNamazDay==null) {
			message = null;
		} else {
			for (BaseNamaz namaz : yesterdaysNamazDay.getNamazs()) {		
				
				if ( NamazDurum.MISSED.equals(namaz.getNamazDurum())) {
					missedNamazCount++;
					missedNamazs.add(namaz);
				} else if ( NamazDurum.ALL_DONE.equals(namaz.getNamazDurum())) {
					doneNamazCount++;
				} else if ( NamazDurum.KAZA_DONE.equals(namaz.getNamazDurum())) {
					kazaNamazCount++;
				}

				
			}
			
			
			// First match wins. Examples: 5 done and none missed give the all-done text; any kaza
			// gives the kaza text with missed plus kaza and the kaza count; 1 or 2 missed are
			// named in list order; 3 missed give the count text. 4 or more missed, or fewer than 5
			// done with nothing missed or made up, gives null.
			if (missedNamazCount == 0  && doneNamazCount==5) {
				message = getResources().getString(R.string.notification_report_daily_all_done);
			} else if ( kazaNamazCount > 0) {
				message = getResources().getString(R.string.notification_report_daily_kaza_done, (missedNamazCount+kazaNamazCount),kazaNamazCount);
			} else if ( missedNamazCount == 1 ) {
				String namaz = getResources().getString(missedNamazs.get(0).getNamazType().getMsgKey());
				message = getResources().getString(R.string.notification_report_daily_missed_1_reports_byName, namaz );
			} else if ( missedNamazCount == 2 ) {
				String namaz1 = getResources().getString(missedNamazs.get(0).getNamazType().getMsgKey());
				String namaz2 = getResources().getString(missedNamazs.get(1).getNamazType().getMsgKey());
				message = getResources().getString(R.string.notification_report_daily_missed_2_reports_byName, namaz1, namaz2 );
			} else if ( missedNamazCount < 4&& missedNamazCount>0 ) {
				message = getResources().getString(R.string.notification_report_daily_missed_reports, missedNamazCount );
			} 
			
			// Stored even when message is null, with the hour set to 14 as in analizeLastWeek.
			Calendar dailyCalendar = Calendar.getInstance();
			dailyCalendar.set(Calendar.HOUR_OF_DAY, 14);
			SharedPrefUtil.saveDatePreferences(this, Constants.SHARED_LAST_REPORT_INFO_NOTIFICATION, dailyCalendar.getTime());
		}
		
		return message;
	}
	




}
