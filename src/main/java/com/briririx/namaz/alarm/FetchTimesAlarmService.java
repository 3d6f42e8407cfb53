/*
 * When woken by its alarm, reads how many monthly namaz times are stored and, if there are fewer
 * than 20, raises FETCH_TIMES_FROM_SERVER through EventController to load more. Each step catches
 * its own exception, logs it and reports it to FirebaseCrash. One failing step therefore does not
 * stop the other step or the final completion of the wakeful intent.
 */
package com.briririx.namaz.alarm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.service.NamazTimeService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;

public class FetchTimesAlarmService extends BaseAlarmService {


	public FetchTimesAlarmService() {
		super(Constants.NAMAZ_TIMES_ALARM_SERVICE);
	}
	
    @Override
    protected void onHandleIntent(Intent intent) {
		NamazTimeService namazTimeService = PersistencyContext.getNamazTimeService(this);
		// A failed count read leaves 0, which is below 20 and so still triggers a fetch.
		int countNamazTimes=0;
		try {
   		Log.d("NmzDyAlrmSrvc.onHandle", "###### FetchTimesAlarmService getMonthlyNamazTimesCount");
			countNamazTimes = namazTimeService.getMonthlyNamazTimesCount();
		} catch (Exception e) {
   		Log.d("NmzTmAlrmSrvc.error", "###### NmzTmAlrmSrvc.error:"+e.getMessage());
			FirebaseCrash.report(e);
		}
		
		if (countNamazTimes<20) {
			
			try {
				Log.d("NmzTmAlrmSrvc.onHandle", "###### FetchTimesAlarmService FETCH_TIMES_FROM_SERVER");
				EventController.onEvent(ActivityEventType.FETCH_TIMES_FROM_SERVER);
			} catch (Exception e) {
	    		Log.d("NmzTmAlrmSrvc.error", "###### NmzTmAlrmSrvc.error:"+e.getMessage());
				FirebaseCrash.report(e);
			}
		}

        FetchTimesAlarmReceiver.completeWakefulIntent(intent);
    }
}
