/*
 * Fills the home-screen widget that lists all five of today's prayers with their times and
 * statuses, highlights the row of the current prayer and counts down to that prayer's end.
 * onUpdate first applies the user's chosen language, checks that a current prayer exists, then for
 * each widget id sets a click that opens DashBoardActivity and calls populateNamazValues. That
 * call loads today's day, fills the rows, pushes the views and starts a one-second CountDownTimer.
 * After it returns, onUpdate pushes the same views once more. The timer is a static field here,
 * separate from the small widget's timer, and each new start cancels the previous one.
 */
package com.briririx.namaz.comp.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.dashboard.DashBoardUtil;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.LanguageUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class TodaysSummaryWidgetProvider extends AppWidgetProvider {
	
	/**
	 * Holds the single running countdown for this provider; starting a countdown for any widget id
	 * cancels whatever is stored here.
	 */
	public static CountDownTimer countDownTimer = null;
	
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
    	
    	// Runs before any resource string is read, so every label and status text in this update
    	// comes out in the selected language.
    	initLanguge(context);
        // Get all ids
        int count = appWidgetIds.length;

        //get current Namaz
        BaseNamaz currentNamaz = getCurrentNamaz(context);
        //got the current namaz its safe t0 update the widget;
        if(currentNamaz!=null){
	        for (int i = 0; i < count; i++) {
	            int widgetId = appWidgetIds[i];

	            RemoteViews views = new RemoteViews(context.getPackageName(),
	                    R.layout.todays_summary_widget);

	            Intent intent = new Intent(context, DashBoardActivity.class);
	            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
	            views.setOnClickPendingIntent(R.id.todays_namaz_summary_widget_layout, pendingIntent);
	            
	            // Pushes the views itself and starts the countdown. When today's day is missing it
	            // changes nothing, and the update below then carries only the click intent.
	            populateNamazValues(context, views, appWidgetManager, widgetId);
	            
	            // Tell the AppWidgetManager to perform an update on the current app widget
	            appWidgetManager.updateAppWidget(widgetId, views);
	        }
        }
    }

	/**
	 * Counts down from now to the current prayer's expiration date, rewriting only the timer text
	 * on each tick.
	 */
	private void startNamazCountDownTimer(BaseNamaz currentNamaz, final Context context, 
			 final AppWidgetManager appWidgetManager,final int widgetId) {

		Long remainingTimeTOExpiry = currentNamaz.getNamazExpirationDate().getTime() - (new Date().getTime());
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		// A tick every 1000 ms keeps the seconds field current. A zero or negative span produces
		// no ticks, and onFinish does nothing.
		countDownTimer = new CountDownTimer(remainingTimeTOExpiry, 1000 ) {

			public void onTick(long millisUntilFinished) {
				// Example: 3725 s left shows 3725 / 3600 = 1 hour, (125 / 60) = 2 minutes and 5
				// seconds, giving "01:02:05".
				long secondLeft = millisUntilFinished/1000;
				String timeString = String.format("%02d:%02d:%02d", secondLeft/3600,(secondLeft%3600)/60,secondLeft%60);

				RemoteViews views = new RemoteViews(context.getPackageName(),
	                    R.layout.todays_summary_widget);
				views.setTextViewText(R.id.todaysWidgetNextNamazTimeText, timeString);
				
				 // Only the timer text changes; the rows, labels and click target stay
	            appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
			}

			public void onFinish() {
			}
		}.start();
		
	}

	private BaseNamaz getCurrentNamaz(final Context context) {
		NamazDayService nds = PersistencyContext.getNamazDayService(context);
		Date today = new Date();
		Calendar yesterdayCal = Calendar.getInstance();
		yesterdayCal.setTime(today);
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
	
	/**
	 * Fills the five rows, highlights the current one, sets the static labels, then pushes the
	 * full update before starting the timer. The partial updates from the timer therefore apply on
	 * top of a complete widget.
	 */
	private void populateNamazValues(final Context context, RemoteViews views , 
            final AppWidgetManager appWidgetManager,final int widgetId){
		NamazDayService nds = PersistencyContext.getNamazDayService(context);
		NamazDay namazDayToday = nds.getNamazDayByDateWithNamazs(new Date());

		// With no stored day for today, nothing is filled, pushed or timed.
		if (namazDayToday != null) {
			List<BaseNamaz> namazs = namazDayToday.getNamazs();
			// Sorts today's prayers in place by their type order, ascending.
			Collections.sort(namazs, new Comparator<BaseNamaz>() {
				@Override
				public int compare(BaseNamaz lhs, BaseNamaz rhs) {
					if (lhs.getNamazType().getOrder() > rhs.getNamazType().getOrder()) {
						return 1;
					} else {
						return -1;
					}
				}
			});
			// Stays -1 when the current prayer's type is not one of the five rows; in that case no
			// row gets the highlight colour.
			int currentNamazBgLayoutkey = -1;
			for (BaseNamaz namaz : namazs) {
				// Each prayer writes into the row matching its type, so the sort above does not
				// decide which row it lands in. Types outside these five cases are skipped.
				switch (namaz.getNamazType()) {
				case SABAH:
					populateNamazRow(namaz,
							R.id.sabahNamazDurumText, 
							R.id.sabahNamazDurumImage, 
							R.id.sabahNamazTimeText,
							context, views);
					break;
				case OGLE:
					populateNamazRow(namaz,
							R.id.ogleNamazDurumText, 
							R.id.ogleNamazDurumImage, 
							R.id.ogleNamazTimeText,
							context, views);
					break;
				case IKINDI:
					populateNamazRow(namaz,
							R.id.ikindiNamazDurumText, 
							R.id.ikindiNamazDurumImage, 
							R.id.ikindiNamazTimeText,
							context, views);
					break;
				case AKSAM:
					populateNamazRow(namaz,
							R.id.aksamNamazDurumText, 
							R.id.aksamNamazDurumImage, 
							R.id.aksamNamazTimeText,
							context, views);
					break;
				case YATSI:
					populateNamazRow(namaz,
							R.id.yatsiNamazDurumText, 
							R.id.yatsiNamazDurumImage, 
							R.id.yatsiNamazTimeText,
							context, views);
					break;
				}
			}
			// Queries today's and yesterday's days again to find the current prayer. onUpdate only
			// reaches this code after its own lookup returned a non-null prayer.
			BaseNamaz currentNamaz = getCurrentNamaz(context);
			switch (currentNamaz.getNamazType()) {
            case SABAH:{
            	currentNamazBgLayoutkey = R.id.sabahTodayRowLayoutTodaysWidget; 
            	break;
            }
            case OGLE:{
            	currentNamazBgLayoutkey = R.id.ogleTodayRowLayoutTodaysWidget;
            	break;
            }
            case IKINDI:{
            	currentNamazBgLayoutkey = R.id.ikindiTodayRowLayoutTodaysWidget;
            	break;
            }
            case AKSAM:{
            	currentNamazBgLayoutkey = R.id.aksamTodayRowLayoutTodaysWidget;
            	break;
            }
            case YATSI:{
            	currentNamazBgLayoutkey = R.id.yatsiTodayRowLayoutTodaysWidget;
            	break;
            }
			}
			// Every row gets the plain background first, so after the step below only the current
			// prayer's row carries the highlight colour.
			views.setInt(R.id.sabahTodayRowLayoutTodaysWidget, 
        			"setBackgroundColor", 
        			context.getResources().getColor(R.color.widget_todays_summary_body_back));
			views.setInt(R.id.ogleTodayRowLayoutTodaysWidget, 
        			"setBackgroundColor", 
        			context.getResources().getColor(R.color.widget_todays_summary_body_back));
			views.setInt(R.id.ikindiTodayRowLayoutTodaysWidget, 
        			"setBackgroundColor", 
        			context.getResources().getColor(R.color.widget_todays_summary_body_back));
			views.setInt(R.id.aksamTodayRowLayoutTodaysWidget, 
        			"setBackgroundColor", 
        			context.getResources().getColor(R.color.widget_todays_summary_body_back));
			views.setInt(R.id.yatsiTodayRowLayoutTodaysWidget, 
        			"setBackgroundColor", 
        			context.getResources().getColor(R.color.widget_todays_summary_body_back));
			if(currentNamazBgLayoutkey != -1){
				views.setInt(currentNamazBgLayoutkey, 
	        			"setBackgroundColor", 
	        			context.getResources().getColor(R.color.widget_todays_summary_current_namaz_back));
			}
			// Labels come from string resources, so they follow the locale set by initLanguge
			// rather than the layout's defaults.
			views.setTextViewText(R.id.todays_namaz_summary_title, 
					context.getResources().getString(R.string.todays_namaz_summary_title_text));
			views.setTextViewText(R.id.sabahNamazName, 
					context.getResources().getString(R.string.namaz_type_sabah_msg));
			views.setTextViewText(R.id.ogleNamazName, 
					context.getResources().getString(R.string.namaz_type_ogle_msg));
			views.setTextViewText(R.id.ikindiNamazName, 
					context.getResources().getString(R.string.namaz_type_ikindi_msg));
			views.setTextViewText(R.id.aksamNamazName, 
					context.getResources().getString(R.string.namaz_type_aksam_msg));
			views.setTextViewText(R.id.yatsiNamazName, 
					context.getResources().getString(R.string.namaz_type_yatsi_msg));
			views.setTextViewText(R.id.todaysWidgetExpiryText, 
					context.getResources().getString(R.string.dash_board_namaz_timer_header));
			
			 // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(widgetId, views);
			
			// Started only after the full update is pushed, because its ticks use
			// partiallyUpdateAppWidget and change just the timer text.
			startNamazCountDownTimer(currentNamaz, context, appWidgetManager, widgetId);
		}
		
	}
	
	/**
	 * Writes one row: the formatted start time, the status short text cut to 30 characters and the
	 * status icon.
	 */
	private void populateNamazRow(BaseNamaz namaz, int durumTextId,int durumImageId,
			int timeTextId, Context context, RemoteViews views) {

		views.setTextViewText(timeTextId,
				DateUtil.getTimeFormat(context).format(namaz.getNamazDate()));
		// abbreviate keeps text of up to 30 characters as it is; longer text becomes its first 27
		// characters followed by "...".
		views.setTextViewText(durumTextId, 
				StringUtils.abbreviate(context.getResources().getString(
				namaz.getNamazDurum().getShortMsgKey()),30));
		views.setImageViewResource(durumImageId,
				namaz.getNamazDurum().getIconKey());
	}
	
	/**
	 * Does nothing unless LanguageUtil reports a change. Otherwise it builds a Locale from the
	 * stored language and applies it to both the default locale and this context's resources, so
	 * later getString calls return that language.
	 */
	protected void initLanguge(final Context context) {
		if(LanguageUtil.isLanguageChanged(context)){
			String languageToLoad = LanguageUtil.getLanguage(context);
	        Locale locale = new Locale(languageToLoad);
	        Locale.setDefault(locale);
	        Configuration config = new Configuration();
	        config.locale = locale;
	        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
		}
    }
}
