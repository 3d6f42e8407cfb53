/*
 * Robolectric tests that run the prayer-day, prayer and prayer-time services from
 * PersistencyContext against the app's database and shared preferences. Each test starts from
 * ProcessState.reset(), fetches fresh services, generates days through NamazDayService, sometimes
 * stores fixed times with saveTimes, and reads the results back to check counts, start and expiry
 * times, and statuses. The helper at builds dates relative to now in the default time zone, and
 * hhmm and dayOf read them back. The helper listen registers EventController listeners that append
 * to the shared events list. The NamazDurum and NamazCompDurum cycles are checked directly, and
 * cycleAsTheWeeklyList repeats the weekly screen's tap sequence by prayer id.
 */
package com.briririx.namaz.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import com.briririx.namaz.ProcessState;
import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.comp.dashboard.DashBoardUtil;
import com.briririx.namaz.dao.DBHelper;
import com.briririx.namaz.dao.contract.EntityReaderContract;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ChartPeriodType;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.NamazService;
import com.briririx.namaz.service.NamazTimeService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** Prayer days, status cycles, nafile prayers and counts, through the services as the app builds them. */
@RunWith(RobolectricTestRunner.class)
public class PrayerRecordsTest {

    private Application app;
    private NamazDayService days;
    private NamazService namazs;
    /**
     * Written only by listeners registered through listen; JUnit 4 makes a new instance for each
     * test, so it starts empty every time.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Services and listeners are process-wide: start each test with none.
        ProcessState.reset();
        // Fetched after the reset, so both services belong to the fresh process state and not to
        // an earlier test.
        days = PersistencyContext.getNamazDayService(app);
        namazs = PersistencyContext.getNamazService(app);
    }

    @Test
    public void addingAPastDayCreatesItsFivePrayersOnceTimedByTheStoredTimes() {
        // Ten days back; the second call below uses 22:00 on the same date, which must neither add
        // a second day nor fire a second save event.
        Date day = at(-10, 9, 30);
        saveTimes(day);
        // No label is given, so the listener stores the event data itself, which lets
        // events.get(0) be cast to the saved NamazDay.
        listen(ActivityEventType.NAMAZ_DAY_SAVE, "screen");

        days.generateNamazDayAndNamazs(app, day);
        days.generateNamazDayAndNamazs(app, at(-10, 22, 0));

        NamazDay stored = days.getNamazDayByDateWithNamazs(day);
        List<BaseNamaz> prayers = stored.getNamazs();
        assertEquals(5, prayers.size());
        // Once, after today's day, which saving the times made.
        List<NamazDay> list = days.getNamazDayList(at(-11, 0, 0));
        assertEquals(2, list.size());
        assertEquals(stored.getId(), list.get(1).getId());
        // A single event: the repeated generate call for the same date saved nothing new.
        assertEquals(1, events.size());
        assertEquals(stored.getId(), ((NamazDay) events.get(0)).getId());
        String[] starts = {"06:12", "13:05", "15:31", "17:52", "19:20"};
        NamazType[] types = {NamazType.SABAH, NamazType.OGLE, NamazType.IKINDI, NamazType.AKSAM, NamazType.YATSI};
        for (int i = 0; i < 5; i++) {
            BaseNamaz prayer = prayers.get(i);
            assertEquals(types[i], prayer.getNamazType());
            assertEquals(NamazDurum.WAITING, prayer.getNamazDurum());
            assertEquals(starts[i], hhmm(prayer.getNamazDate()));
            // Each prayer ends when the next one starts: for i = 0, SABAH runs from 06:12 to
            // starts[1] = 13:05; for i = 4 there is no later start, and YATSI ends at 05:00.
            assertEquals(i < 4 ? starts[i + 1] : "05:00", hhmm(prayer.getNamazExpirationDate()));
        }
        // The next day has no stored times, so YATSI lasts until that day's default imsak.
        assertEquals(dayOf(at(-9, 0, 0)), dayOf(prayers.get(4).getNamazExpirationDate()));
    }

    @Test
    public void theNotificationTableTakesItsCodeColumn() {
        // insertOrThrow raises an exception if the table or column is absent, so reaching the end
        // is the whole check; a row holding only the code column also needs every other column to
        // accept null or have a default.
        ContentValues values = new ContentValues();
        values.put(EntityReaderContract.NotificationColumns.COLUMN_NAME_CODE, "code");
        new DBHelper(app).getWritableDatabase().insertOrThrow(EntityReaderContract.NotificationColumns.TABLE_NAME, null, values);
    }

    @Test
    public void todaysPrayersMadeBeforeTheTimesArriveTakeThemWhenSaved() {
        // As the first run does: today and yesterday from the fallback times.
        days.generateNamazDayAndNamazs(app, new Date());
        // Yesterday at noon, so that yesterday's YATSI expiry can be checked after today's times
        // arrive.
        days.generateNamazDayAndNamazs(app, at(-1, 12, 0));
        // Before any times are stored, SABAH starts at the fallback 05:00.
        assertEquals("05:00", hhmm(days.getNamazDayByDateWithNamazs(new Date()).getNamazs().get(0).getNamazDate()));
        // Today's day already exists, so the stored times must update it rather than be ignored.
        saveTimes(at(0, 0, 0));
        NamazDay today = days.getNamazDayByDateWithNamazs(new Date());
        assertEquals(5, today.getNamazs().size());
        // The flag read through getTimeEntegration is set once the stored times have been applied.
        assertTrue(today.getTimeEntegration());
        assertEquals("06:12", hhmm(today.getNamazs().get(0).getNamazDate()));
        assertEquals("13:05", hhmm(today.getNamazs().get(0).getNamazExpirationDate()));
        BaseNamaz yesterdaysYatsi = days.getNamazDayByDateWithNamazs(at(-1, 0, 0)).getNamazs().get(4);
        assertEquals(NamazType.YATSI, yesterdaysYatsi.getNamazType());
        // Yesterday's YATSI now ends at today's stored imsak, 06:12, instead of the 05:00
        // fallback.
        assertEquals(at(0, 6, 12), yesterdaysYatsi.getNamazExpirationDate());
    }

    @Test
    public void theMonthlyCountIncludesToday() {
        // Today and the next two days, then yesterday: four rows saved.
        for (int d = 0; d < 3; d++) {
            saveTimes(at(d, 0, 0));
        }
        saveTimes(at(-1, 0, 0));
        NamazTimeService times = PersistencyContext.getNamazTimeService(app);
        // Three are expected: today and the two days after it, but not yesterday, and the list and
        // the count must agree.
        assertEquals(3, times.getMonthly().size());
        assertEquals(3, times.getMonthlyNamazTimesCount());
    }

    @Test
    public void dayLookupsFollowATimeZoneChange() {
        // The default zone is JVM-wide, so it is restored in finally to keep it from leaking into
        // later tests.
        TimeZone saved = TimeZone.getDefault();
        try {
            // The two zones are 26 hours apart, so their dates differ at any moment.
            for (String zone : new String[]{"Etc/GMT+12", "Etc/GMT-14"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                // In each zone, the day generated for now must be found again by a lookup for now,
                // with all five prayers.
                days.generateNamazDayAndNamazs(app, new Date());
                assertEquals(5, days.getNamazDayByDateWithNamazs(new Date()).getNamazs().size());
                saveTimes(new Date());
                // In the second zone, the date saved under the first zone is one or two days
                // before today, so, as with yesterday in the monthly test, only the new date is
                // counted.
                assertEquals(1, PersistencyContext.getNamazTimeService(app).getMonthlyNamazTimesCount());
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void generatedExpiriesLeaveExactlyOneCurrentPrayer() {
        // Two consecutive past days at noon, both built from the default times because no times
        // are stored.
        days.generateNamazDayAndNamazs(app, at(-3, 12, 0));
        days.generateNamazDayAndNamazs(app, at(-2, 12, 0));
        List<BaseNamaz> yesterday = days.getNamazDayByDateWithNamazs(at(-3, 0, 0)).getNamazs();
        List<BaseNamaz> today = days.getNamazDayByDateWithNamazs(at(-2, 0, 0)).getNamazs();
        // Default times: 05:00, 12:00, 16:00, 19:00, 21:00; sunrise (06:00) falls inside SABAH.
        assertEquals(NamazType.YATSI, DashBoardUtil.currentNamaz(today, at(-2, 2, 0), yesterday).getNamazType());
        // At 02:00 the current prayer is the previous day's YATSI, which lasts until this day's
        // 05:00 SABAH; the id check makes sure it is that exact record and not this day's YATSI.
        assertEquals(yesterday.get(4).getId(), DashBoardUtil.currentNamaz(today, at(-2, 2, 0), yesterday).getId());
        // 09:00 is past the 06:00 sunrise, but SABAH lasts until OGLE at 12:00.
        assertEquals(NamazType.SABAH, DashBoardUtil.currentNamaz(today, at(-2, 9, 0), yesterday).getNamazType());
        assertEquals(NamazType.OGLE, DashBoardUtil.currentNamaz(today, at(-2, 13, 0), yesterday).getNamazType());
        // 20:59 is one minute before YATSI at 21:00, so AKSAM is current and YATSI is next.
        BaseNamaz aksam = DashBoardUtil.currentNamaz(today, at(-2, 20, 59), yesterday);
        assertEquals(NamazType.AKSAM, aksam.getNamazType());
        assertEquals(NamazType.YATSI, DashBoardUtil.nextNamaz(today, at(-2, 20, 59), yesterday, aksam).getNamazType());
    }

    @Test
    public void cyclingAPrayerInTheWeeklyListSavesItsComponentsToo() {
        days.generateNamazDayAndNamazs(app, at(-2, 12, 0));
        // The weekly list from seven days back returns this day first, and index 4 is its YATSI.
        Long id = days.getNamazDayList(at(-7, 12, 0)).get(0).getNamazs().get(4).getId();
        // Each cycle reloads the prayer by id, so the second tap starts from what the first one
        // saved.
        cycleAsTheWeeklyList(id);
        assertEquals(NamazCompDurum.DONE, ((BaseNamaz) namazs.getNamaz(id)).getVacipDurum());
        cycleAsTheWeeklyList(id);

        // Read back through the day list rather than by id, so the component statuses must also
        // come back through that query.
        BaseNamaz read = days.getNamazDayList(at(-7, 12, 0)).get(0).getNamazs().get(4);
        assertEquals(NamazDurum.FARZ_DONE, read.getNamazDurum());
        assertEquals(NamazCompDurum.DONE, read.getFarzDurum());
        assertEquals(NamazCompDurum.MISSED, read.getIlkSunnetDurum());
        assertEquals(NamazCompDurum.MISSED, read.getVacipDurum());
        assertEquals(NamazCompDurum.NOT_INCLUDED, read.getZuhriAhirDurum());
    }

    @Test
    public void countsByPeriodMatchWhatWasSaved() {
        // Three days back falls in the week, 20 in the month, 200 in the year, and 400 outside all
        // three periods.
        int[] daysAgo = {3, 20, 200, 400};
        for (int ago : daysAgo) {
            days.generateNamazDayAndNamazs(app, at(-ago, 12, 0));
            BaseNamaz ogle = days.getNamazDayByDateWithNamazs(at(-ago, 0, 0)).getNamazs().get(1);
            ogle.setNamazDurum(NamazDurum.ALL_DONE);
            namazs.saveNamaz(ogle);
        }
        // The counts grow with the period, 1, 2 and 3, and the overload without a period counts
        // all 4.
        assertEquals(Integer.valueOf(1), namazs.getNamazCount(NamazType.OGLE, ChartPeriodType.HAFTALIK, NamazDurum.ALL_DONE));
        assertEquals(Integer.valueOf(2), namazs.getNamazCount(NamazType.OGLE, ChartPeriodType.AYLIK, NamazDurum.ALL_DONE));
        assertEquals(Integer.valueOf(3), namazs.getNamazCount(NamazType.OGLE, ChartPeriodType.YILLIK, NamazDurum.ALL_DONE));
        assertEquals(Integer.valueOf(4), namazs.getNamazCount(NamazType.OGLE, NamazDurum.ALL_DONE));
        // AKSAM was never changed, so all four days still hold it as WAITING.
        assertEquals(Integer.valueOf(4), namazs.getNamazCount(NamazType.AKSAM, NamazDurum.WAITING));
        assertEquals(Integer.valueOf(0), namazs.getNamazCount(NamazType.AKSAM, ChartPeriodType.YILLIK, NamazDurum.ALL_DONE));
    }

    @Test
    public void nextStatusRulesDependOnTheExpiry() {
        // One day on either side of now: a future expiry means the prayer's time has not ended
        // yet.
        Date past = at(-1, 0, 0), future = at(1, 0, 0);
        NamazDurum[] beforeExpiry = {NamazDurum.ALL_DONE, NamazDurum.FARZ_DONE, NamazDurum.WAITING, NamazDurum.WAITING, NamazDurum.WAITING};
        NamazDurum[] afterExpiry = {NamazDurum.ALL_DONE, NamazDurum.FARZ_DONE, NamazDurum.MISSED, NamazDurum.ALL_DONE, NamazDurum.KAZA_DONE};
        // The arrays line up by index: for example, MISSED moves to WAITING before expiry and to
        // KAZA_DONE after it.
        NamazDurum[] from = {NamazDurum.WAITING, NamazDurum.ALL_DONE, NamazDurum.FARZ_DONE, NamazDurum.KAZA_DONE, NamazDurum.MISSED};
        for (int i = 0; i < from.length; i++) {
            assertEquals(from[i] + " before", beforeExpiry[i], from[i].getNextNamazDurum(future));
            assertEquals(from[i] + " after", afterExpiry[i], from[i].getNextNamazDurum(past));
        }
        // The kaza-only cycle toggles between MISSED and KAZA_DONE once expired, and returns
        // WAITING before expiry.
        assertEquals(NamazDurum.KAZA_DONE, NamazDurum.MISSED.getNextNamazOnlyKaza(past));
        assertEquals(NamazDurum.MISSED, NamazDurum.KAZA_DONE.getNextNamazOnlyKaza(past));
        assertEquals(NamazDurum.WAITING, NamazDurum.MISSED.getNextNamazOnlyKaza(future));
        // Before expiry a component toggles between WAITING and DONE, after expiry between DONE
        // and MISSED, and NOT_INCLUDED never moves.
        assertEquals(NamazCompDurum.DONE, NamazCompDurum.WAITING.next(future));
        assertEquals(NamazCompDurum.WAITING, NamazCompDurum.DONE.next(future));
        assertEquals(NamazCompDurum.MISSED, NamazCompDurum.DONE.next(past));
        assertEquals(NamazCompDurum.DONE, NamazCompDurum.MISSED.next(past));
        assertEquals(NamazCompDurum.NOT_INCLUDED, NamazCompDurum.NOT_INCLUDED.next(past));
    }

    @Test
    public void aRecreatedScreenReplacesItsOldRegistration() {
        listen(ActivityEventType.NAMAZ_SAVE, "calendar", "old calendar");
        // Same kind and same event as the previous registration, so only this later listener
        // should be called.
        listen(ActivityEventType.NAMAZ_SAVE, "calendar", "new calendar");
        listen(ActivityEventType.NAMAZ_SAVE, "weekly", "weekly");
        // Registered for NAMAZ_DAY_SAVE, so it must not be called for the NAMAZ_SAVE event fired
        // below.
        listen(ActivityEventType.NAMAZ_DAY_SAVE, "calendar", "day");
        // Every listener here has a label, so the event data "x" never shows up in events.
        EventController.onEvent(null, ActivityEventType.NAMAZ_SAVE, "x");
        // The expected order is the order of registration among the listeners that remain.
        assertEquals(Arrays.asList("new calendar", "weekly"), events);
    }

    private void listen(ActivityEventType type, String kind) {
        // Without a label, the listener records the event data it receives.
        listen(type, kind, null);
    }

    /** Registers a listener of the given kind that records the label, or the event data when no label is given. */
    private void listen(ActivityEventType type, final String kind, final String label) {
        EventController.register(type, new ActivityEventListener() {
            @Override
            public void registerEvents() {
            }

            @Override
            public void onEvent(ActivityEventType eventType, Object eventData) {
                events.add(label == null ? eventData : label);
            }

            @Override
            public String getListenerType() {
                // The kind is what EventController uses to replace an earlier listener, as the
                // recreated-screen test checks.
                return kind;
            }
        });
    }

