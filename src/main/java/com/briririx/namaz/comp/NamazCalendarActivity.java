/*
 * Shows a month calendar in which each day cell gets one coloured marker per stored namaz, with a
 * list below for the selected day. The calendar's event provider calls markCalendarContents for
 * each cell. Clicking a date sets selectedCalendarTime, reloads namazDay and nafileNamazDay for
 * it, and rebuilds the list through createAdaptor. Switching tabs changes calendarTab, which is
 * read by markCalendarContents, createAdaptor, both list builders and populateUI, so every tab
 * switch redraws the markers, the list and the tab colours. Events from EventController, and each
 * resume, reload the day data and rebuild the list.
 */
package com.briririx.namaz.comp;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.adapter.NafileNamazCalendarNamazAdapter;
import com.briririx.namaz.comp.adapter.NamazCalendarNamazAdapter;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.NafileNamazDay;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.NafileNamaz;
import com.briririx.namaz.service.NafileNamazDayService;
import com.briririx.namaz.service.NafileNamazService;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.NamazService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.ConfirmDialogListener;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.EasyDialog;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.EventListener;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.SharedPrefUtil;
import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.entity.CalendarEvent;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own month-change, date-click and activity-event listener; registerEvents
 * wires the activity events in initCreate.
 */
public class NamazCalendarActivity extends BasePersistentActivity implements FlexibleCalendarView.OnMonthChangeListener,
        FlexibleCalendarView.OnDateClickListener, ActivityEventListener {


    private FlexibleCalendarView mCalendarView;
    private ListView listView;
    private ListView nafileListView;
    /**
     * Loaded for selectedCalendarTime and null when no day is stored for that date;
     * createNormalAdaptor picks between showing the list and showing an add-back or future layout
     * on that null.
     */
    private NamazDay namazDay;
    /**
     * Same null rule as namazDay, but the nafile list also treats a stored day with no namazs as
     * empty; its id is passed on to the edit screen when present.
     */
    private NafileNamazDay nafileNamazDay;
    private NamazService namazService;
    private NafileNamazService nafileNamazService;

    private TextView allNamazsTextView;
    private TextView missedNamazsTextView;
    private TextView nafileNamazsTextView;
    private LinearLayout addBackNamazDayLayout;
    private LinearLayout addBackNafileNamazDayLayout;
    private LinearLayout futureNamazDayLayout;
    private LinearLayout threeSevenDaySwichLayout;
    /**
     * Starts as the current moment and after a date click holds the clicked day at the current
     * time of day, which is what the today comparisons in both list builders measure.
     */
    private Date selectedCalendarTime = new Date();

    private NamazDayService namazDayService;
    private NafileNamazDayService nafilenamazDayService;
    /**
     * Starts on ALL, so the first calendar and list built in initCreate show every namaz.
     */
    private CalendarTabEnum calendarTab = CalendarTabEnum.ALL;

    /**
     * Inflated and added to nafileListView once in initCreate; clicking it opens the edit screen
     * for a new nafile namaz.
     */
    private View nafileFooter_row;


    /**
     * Each tab TextView carries its CalendarTabEnum as its tag, set in initCreate. Clicking the
     * tab that is already active does nothing; otherwise the calendar is regenerated so the day
     * markers follow the new tab's filter before the list and tab colours are rebuilt.
     */
    View.OnClickListener onTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!((CalendarTabEnum) v.getTag()).equals(calendarTab)) {
                calendarTab = (CalendarTabEnum) v.getTag();
                generateCalendar();
                createAdaptor();
                populateUI();
            }
        }
    };

    /**
     * Persists the namaz whose status the adapter changed, then rebuilds the list from the
     * in-memory namazDay without reloading it from the service.
     */
    private EventListener<BaseNamaz> onNamazDurumChangeListener = new EventListener<BaseNamaz>() {
        @Override
        public void callBack(BaseNamaz baseNamaz) {
            namazService.saveNamaz(baseNamaz);
            createAdaptor();
        }
    };

    /**
     * Deletes only after the user confirms. It then reloads nafileNamazDay by its id so the
     * rebuilt list no longer contains the deleted namaz. A row can only be shown when
     * nafileNamazDay holds namazs, so it is not null here.
     */
    private EventListener<NafileNamaz> onNafileSilListener = new EventListener<NafileNamaz>() {
        @Override
        public void callBack(NafileNamaz baseNamaz) {
            EasyDialog.openConfirmDialog(new ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    nafileNamazService.deleteNamaz(baseNamaz.getId());
                    nafileNamazDay = nafilenamazDayService.getNamazDay(nafileNamazDay.getId());
                    createAdaptor();
                }

            }, R.string.nafile_namaz_delete_question, NamazCalendarActivity.this);
        }
    };

    /**
     * Opens the edit screen for an existing nafile namaz by passing its id.
     */
    private EventListener<NafileNamaz> onNafileEditListener = new EventListener<NafileNamaz>() {
        @Override
        public void callBack(NafileNamaz baseNamaz) {
            if (selectedCalendarTime != null) {
                startNafileNamazEditActivity(baseNamaz.getId());
            }
        }
    };


    /**
     * ALL lists every namaz of the day, ONLY_KAZA keeps those that are MISSED or KAZA_DONE, and
     * NAFILE switches to the separate nafile list.
     */
    public enum CalendarTabEnum {
        ALL, ONLY_KAZA, NAFILE
    }

    /**
     * Order matters: the services are fetched before today's days are loaded, views are found
     * before generateCalendar and createAdaptor use them, and updateTitle reads the calendar's
     * selected date, so it must run after generateCalendar has set up mCalendarView.
     */
    @Override
    protected void initCreate() {

        registerEvents();
        namazDayService = PersistencyContext.getNamazDayService(this);
        nafilenamazDayService = PersistencyContext.getNafileNamazDayService(this);
        namazService = PersistencyContext.getNamazService(this);
        nafileNamazService = PersistencyContext.getNafileNamazService(this);
        allNamazsTextView = (TextView) findViewById(R.id.all_namazs_text_button);
        allNamazsTextView.setTag(CalendarTabEnum.ALL);
        missedNamazsTextView = (TextView) findViewById(R.id.missed_namazs_text_button);
        missedNamazsTextView.setTag(CalendarTabEnum.ONLY_KAZA);
        nafileNamazsTextView = (TextView) findViewById(R.id.nafile_namazs_text_button);
        nafileNamazsTextView.setTag(CalendarTabEnum.NAFILE);
        listView = (ListView) findViewById(R.id.namazListView);
        nafileListView = (ListView) findViewById(R.id.nafileNamazListView);
        addBackNamazDayLayout = (LinearLayout) findViewById(R.id.addBackNamazDayLayout);
        addBackNafileNamazDayLayout = (LinearLayout) findViewById(R.id.addBackNafileNamazDayLayout);
        futureNamazDayLayout = (LinearLayout) findViewById(R.id.futureNamazDayLayout);
        threeSevenDaySwichLayout = (LinearLayout) findViewById(R.id.threeSevenDaySwichLayout);
        Date now = new Date();
        namazDay = namazDayService.getNamazDayByDateWithNamazs(now);
        nafileNamazDay = nafilenamazDayService.getNamazDayByDateWithNamazs(now);
        generateCalendar();
        createAdaptor();
        populateUI();
        updateTitle(mCalendarView.getSelectedDateItem().getYear(), mCalendarView.getSelectedDateItem().getMonth());

        allNamazsTextView.setOnClickListener(onTabClickListener);
        missedNamazsTextView.setOnClickListener(onTabClickListener);
        nafileNamazsTextView.setOnClickListener(onTabClickListener);
        // Inflated without a parent because the ListView attaches it as a footer.
        nafileFooter_row = LayoutInflater.from(this).inflate(R.layout.nafile_namaz_calendar_namaz_footer_row, null);
        nafileFooter_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedCalendarTime != null) {
                    startNafileNamazEditActivity(null);
                }
            }
        });
        nafileListView.addFooterView(nafileFooter_row);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_namaz_calendar;
    }

    @Override
    protected Integer getMenuId() {
        return null;
    }

    /**
     * Every call makes the three-or-seven-day switch visible, resets all three tab labels to the
     * passive colour, then gives only the label matching calendarTab the active colour.
     */
    private void populateUI() {

        threeSevenDaySwichLayout.setVisibility(View.VISIBLE);
        missedNamazsTextView.setTextColor(getResources().getColor(R.color.global_text_view_color_passive));
        allNamazsTextView.setTextColor(getResources().getColor(R.color.global_text_view_color_passive));
        nafileNamazsTextView.setTextColor(getResources().getColor(R.color.global_text_view_color_passive));
        if (CalendarTabEnum.ONLY_KAZA.equals(calendarTab)) {
            missedNamazsTextView.setTextColor(getResources().getColor(R.color.global_text_view_color));
        } else if (CalendarTabEnum.ALL.equals(calendarTab)) {
            allNamazsTextView.setTextColor(getResources().getColor(R.color.global_text_view_color));
        } else if (CalendarTabEnum.NAFILE.equals(calendarTab)) {
            nafileNamazsTextView.setTextColor(getResources().getColor(R.color.global_text_view_color));
        }

    }

    @Override
    protected Integer getTitleResourceId() {
        return null;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.NAMAZ_CALENDAR_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return R.id.nav_namaz_calendar;
    }

    @Override
    protected Integer getBackgroudImage() {
        return R.drawable.temp_background;
    }

    @Override
    protected Boolean isInterstitialOn() {
        // Reads the stored on/off flag, falling back to the value NAMAZ_CALENDAR carries when
        // nothing is stored.
        return SharedPrefUtil.getPreferences(this, Constants.SHARED_INTERSTIAL_NAMAZ_CALENDAR_ACTIVITY_ON, ActivityIntertitalType.NAMAZ_CALENDAR.getOn());
    }

    /**
     * Each call looks the view up again and replaces its cell factory, listeners and event
     * provider. It ends with refresh so the markers are recomputed under the current calendarTab.
     */
    private void generateCalendar() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        mCalendarView = (FlexibleCalendarView) findViewById(R.id.calendar_view);

        // Set Calendar View
        mCalendarView.setCalendarView(new FlexibleCalendarView.CalendarView() {
            @Override
            public BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    // Return a default CellView
                    cellView = (BaseCellView) inflater.inflate(R.layout.calendar1_date_cell_view, null);
                }

                // Only day cells that fall outside the shown month get a separate text colour;
                // other cells keep the layout's colour.
                if (cellType == BaseCellView.OUTSIDE_MONTH) {
                    cellView.setTextColor(getResources().getColor(R.color.date_outside_month_text_color_activity_1));
                }

                return cellView;
            }

            @Override
            public BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    // Return a default CellView
                    cellView = (SquareCellView) inflater.inflate(R.layout.calendar1_week_cell_view, null);
                }
                return cellView;
            }

            @Override
            public String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue) {
                // Shows only the first character of the library's weekday name, so a name such as
                // "Monday" is shown as "M".
                return String.valueOf(defaultValue.charAt(0));
            }
        });

        // Listen for month changes and date clicks
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnDateClickListener(this);

        // Set event data provider
        mCalendarView.setEventDataProvider(new FlexibleCalendarView.EventDataProvider() {
            @Override
            public List<CalendarEvent> getEventsForTheDay(int year, int monthOfYear, int dayOfMonth) {
                return markCalendarContents(year, monthOfYear, dayOfMonth);
            }
        });

        mCalendarView.refresh();

    }

    /**
     * The month is passed unchanged to Calendar.set, which takes a zero-based month, and the time
     * of day stays at the current time. Returns null when no day is stored for that date or on a
     * tab with no branch. On the ALL tab a stored day whose statuses are ALL_DONE, MISSED and
     * FARZ_DONE gives green, red and orange markers in comparator order; ONLY_KAZA gives just the
     * red one, and a day with no missed or kaza namaz gives an empty list.
     */
    public List<CalendarEvent> markCalendarContents(int year, int monthOfYear, int dayOfMonth) {
        Calendar temp = Calendar.getInstance();
        temp.set(year, monthOfYear, dayOfMonth);
        List<CalendarEvent> events = null;
        if (!CalendarTabEnum.NAFILE.equals(calendarTab)) {
            NamazDay namazDayTemp = namazDayService.getNamazDayByDateWithNamazs(temp.getTime());
            if (namazDayTemp != null) {
                // Sorts the fetched day's list in place so the markers appear in the comparator's
                // order.
                Collections.sort(namazDayTemp.getNamazs(), EntityFactory.getNamazComparator());
                events = new ArrayList<>(5);
                for (BaseNamaz baseNamaz : namazDayTemp.getNamazs()) {
                    if (CalendarTabEnum.ONLY_KAZA.equals(calendarTab)) {
                        if (NamazDurum.MISSED.equals(baseNamaz.getNamazDurum()) || NamazDurum.KAZA_DONE.equals(baseNamaz.getNamazDurum())) {
                            events.add(getEvent(baseNamaz.getNamazDurum()));
                        }
                    } else if (CalendarTabEnum.ALL.equals(calendarTab)) {
                        events.add(getEvent(baseNamaz.getNamazDurum()));
                    }
                }
            }
        } else if (CalendarTabEnum.NAFILE.equals(calendarTab)) {
            NafileNamazDay nafileNamazDayTemp = nafilenamazDayService.getNamazDayByDateWithNamazs(temp.getTime());
            if (nafileNamazDayTemp != null) {
                events = new ArrayList<>();
                for (NafileNamaz baseNamaz : nafileNamazDayTemp.getNamazs()) {
                    events.add(getEvent(baseNamaz.getNamazDurum()));
                }
            }
        }
        return events;

    }

    /**
     * WAITING and any unlisted status get grey, ALL_DONE gets green, FARZ_DONE and KAZA_DONE share
     * orange, and MISSED gets red, so a marker cannot tell FARZ_DONE from KAZA_DONE.
     */
    private CalendarEvent getEvent(NamazDurum namazDurum) {
        CalendarEvent ce;
        switch (namazDurum) {
            case WAITING: {
                ce = new CalendarEvent(android.R.color.darker_gray);
                break;
            }
            case ALL_DONE: {
                ce = new CalendarEvent(android.R.color.holo_green_dark);
                break;
            }
            case FARZ_DONE: {
                ce = new CalendarEvent(android.R.color.holo_orange_dark);
                break;
            }
            case KAZA_DONE: {
                ce = new CalendarEvent(android.R.color.holo_orange_dark);
                break;
            }
            case MISSED: {
                ce = new CalendarEvent(android.R.color.holo_red_dark);
                break;
            }
            default: {
                ce = new CalendarEvent(android.R.color.darker_gray);
            }
        }
        return ce;
    }

    /**
     * Shows exactly one of the two lists for the current tab and fills it. It is the single
     * rebuild point called after tab, date, data and resume changes.
     */
    public void createAdaptor() {
        if (CalendarTabEnum.NAFILE.equals(calendarTab)) {
            nafileListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            createNafileAdaptor();
        } else {
            nafileListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            createNormalAdaptor();
        }
    }

    /**
     * The selected date is always sent; the day id is sent only for a stored day, and the namaz id
     * only when editing, so a null namazId means a new nafile namaz. FLAG_ACTIVITY_CLEAR_TOP
     * reuses an edit screen already on the back stack.
     */
    private void startNafileNamazEditActivity(Long namazId) {
        Intent intent = new Intent(this, NafileNamazEditActivity.class);
        intent.putExtra(Constants.NAFILE_NAMAZ_DATE, selectedCalendarTime);
        if (nafileNamazDay != null && nafileNamazDay.getId() != null) {
            intent.putExtra(Constants.NAFILE_NAMAZ_DAY_ID, nafileNamazDay.getId());
        }
        if (namazId != null) {
            intent.putExtra(Constants.NAFILE_NAMAZ_ID, namazId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * The add-back nafile layout always opens the edit screen for a new namaz. A stored day with
     * at least one namaz fills the list and hides the three placeholder layouts; otherwise only
     * one placeholder is shown, chosen by comparing the selected date with the end of today.
     */
    public void createNafileAdaptor() {

        addBackNafileNamazDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedCalendarTime != null) {
                    startNafileNamazEditActivity(null);
                }
            }
        });

        if (nafileNamazDay != null && !nafileNamazDay.getNamazs().isEmpty()) {
            List<NafileNamaz> namazList = nafileNamazDay.getNamazs();
            List<NafileNamaz> filteredNamazList = new ArrayList<>();
            filteredNamazList.addAll(namazList);
            // The adapter takes an array, so the list is copied into a new list and then into an
            // array of the same size.
            NafileNamaz[] filteredNamazs = filteredNamazList.toArray(new NafileNamaz[filteredNamazList.size()]);
            NafileNamazCalendarNamazAdapter adapter = new NafileNamazCalendarNamazAdapter(NamazCalendarActivity.this, filteredNamazs, onNafileSilListener, onNafileEditListener);
            nafileListView.setAdapter(adapter);
            nafileListView.setVisibility(View.VISIBLE);
            addBackNamazDayLayout.setVisibility(View.GONE);
            addBackNafileNamazDayLayout.setVisibility(View.GONE);
            futureNamazDayLayout.setVisibility(View.GONE);
        } else {
            nafileListView.setVisibility(View.GONE);
            // The cutoff is today at 23:59:59 (milliseconds are not reset), so any moment of today
            // or earlier counts as past. Today at 14:00 gets the add-back nafile layout, while
            // tomorrow gets futureNamazDayLayout.
            Calendar comparisonDate = Calendar.getInstance();
            comparisonDate.set(Calendar.HOUR_OF_DAY, 23);
            comparisonDate.set(Calendar.MINUTE, 59);
            comparisonDate.set(Calendar.SECOND, 59);
            if (selectedCalendarTime.getTime() < comparisonDate.getTime().getTime()) {
                addBackNamazDayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedCalendarTime != null) {
                            nafilenamazDayService.generateNamazDayAndNamazs(NamazCalendarActivity.this, selectedCalendarTime);
                            nafileNamazDay = nafilenamazDayService.getNamazDayByDateWithNamazs(selectedCalendarTime);
                            createAdaptor();
                        }
                    }
                });
                addBackNafileNamazDayLayout.setVisibility(View.VISIBLE);
                futureNamazDayLayout.setVisibility(View.GONE);
                addBackNamazDayLayout.setVisibility(View.GONE);
            } else {
                futureNamazDayLayout.setVisibility(View.VISIBLE);
                addBackNafileNamazDayLayout.setVisibility(View.GONE);
                addBackNamazDayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A stored day is filtered by tab: ONLY_KAZA keeps MISSED and KAZA_DONE, ALL keeps every
     * namaz, and NAFILE never reaches here because createAdaptor routes it to the nafile list. The
     * tab is also passed to the adapter.
     */
    public void createNormalAdaptor() {
        if (namazDay != null) {
            List<BaseNamaz> namazList = namazDay.getNamazs();
            List<BaseNamaz> filteredNamazList = new ArrayList<>();
            if (CalendarTabEnum.ONLY_KAZA.equals(calendarTab)) {
                for (int i = 0; i < namazList.size(); i++) {
                    if (NamazDurum.MISSED.equals(namazList.get(i).getNamazDurum()) || NamazDurum.KAZA_DONE.equals(namazList.get(i).getNamazDurum())) {
                        filteredNamazList.add(namazList.get(i));
                    }
                }
            } else if (CalendarTabEnum.ALL.equals(calendarTab)) {
                filteredNamazList.addAll(namazList);
            }
            BaseNamaz[] filteredNamazs = filteredNamazList.toArray(new BaseNamaz[filteredNamazList.size()]);
            NamazCalendarNamazAdapter adapter = new NamazCalendarNamazAdapter(NamazCalendarActivity.this, filteredNamazs, onNamazDurumChangeListener, calendarTab);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            addBackNamazDayLayout.setVisibility(View.GONE);
            addBackNafileNamazDayLayout.setVisibility(View.GONE);
            futureNamazDayLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            // The cutoff is today at 00:00:01, so only dates before today can be added back. A
            // date clicked at 10:30 today becomes today 10:30, which is past the cutoff, so
            // futureNamazDayLayout shows instead; yesterday at 10:30 gets the add-back layout.
            Calendar comparisonDate = Calendar.getInstance();
            comparisonDate.set(Calendar.HOUR_OF_DAY, 0);
            comparisonDate.set(Calendar.MINUTE, 0);
            comparisonDate.set(Calendar.SECOND, 1);
            if (selectedCalendarTime.getTime() < comparisonDate.getTime().getTime()) {
                addBackNamazDayLayout.setVisibility(View.VISIBLE);
                // Generates the stored day and its namazs for the selected date, then reloads
                // namazDay so the next createAdaptor call takes the list branch.
                addBackNamazDayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedCalendarTime != null) {
                            namazDayService.generateNamazDayAndNamazs(NamazCalendarActivity.this, selectedCalendarTime);
                            namazDay = namazDayService.getNamazDayByDateWithNamazs(selectedCalendarTime);
                            createAdaptor();
                        }
                    }
                });
                futureNamazDayLayout.setVisibility(View.GONE);
                addBackNafileNamazDayLayout.setVisibility(View.GONE);
            } else {
                futureNamazDayLayout.setVisibility(View.VISIBLE);
                addBackNamazDayLayout.setVisibility(View.GONE);
                addBackNafileNamazDayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the title follows the month; markers for the new month come from the event provider.
     */
    @Override
    public void onMonthChange(int year, int month, int direction) {
        updateTitle(year, month);
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        Calendar temp = Calendar.getInstance();
        temp.set(year, month, day);
        selectedCalendarTime = temp.getTime();
        namazDay = namazDayService.getNamazDayByDateWithNamazs(selectedCalendarTime);
        nafileNamazDay = nafilenamazDayService.getNamazDayByDateWithNamazs(selectedCalendarTime);
        createAdaptor();
    }

    /**
     * The day is fixed to 1 so the month cannot roll over, as setting day 31 in a 30-day month
     * would. The title is the locale's full month name followed by the year.
     */
    private void updateTitle(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        setTitle(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, getResources().getConfiguration().locale) + " " + year);
    }

    /**
     * These three types are the cases onEvent handles.
     */
    @Override
    public void registerEvents() {
        EventController.register(ActivityEventType.NAMAZ_DURUM_CHANGE, this);
        EventController.register(ActivityEventType.NAMAZ_DAY_SAVE, this);
        EventController.register(ActivityEventType.NAMAZ_SAVE, this);

    }

    /**
     * NAMAZ_DURUM_CHANGE and NAMAZ_SAVE carry a BaseNamaz and NAMAZ_DAY_SAVE carries a NamazDay;
     * the date checked comes from that object.
     */
    @Override
    public void onEvent(ActivityEventType eventType,
                        Object eventData) {
        Date dateForCheck = null;
        switch (eventType) {
            case NAMAZ_DURUM_CHANGE:
            case NAMAZ_SAVE: {
                BaseNamaz baseNamaz = (BaseNamaz) eventData;
                dateForCheck = baseNamaz.getNamazDate();
                break;
            }
            case NAMAZ_DAY_SAVE: {
                NamazDay namazDay = (NamazDay) eventData;
                dateForCheck = namazDay.getNamazDayDate();
                break;
            }
        }

        // Only events dated today rebuild the list. The rebuild reloads the selected day so that
        // changes saved elsewhere show, and is posted to the UI thread whatever thread delivered
        // the event.
        if (DateUtil.isDateInToday(dateForCheck)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reloads for selectedCalendarTime, not for the event's date, and reloads only
                    // namazDay, leaving nafileNamazDay as it was.
                    namazDay = namazDayService.getNamazDayByDateWithNamazs(selectedCalendarTime);
                    createAdaptor();
                }
            });
        }

    }

    /**
     * Reloads nafileNamazDay so nafile namazs added or edited in the edit screen appear when this
     * screen returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        nafileNamazDay = nafilenamazDayService.getNamazDayByDateWithNamazs(selectedCalendarTime);
        createAdaptor();
    }

    /**
     * Identifies this activity as a listener with its own constant.
     */
    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_NAMAZCALENDARACTIVITY;
    }
}
