/*
 * Launcher screen that sets up the app's state on every creation and then lists the dashboard
 * cards. initCreate seeds the default location only when no country id is saved. It then opens the
 * connection controller and arms the four alarms. Finally it registers for two events and builds a
 * DashBoardAdapter over the enabled card types. EventController calls listeners on the sender's
 * thread, so onEvent posts its work to the UI thread. There a card-configuration change rebuilds
 * the adapter and a guide request opens the user guide.
 */
package com.briririx.namaz.comp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.briririx.namaz.R;
import com.briririx.namaz.alarm.FetchTimesAlarmReceiver;
import com.briririx.namaz.alarm.NamazExpiryAlarmReceiver;
import com.briririx.namaz.alarm.NightlyAlarmReceiver;
import com.briririx.namaz.alarm.ReportNotificationAlarmReceiver;
import com.briririx.namaz.comp.dashboard.DashBoardAdapter;
import com.briririx.namaz.comp.dashboard.DashBoardUtil;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.enumeration.DashBoardCardType;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EventListener;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The launcher: sets the app going (default location on the first run, the server client, today's
 * prayers, the alarms) and shows the dashboard cards.
 */
public class DashBoardActivity extends BasePersistentActivity implements ActivityEventListener {

    /**
     * These are kept as fields because createAdapter runs again on configuration events and the
     * scroll callback needs the layout manager.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initCreate() {
        Context context = getApplicationContext();
        // A missing or blank country id marks a first run. Only then are the six location keys and
        // the first-run flag written, so user choices are never overwritten later.
        if (StringUtils.isBlank(SharedPrefUtil.getPreferences(context, Constants.SHARED_DEFAULT_COUNTRY_ID, ""))) {
            SharedPrefUtil.savePreferences(context, Constants.SHARED_DEFAULT_COUNTRY_ID, Constants.DEFAULT_COUNTRY_ID);
            SharedPrefUtil.savePreferences(context, Constants.SHARED_DEFAULT_COUNTRY_NAME_KEY, Constants.DEFAULT_COUNTRY_NAME);
            SharedPrefUtil.savePreferences(context, Constants.SHARED_DEFAULT_STATE_ID, Constants.DEFAULT_STATE_ID);
            SharedPrefUtil.savePreferences(context, Constants.SHARED_DEFAULT_STATE_NAME_KEY, Constants.DEFAULT_STATE_NAME);
            SharedPrefUtil.savePreferences(context, Constants.SHARED_DEFAULT_CITY_ID, Constants.DEFAULT_CITY_ID);
            SharedPrefUtil.savePreferences(context, Constants.SHARED_DEFAULT_CITY_NAME_KEY, Constants.DEFAULT_CITY_NAME);
            // This is written before the alarms below are armed, so the first-run flag is already
            // set when the nightly initAlarm creates the prayers.
            SharedPrefUtil.savePreferences(context, Constants.SHARED_APP_FIRST_RUN, Boolean.TRUE);
        }
        // Called only for its side effect; the returned controller is not kept.
        PersistencyContext.getConnectionController(context);
        // Also creates today's prayers, and yesterday's on the first run.
        new NightlyAlarmReceiver().initAlarm(context);
        // Armed after the nightly alarm has created today's prayers, so its scan of today's
        // NamazDay can find them.
        new NamazExpiryAlarmReceiver().initAlarm(context);
        new ReportNotificationAlarmReceiver().initAlarm(context);
        new FetchTimesAlarmReceiver().initAlarm(context);

        // The listener type is fixed, so a re-created dashboard replaces the older one in
        // EventController instead of both receiving events.
        registerEvents();
        recyclerView = (RecyclerView) findViewById(R.id.dashBoardRecyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        createAdapter();
    }

    private void createAdapter() {
        // The tapped card's adapter position arrives here. An offset of 0 scrolls that card's top
        // to the top of the list.
        recyclerView.setAdapter(new DashBoardAdapter(getCardTypes(), getToolBarHeight(), new EventListener<Integer>() {
            @Override
            public void callBack(Integer position) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }, this));
    }

    /**
     * Every card type in order, less the cards and banners switched off and the news card unless
     * its expiry lasts.
     */
    private DashBoardCardType[] getCardTypes() {
        // The cards keep the declaration order of DashBoardCardType, minus the ones switched off.
        List<DashBoardCardType> cardTypes = new ArrayList<>();
        for (DashBoardCardType cardType : DashBoardCardType.values()) {
            boolean on;
            switch (cardType) {
                // The three text cards default to TRUE, so each one is shown until the user turns
                // it off.
                case BIR_AYET:
                    on = SharedPrefUtil.getPreferences(this, Constants.SHARED_SHOW_BIR_AYET_CARD, Boolean.TRUE);
                    break;
                case BIR_HADIS:
                    on = SharedPrefUtil.getPreferences(this, Constants.SHARED_SHOW_BIR_HADIS_CARD, Boolean.TRUE);
                    break;
                case BIR_DUA:
                    on = SharedPrefUtil.getPreferences(this, Constants.SHARED_SHOW_BIR_DUA_CARD, Boolean.TRUE);
                    break;
                case BANNER_AD_FIRST:
                    on = SharedPrefUtil.getPreferences(this, Constants.SHARED_DASHBOARD_FIRST_BANNER_ON, Constants.DEFAULT_DASH_BOARD_FIRST_BANNER_ON);
                    break;
                case BANNER_AD_SECOND:
                    on = SharedPrefUtil.getPreferences(this, Constants.SHARED_DASHBOARD_SECOND_BANNER_ON, Constants.DEFAULT_DASH_BOARD_SECOND_BANNER_ON);
                    break;
                case BIR_FIRE_BASE_BILGI:
                    on = DashBoardUtil.isFireBaseBilgiOn(this);
                    break;
                // Every card type without its own setting is always included.
                default:
                    on = true;
            }
            if (on) {
                cardTypes.add(cardType);
            }
        }
        // The array is sized exactly to the filtered list, so toArray fills it in place.
        return cardTypes.toArray(new DashBoardCardType[cardTypes.size()]);
    }

