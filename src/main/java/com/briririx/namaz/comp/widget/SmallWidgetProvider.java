/*
 * Shows the prayer that is current right now on every small home-screen widget, with its name,
 * start time, end time, a status icon and a countdown to its end. onUpdate looks up the current
 * prayer once from today's and yesterday's stored days via getCurrentNamaz, then for each widget
 * id fills a fresh RemoteViews in updateWidgetViews, attaches a click that opens DashBoardActivity
 * and pushes the views. updateWidgetViews ends by starting a CountDownTimer that later rewrites
 * only the countdown text through partial updates. All widgets share one static timer, so each
 * start cancels the one before it.
 */
package com.briririx.namaz.comp.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RemoteViews;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.dashboard.DashBoardUtil;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class SmallWidgetProvider extends AppWidgetProvider{

	/**
	 * Shared by every instance of this provider and every widget id; at most one countdown runs at
	 * a time, because each new start cancels the timer held here.
	 */
	private static CountDownTimer countDownTimer = null;
	
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
    	
        // Get all ids
        int count = appWidgetIds.length;

        //get current Namaz
        BaseNamaz currentNamaz = getCurrentNamaz(context);
        
        //got the current namaz its safe t0 update the widget;
        if(currentNamaz!=null){
	        for (int i = 0; i < count; i++) {
	            int widgetId = appWidgetIds[i];

	            RemoteViews views = new RemoteViews(context.getPackageName(),
	                    R.layout.small_widget);
	            
	            // Fills the views and starts the countdown before the click intent is set and the
	            // full update is pushed, so the timer's partial updates build on the views sent
	            // just after this call.
	            updateWidgetViews(context, views, currentNamaz, appWidgetManager, widgetId);
	            Intent intent = new Intent(context, DashBoardActivity.class);
	            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
	            views.setOnClickPendingIntent(R.id.smallWidgetMainLayout, pendingIntent);
	            
	            // Tell the AppWidgetManager to perform an update on the current app widget
	            appWidgetManager.updateAppWidget(widgetId, views);
	        }
        }
    }

	/**
	 * Writes the prayer's name, its start time and its end time, then shows the icon for its
	 * status, and finally starts the countdown. The end time shown here is later replaced by the
	 * remaining time on each tick.
	 */
	private void updateWidgetViews(Context context, RemoteViews views, BaseNamaz currentNamaz, 
			final AppWidgetManager appWidgetManager, final int widgetId) {
		views.setTextViewText(R.id.widgetNamazNameText, context.getResources().getString(currentNamaz.getNamazType().getMsgKey()));
		views.setTextViewText(R.id.widgetNamazTimeText, DateUtil.getTimeFormat(context).format(currentNamaz.getNamazDate()));
		views.setTextViewText(R.id.widgetNextNamazTimeText, DateUtil.getTimeFormat(context).format(currentNamaz.getNamazExpirationDate()));
		views.setTextViewText(R.id.widgetExpiryText,context.getResources().getString(R.string.small_widget_timeleft_label));
		
		// Exactly one of the four status images is made visible for these four states; any other
		// status leaves each image as the freshly inflated layout sets it.
		if(NamazDurum.WAITING.equals(currentNamaz.getNamazDurum())){
			views.setViewVisibility(R.id.widgetImageMissed, View.GONE);
			views.setViewVisibility(R.id.widgetImageKaza, View.GONE);
			views.setViewVisibility(R.id.widgetImageDoneAll, View.GONE);
			views.setViewVisibility(R.id.widgetImageWaiting, View.VISIBLE);
			
		}else if(NamazDurum.ALL_DONE.equals(currentNamaz.getNamazDurum())){
			views.setViewVisibility(R.id.widgetImageMissed, View.GONE);
			views.setViewVisibility(R.id.widgetImageKaza, View.GONE);
			views.setViewVisibility(R.id.widgetImageWaiting, View.GONE);
			views.setViewVisibility(R.id.widgetImageDoneAll, View.VISIBLE);
			
		}else if(NamazDurum.KAZA_DONE.equals(currentNamaz.getNamazDurum())){
			views.setViewVisibility(R.id.widgetImageMissed, View.GONE);
			views.setViewVisibility(R.id.widgetImageKaza, View.VISIBLE);
			views.setViewVisibility(R.id.widgetImageWaiting, View.GONE);
			views.setViewVisibility(R.id.widgetImageDoneAll, View.GONE);
			
		}else if(NamazDurum.MISSED.equals(currentNamaz.getNamazDurum())){
			views.setViewVisibility(R.id.widgetImageMissed, View.VISIBLE);
			views.setViewVisibility(R.id.widgetImageKaza, View.GONE);
			views.setViewVisibility(R.id.widgetImageWaiting, View.GONE);
			views.setViewVisibility(R.id.widgetImageDoneAll, View.GONE);
		}
		
		startNamazCountDownTimer(currentNamaz, context, appWidgetManager, widgetId);
	}

	/**
	 * Counts down from now to the prayer's expiration date; the remaining span is in milliseconds.
	 */
	private void startNamazCountDownTimer(BaseNamaz currentNamaz, final Context context, 
			 final AppWidgetManager appWidgetManager,final int widgetId) {

		Long remainingTimeTOExpiry = currentNamaz.getNamazExpirationDate().getTime() - (new Date().getTime());
		// Stops any countdown already running, whether it was started for this widget id or
		// another, before the static field is replaced.
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		// ticks once a minute, shows hours:minutes left
		countDownTimer = new CountDownTimer(remainingTimeTOExpiry, 60000L) {

			public void onTick(long millisUntilFinished) {
				// Example: 5,430,000 ms left gives 5430 s, shown as 1 hour and (1830 / 60) = 30
				// minutes, "01:30". Leftover seconds are dropped, so 59 s left shows "00:00".
				long secondLeft = millisUntilFinished/1000;
				String timeString = String.format("%02d:%02d", secondLeft/3600,(secondLeft%3600)/60);

				RemoteViews views = new RemoteViews(context.getPackageName(),
	                    R.layout.small_widget);
				views.setTextViewText(R.id.widgetNextNamazTimeText, timeString);
				
				 // Only the time left changes; the rest of the widget stays as updated
	            appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
			}

			public void onFinish() {
			}
		}.start();
		
	}

	/**
	 * Returns null when today has no stored day, and then onUpdate leaves every widget untouched.
	 * Yesterday's prayers are passed only when that day exists; otherwise null is passed in their
	 * place.
	 */
	private BaseNamaz getCurrentNamaz(final Context context) {
		NamazDayService nds = PersistencyContext.getNamazDayService(context);
		Date today = new Date();
		Calendar yesterdayCal = Calendar.getInstance();
		yesterdayCal.setTime(today);
		// DAY_OF_YEAR arithmetic rolls across month and year ends, so on January 1 this yields
		// December 31 of the previous year.
		yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);
		BaseNamaz currentNamaz = null;
		NamazDay namazDay = nds.getNamazDayByDateWithNamazs(today);
		NamazDay namazDayYesterday = nds.getNamazDayByDateWithNamazs(yesterdayCal.getTime());
		if (namazDay != null){
			if(namazDayYesterday!=null){
				currentNamaz = DashBoardUtil.currentNamaz(namazDay.getNamazs(), today,namazDayYesterday.getNamazs());
		    }else{
			    currentNamaz = DashBoardUtil.currentNamaz(namazDay.getNamazs(), today,null);
		    }
		}
		return currentNamaz;
	}
}
