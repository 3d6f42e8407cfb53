/*
 * Lists the namaz days from one week before now onward, under a header row, and shows a "none
 * found" text view instead when there are none. initCreate registers for three event types, looks
 * up the day and namaz services, adds the header and builds the adapter. createAdaptor runs again
 * whenever data changes: after a namaz icon tap saves that namaz's next status, or when an event's
 * date falls in this week. Event callbacks post the rebuild to the UI thread because it touches
 * views.
 */
package com.briririx.namaz.comp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.adapter.WeeksNamazDayAdapter;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.NamazService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.EventListener;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.Calendar;
import java.util.Date;

public class WeeksNamazDayListActivity extends BasePersistentActivity implements ActivityEventListener{

    private WeeksNamazDayAdapter adapter;
    private ListView listView;
    private NamazDayService namazDayService;
    private NamazService namazService;

    private TextView noNamazDayFoundTextView;

    /**
     * Passed into each new adapter as the icon tap handler: it loads the namaz by id, advances its
     * status using the expiration date, saves it and then rebuilds the whole adapter so the list
     * shows the stored state.
     */
    private EventListener<Long> namazIconClickListener = new EventListener<Long> () {
        @Override
        public void callBack(Long namazId) {
            BaseNamaz baseNamaz = (BaseNamaz) namazService.getNamaz(namazId);
            NamazDurum nextNamazDurum = baseNamaz.getNamazDurum().getNextNamazDurum(baseNamaz.getNamazExpirationDate());
            baseNamaz.setNamazDurum(nextNamazDurum);
            // Runs between setting the status and saving, so anything it changes on the namaz is
            // stored by the same save.
            EntityFactory.populateNamazComponentDurums(baseNamaz);

            namazService.saveNamaz(baseNamaz);
            createAdaptor();
        }
    };

    @Override
    protected void initCreate() {
        registerEvents();

        namazDayService = PersistencyContext.getNamazDayService(this);
        namazService = PersistencyContext.getNamazService(this);
        listView = (ListView) findViewById(R.id.weeklyNamazListView);

        // The header is added before createAdaptor calls setAdapter; on older Android versions
        // adding a header after setAdapter throws.
        View header_row = LayoutInflater.from(this).inflate(R.layout.weeks_namaz_day_header_row, null);
        listView.addHeaderView(header_row);

        noNamazDayFoundTextView = (TextView) findViewById(R.id.noNamazDayFound);
        createAdaptor();
    }

    /**
     * Replaces the adapter on every call instead of updating it, so the list always reflects a
     * fresh query.
     */
    public void createAdaptor() {
        // List the namaz days starting one week ago
        Calendar weeksCalendar = Calendar.getInstance();
        // Subtracts seven days and rolls back into the previous year when needed, e.g. Friday
        // 10:00 becomes the previous Friday 10:00, which is the start passed to getNamazDayList.
        weeksCalendar.add(Calendar.WEEK_OF_YEAR, -1);
        adapter = new WeeksNamazDayAdapter(this, namazDayService.getNamazDayList(weeksCalendar.getTime()), namazIconClickListener);
        listView.setAdapter(adapter);
        // Counts only the day adapter's rows, so the header row never keeps the list visible on
        // its own.
        if (adapter.getCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            noNamazDayFoundTextView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noNamazDayFoundTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void registerEvents() {
        EventController.register(ActivityEventType.NAMAZ_DURUM_CHANGE, this);
        EventController.register(ActivityEventType.NAMAZ_DAY_SAVE, this);
        EventController.register(ActivityEventType.NAMAZ_SAVE, this);
    }

    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_WEEKSNAMAZDAYLISTACTIVITY;
    }

    @Override
    public void onEvent(ActivityEventType activityEventType, Object eventData) {
        // Stays null when the event type matches none of the cases below.
        Date dateForCheck = null;
        switch (activityEventType) {
            case NAMAZ_DURUM_CHANGE:
            case NAMAZ_SAVE:
                BaseNamaz baseNamaz = (BaseNamaz) eventData;
                dateForCheck = baseNamaz.getNamazDate();
                break;
            case NAMAZ_DAY_SAVE:
                NamazDay namazDay = (NamazDay) eventData;
                dateForCheck = namazDay.getNamazDayDate();
                break;
        }

        if (DateUtil.isDateInThisWeek(dateForCheck)) {
            // runOnUiThread runs at once when already on the UI thread and otherwise queues the
            // rebuild there.
            runOnUiThread(new Runnable() {
                public void run() {
                    createAdaptor();
                }
            });
        }
    }

    @Override
    protected Integer getTitleResourceId() {
        return R.string.title_weeks_namaz_day_list_title;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_namaz_day_list;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.WEEKLY_NAMAZ_DAYS_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return R.id.nav_namaz_day_list;
    }

    @Override
    protected Integer getBackgroudImage() {
        return R.drawable.temp_background;
    }

    @Override
    protected Boolean isInterstitialOn() {
        // Reads this activity's interstitial flag from shared preferences, falling back to the
        // enum's default when nothing is stored.
        return SharedPrefUtil.getPreferences(this,
                Constants.SHARED_INTERSTIAL_WEEKS_NAMAZ_DAYS_ACTIVITY_ON,
                ActivityIntertitalType.WEEKS_NAMAZ_DAYS.getOn());
    }
}
