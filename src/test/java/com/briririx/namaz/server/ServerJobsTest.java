/*
 * Runs the app's server jobs against a StubServer and checks what each screen and stored
 * preference shows afterwards. setUp resets ProcessState, starts the stub and saves its base URL
 * and the default country, state and city ids before any service or controller is created, so
 * their requests go to the stub. Each test starts a job, such as the fetch-times alarm, the
 * special days screen or the configuration fetch. It then polls with waitFor until the result
 * reaches the UI or the preferences, and asserts on it. The last test stops the stub first and
 * counts FirebaseCrash log lines to know that each job has failed.
 */
package com.briririx.namaz.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.namaz.ProcessState;
import com.briririx.namaz.R;
import com.briririx.namaz.alarm.FetchTimesAlarmReceiver;
import com.briririx.namaz.alarm.FetchTimesAlarmService;
import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.comp.NamazTimeMonthlyListActivity;
import com.briririx.namaz.comp.OzelGunListActivity;
import com.briririx.namaz.comp.SettingsActivity;
import com.briririx.namaz.dto.OzelGunDTO;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.service.NamazTimeService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Monthly times, special days, the settings' update button and computed times against the stub server, and the same screens with the server down. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The Robolectric application serves as the context for preferences, services and built
        // activities in every test.
        app = RuntimeEnvironment.getApplication();
        // ProcessState.reset runs before anything else, so that the first test's check of
        // openDaoCursors starts from a reset count.
        ProcessState.reset();
        // The address is read back with getBaseUrl instead of being fixed, so the test does not
        // depend on which port the stub gets.
        server = StubServer.start(0);
        // This is saved before PersistencyContext hands out any service, so requests made during
        // the test use the stub's address.
        SharedPrefUtil.savePreferences(app, Constants.SHARED_SERVER_ADDRESS, server.getBaseUrl());
        // The default location ids are stored so that the jobs have a country, state and city to
        // ask for.
        SharedPrefUtil.savePreferences(app, Constants.SHARED_DEFAULT_COUNTRY_ID, Constants.DEFAULT_COUNTRY_ID);
        SharedPrefUtil.savePreferences(app, Constants.SHARED_DEFAULT_STATE_ID, Constants.DEFAULT_STATE_ID);
        SharedPrefUtil.savePreferences(app, Constants.SHARED_DEFAULT_CITY_ID, Constants.DEFAULT_CITY_ID);
    }

    @After
    public void tearDown() {
        // The stub is stopped after every test, including the server-down test, which has already
        // stopped it.
        server.stop();
    }

    @Test
    public void timeFetchAlarmFillsTheMonthlyList() throws Exception {
        // As the app's start (the dashboard) does.
        PersistencyContext.getNamazTimeService(app);
        // The connection controller is created before the activity, as in the app's start.
        PersistencyContext.getConnectionController(app);
        Activity activity = Robolectric.buildActivity(NamazTimeMonthlyListActivity.class).setup().get();
        // Before any fetch there are no stored times, so the connecting notice shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataFoundConnectingToServer).getVisibility());

        fetchTimesAlarm();
        final ListView list = activity.findViewById(R.id.namaz_time_list_view);
        // The fetch may finish on another thread, so the test waits until the adapter holds at
        // least one row beyond its header views.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount();
            }
        });
        // Header views are counted by the adapter but are not days. For example, 31 items with one
        // header give 30 rows, which fits any month.
        int rows = list.getAdapter().getCount() - list.getHeaderViewsCount();
        assertTrue(rows + " rows", rows >= 28 && rows <= 31);
        // Collecting distinct akşam times shows that the rows are different days, not one day
        // repeated: a month of 30 rows must give more than five distinct times.
        Set<String> aksamTimes = new HashSet<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            aksamTimes.add(((NamazTime) list.getAdapter().getItem(i)).getAksam());
        }
        assertTrue(aksamTimes.toString(), aksamTimes.size() > 5);
        assertEquals(View.GONE, activity.findViewById(R.id.noDataFoundConnectingToServer).getVisibility());
        // No DAO cursor may stay open after the list has been filled.
        assertEquals(0, ProcessState.openDaoCursors());
    }

    @Test
    public void specialDaysShowConnectingThenYearTabsAndDays() throws Exception {
        PersistencyContext.getConnectionController(app);
        // The controller is built without setup, so the listener below can be registered before
        // onCreate sends its request.
        ActivityController<OzelGunListActivity> controller = Robolectric.buildActivity(OzelGunListActivity.class);
        final Activity activity = controller.get();
        // What the screen shows when its request goes out (the answer may come back within setup).
        final List<Integer> shownOnRequest = new ArrayList<>();
        // The listener records the screen's visibilities at the moment of the request, before any
        // answer can change them.
        EventController.register(ActivityEventType.OZEL_GUN_UPDATE_REQUEST, new ActivityEventListener() {
            public void registerEvents() {
            }

            public void onEvent(ActivityEventType eventType, Object eventData) {
                shownOnRequest.add(activity.findViewById(R.id.noDataFoundConnectingToServer).getVisibility());
                shownOnRequest.add(activity.findViewById(R.id.yearSwitchLayout).getVisibility());
            }

            public String getListenerType() {
                return "ServerJobsTest";
            }
        });
        // setup runs the lifecycle through resume, which sends OZEL_GUN_UPDATE_REQUEST.
        controller.setup();
        // List equality also requires exactly one request: a second request would add two more
        // entries and fail.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), shownOnRequest);
        final View years = activity.findViewById(R.id.yearSwitchLayout);

        // The year tabs show only once the days have arrived.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return years.getVisibility() == View.VISIBLE;
            }
        });
        int year = Calendar.getInstance().get(Calendar.YEAR);
        TextView nextYear = activity.findViewById(R.id.secondYearText);
        assertEquals(String.valueOf(year), ((TextView) activity.findViewById(R.id.firtYearText)).getText().toString());
        assertEquals(String.valueOf(year + 1), nextYear.getText().toString());
        ListView list = activity.findViewById(R.id.ozel_gun_list_view);
        // With the first tab selected, every listed day must fall in the current year.
        assertDaysOf(year, list);
        // Clicking the second tab must switch the same list to next year's days.
        nextYear.performClick();
        assertDaysOf(year + 1, list);
        assertEquals(View.GONE, activity.findViewById(R.id.noDataFoundConnectingToServer).getVisibility());

        // Days received with none in this year: the first tab's year is shown.
        SharedPrefUtil.savePreferences(app, Constants.SHARED_CURRENT_OZEL_GUN_RESPONSE,
                "[{\"date\":\"" + (year + 1) + "-03-20\",\"explanation\":\"x\"}]");
        // Firing the received event with null source and data makes the screen reread the stored
        // response saved above.
        EventController.onEvent(null, ActivityEventType.OZEL_GUN_RECIEVED, null);
        // The only stored day falls in next year, so the first tab takes that year instead of the
        // current one.
        assertEquals(String.valueOf(year + 1), ((TextView) activity.findViewById(R.id.firtYearText)).getText().toString());
        assertEquals("x", ((OzelGunDTO) list.getAdapter().getItem(0)).getExplanation());
    }

    @Test
    public void settingsOffersTheNewerVersionOnceTheConfigurationArrives() throws Exception {
        PersistencyContext.getConnectionController(app);
        // The configuration fetch starts when the controller is created; the test waits until it
        // has stored the current app version.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !SharedPrefUtil.getPreferences(app, Constants.SHARED_CURRENT_APP_VERSION_KEY, "").isEmpty();
            }
        });
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The installed version is shown as 1.0, while the stub's configuration offers 1.1, as
        // checked below.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.appUpdateValue)).getText().toString());
        TextView newVersion = activity.findViewById(R.id.newVersion);
        assertEquals(View.VISIBLE, newVersion.getVisibility());
        assertTrue(newVersion.getText().toString(), newVersion.getText().toString().contains(":1.1"));
        View update = activity.findViewById(R.id.appUpdateButton);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        // Robolectric records the started intent instead of opening it, so the test can inspect
        // it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.briririx.namaz", opened.getDataString());
    }

    @Test
    public void prayTimeNamazDateLogsTheDaysComputedTimes() {
        // The day's times are computed locally, with no server call; the method logs six names and
        // six times.
        PersistencyContext.getNamazTimeService(app).getPrayTimeNamazDate();
        assertEquals(6, ShadowLog.getLogsForTag("namazNames").size());
        List<ShadowLog.LogItem> times = ShadowLog.getLogsForTag("namazTimes");
        assertEquals(6, times.size());
        // Each time must be zero-padded HH:mm. Because of that fixed width, string order equals
        // time order (for example "05:12" < "06:40"), so the loop checks that the times strictly
        // increase.
        for (int i = 0; i < times.size(); i++) {
            assertTrue(times.get(i).msg, times.get(i).msg.matches("\\d\\d:\\d\\d"));
            assertTrue(i == 0 || times.get(i - 1).msg.compareTo(times.get(i).msg) < 0);
        }
        // Istanbul's noon at UTC+3 falls between 12:40 and 13:25 all the year.
        String ogle = times.get(2).msg;
        assertTrue(ogle, ogle.compareTo("12:40") > 0 && ogle.compareTo("13:25") < 0);
    }

    @Test
    public void serverDownLeavesStoredDataAndEmptyScreens() throws Exception {
        // The stub is stopped before any controller or service is created, so every request fails.
        server.stop();
        PersistencyContext.getConnectionController(app);
        NamazTimeService namazTimeService = PersistencyContext.getNamazTimeService(app);
        Activity times = Robolectric.buildActivity(NamazTimeMonthlyListActivity.class).setup().get();
        fetchTimesAlarm();
        Activity ozelGun = Robolectric.buildActivity(OzelGunListActivity.class).setup().get();
        PersistencyContext.getBirHadisAyetDuaService(app).updateIfDue(BirBilgiType.AYET);
        // configuration, times, special days, verse
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowLog.getLogsForTag("FirebaseCrash").size() >= 4;
            }
        });
        // Nothing may be stored from the failed fetches, and both screens must still show their
        // connecting state.
        assertEquals(0, namazTimeService.getMonthlyNamazTimesCount());
        assertEquals("", SharedPrefUtil.getPreferences(app, Constants.SHARED_CURRENT_OZEL_GUN_RESPONSE, ""));
        assertEquals("", SharedPrefUtil.getPreferences(app, Constants.SHARED_CURRENT_APP_VERSION_KEY, ""));
        assertEquals("", SharedPrefUtil.getPreferences(app, Constants.SHARED_CURRENT_BIR_AYET_TEXT, ""));
        assertEquals(View.VISIBLE, times.findViewById(R.id.noDataFoundConnectingToServer).getVisibility());
        assertEquals(View.VISIBLE, ozelGun.findViewById(R.id.noDataFoundConnectingToServer).getVisibility());
        assertEquals(View.GONE, ozelGun.findViewById(R.id.yearSwitchLayout).getVisibility());
    }

    /**
     * The receiver only starts the service. Robolectric records that start, so the test checks its
     * target, builds the IntentService from the same intent and runs handleIntent on this thread.
     */
    private void fetchTimesAlarm() {
        new FetchTimesAlarmReceiver().onReceive(app, new Intent(app, FetchTimesAlarmReceiver.class));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FetchTimesAlarmService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(FetchTimesAlarmService.class, started).create().handleIntent();
    }

    /**
     * A year must list at least ten special days, each with a date beginning with that year and a
     * dash, for example "2027-".
     */
    private static void assertDaysOf(int year, ListView list) {
        assertTrue(list.getAdapter().getCount() >= 10);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((OzelGunDTO) list.getAdapter().getItem(i)).getDate().startsWith(year + "-"));
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            // The deadline is checked before each sleep, so a condition that never holds fails
            // with "timed out" after about 20 seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives background threads time to progress. Idling then runs whatever
            // they posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