    /** Stores the day's times for the default location, as a fetch from the server does. */
    private void saveTimes(Date day) {
        // The default location preferences use the same ids as the time row below, so the stored
        // times belong to the default location.
        SharedPrefUtil.savePreferences(app, Constants.SHARED_DEFAULT_COUNTRY_ID, "2");
        SharedPrefUtil.savePreferences(app, Constants.SHARED_DEFAULT_STATE_ID, "539");
        SharedPrefUtil.savePreferences(app, Constants.SHARED_DEFAULT_CITY_ID, "9541");
        NamazTime time = new NamazTime();
        time.setDay(day);
        time.setCountryId("2");
        time.setStateId("539");
        time.setCityId("9541");
        // Fixed times shared by every test: imsak 06:12 is SABAH's start, and gunes 07:40 is not
        // among the expected prayer starts.
        time.setImsak("06:12");
        time.setGunes("07:40");
        time.setOgle("13:05");
        time.setIkindi("15:31");
        time.setAksam("17:52");
        time.setYatsi("19:20");
        // Copied into an ArrayList so that saveAll receives a resizable list, not the fixed-size
        // view from Arrays.asList.
        PersistencyContext.getNamazTimeService(app).saveAll(new ArrayList<>(Arrays.asList(time)));
    }

    /** What WeeksNamazDayListActivity's icon listener does with the tapped prayer's id. */
    private void cycleAsTheWeeklyList(Long id) {
        BaseNamaz namaz = (BaseNamaz) namazs.getNamaz(id);
        // The next status depends on the stored expiry, and the components are then derived from
        // the new status before the single save.
        namaz.setNamazDurum(namaz.getNamazDurum().getNextNamazDurum(namaz.getNamazExpirationDate()));
        EntityFactory.populateNamazComponentDurums(namaz);
        namazs.saveNamaz(namaz);
    }

    private static Date at(int dayOffset, int hour, int minute) {
        // Calendar.add on DAY_OF_YEAR carries across month and year ends; for example, at(-1, 12,
        // 0) is yesterday at noon with seconds and milliseconds zeroed.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static String hhmm(Date date) {
        // Each conversion uses one argument, so the date is passed twice; 6:05 in the morning
        // gives "06:05".
        return String.format("%tH:%tM", date, date);
    }

    private static int dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The year is ignored, which is enough to compare two dates that lie a day apart.
        return calendar.get(Calendar.DAY_OF_YEAR);
    }
}