    /**
     * Returns the theme's actionBarSize converted to pixels, or 0 when the theme does not resolve
     * it. The adapter uses this height when sizing cards.
     */
    private int getToolBarHeight() {
        TypedValue typedValue = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    @Override
    public void registerEvents() {
        EventController.register(ActivityEventType.DASH_BOARD_CARD_CONFIGURATION_CHANGED, this);
        EventController.register(ActivityEventType.OPEN_USER_GUIDE_REQ, this);
    }

    @Override
    public void onEvent(final ActivityEventType eventType, Object eventData) {
        // Listeners may be called from a background thread, so both UI actions are posted to the
        // main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityEventType.OPEN_USER_GUIDE_REQ.equals(eventType)) {
                    startActivity(new Intent(DashBoardActivity.this, UserGuideActivity.class));
                } else if (ActivityEventType.DASH_BOARD_CARD_CONFIGURATION_CHANGED.equals(eventType)) {
                    // A fresh adapter makes getCardTypes read the card settings again, so switched
                    // cards appear or vanish.
                    createAdapter();
                }
            }
        });
    }

    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_DASHBOARDACTIVITY;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_dash_board;
    }

    @Override
    protected Integer getTitleResourceId() {
        // Null makes onCreate skip setTitle for the dashboard.
        return null;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.DASHBOARD_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return R.id.nav_dashboard;
    }

    @Override
    protected Boolean isInterstitialOn() {
        // If no value is saved, the DASHBOARD entry's own setting decides.
        return SharedPrefUtil.getPreferences(this, Constants.SHARED_INTERSTIAL_DASHBOARD_ACTIVITY_ON, ActivityIntertitalType.DASHBOARD.getOn());
    }
}
