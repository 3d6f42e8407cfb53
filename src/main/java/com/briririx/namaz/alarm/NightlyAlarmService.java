package com.briririx.namaz.alarm;

import android.content.Intent;
import android.util.Log;

import com.briririx.namaz.util.Constants;

/**
 * Started by NightlyAlarmReceiver: creates the day's prayers and sets the next night's alarm.
 */
public class NightlyAlarmService extends BaseAlarmService {

	public NightlyAlarmService() {
		super(Constants.NAMAZ_DAY_ALARM_SERVICE);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("NmzDyAlrmSrvc.onHandle", "###### NightlyAlarmService.onHandleIntent");
		new NightlyAlarmReceiver().initAlarm(this);
		NightlyAlarmReceiver.completeWakefulIntent(intent);
	}
}
