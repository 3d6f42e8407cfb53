/*
 * Shows the current month's prayer times in a list with a header row, taking them from the service
 * returned by PersistencyContext. initCreate registers for NAMAZ_TIME_RECIEVED, loads the monthly
 * times into the namazTimes list and builds an adapter over it. Each later NAMAZ_TIME_RECIEVED
 * event reloads that same list and builds a fresh adapter. When the list is empty, the no-data
 * text is shown in place of the adapter.
 */
package com.briririx.namaz.comp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.adapter.NamazTimeAdapter;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.service.NamazTimeService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class NamazTimeMonthlyListActivity extends BasePersistentActivity implements ActivityEventListener {

    private ListView listView;
    private NamazTimeAdapter adapter;
    /**
     * Built in initCreate from the activity itself, before anything is loaded from it.
     */
    private NamazTimeService namazTimeService;
    private TextView noDataFoundConnectingToServer;

    /**
     * The same list object is kept for the activity's lifetime and is handed to every adapter
     * built in createAdaptor.
     */
    ArrayList<NamazTime> namazTimes = new ArrayList<>();

    /**
     * Replaces the list's contents in place rather than the reference; if getMonthly returns an
     * empty list, namazTimes ends up empty and createAdaptor takes its no-data branch.
     */
    private void initNamazTimes() {
        List<NamazTime> currentNamazTimes = namazTimeService.getMonthly();
        namazTimes.clear();
        namazTimes.addAll(currentNamazTimes);
    }

    @Override
    public void onEvent(ActivityEventType eventType, Object eventData) {
        // Any other event type is ignored.
        if (ActivityEventType.NAMAZ_TIME_RECIEVED.equals(eventType)) {
            initNamazTimes();
            createAdaptor();
        }
    }

    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_NAMAZTIMEMONTHLYLISTACTIVITY;
    }

    @Override
    public void registerEvents() {
        EventController.register(ActivityEventType.NAMAZ_TIME_RECIEVED, this);
    }

    protected void initCreate() {
        registerEvents();
        namazTimeService = PersistencyContext.getNamazTimeService(this);
        // Needs namazTimeService from the line above, so these two steps cannot be swapped.
        initNamazTimes();
        listView = (ListView) findViewById(R.id.namaz_time_list_view);
        // Inflated with no parent and added as a ListView header, so it sits at list position 0
        // and the adapter's rows start at position 1.
        View header_row = LayoutInflater.from(this).inflate(R.layout.monthly_namaz_time_row_header, null);
        listView.addHeaderView(header_row);
        noDataFoundConnectingToServer = (TextView) findViewById(R.id.noDataFoundConnectingToServer);
        // Runs last because it dereferences listView and noDataFoundConnectingToServer, which are
        // looked up on the lines above.
        createAdaptor();
    }

    public void createAdaptor() {
        // A new adapter is created on every call rather than notifying the old one.
        if (!namazTimes.isEmpty()) {
            adapter = new NamazTimeAdapter(this, namazTimes);
            listView.setAdapter(adapter);
            noDataFoundConnectingToServer.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            noDataFoundConnectingToServer.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation pops the fragment back stack and returns true so the event counts as
        // handled.
        getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected Integer getTitleResourceId() {
        return R.string.title_monthly_namaz_time_list_title;
    }

    @Override
    protected Integer getMenuId() {
        return null;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_namaz_time_monthly_list;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.NAMAZ_TIME_MONTHLY_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return R.id.nav_monthly_namaz_times_list;
    }

    @Override
    protected Integer getBackgroudImage() {
        return R.drawable.temp_background;
    }

    @Override
    protected Boolean isInterstitialOn() {
        // Reads a per-screen flag from shared preferences, falling back to the default carried by
        // ActivityIntertitalType.MONTLY_TIMES when nothing is stored.
        return SharedPrefUtil.getPreferences(this, Constants.SHARED_INTERSTIAL_MONTLY_TIMES_ACTIVITY_ON, ActivityIntertitalType.MONTLY_TIMES.getOn());
    }


}
