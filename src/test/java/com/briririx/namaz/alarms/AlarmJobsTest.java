/*
 * Tests the alarm receivers and widget providers from a freshly reset process state, through the
 * shared `app` and `days` fields set in `setUp`. An alarm is never waited for: `deliver` calls the
 * receiver directly, takes the service start it queued, checks the service class and runs its
 * intent handler synchronously. `seedToday` and `seedLastWeek` write prayers whose times or
 * statuses are relative to the current moment, and assertions read the stored days back through
 * `days`, the alarm shadow or the notification shadow. `runReport` expects at most one
 * notification, so a test that runs it twice cancels the first notification in between.
 */
package com.briririx.namaz.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briririx.namaz.ProcessState;
import com.briririx.namaz.R;
import com.briririx.namaz.alarm.FetchTimesAlarmReceiver;
import com.briririx.namaz.alarm.NamazExpiryAlarmReceiver;
import com.briririx.namaz.alarm.NamazExpiryAlarmService;
import com.briririx.namaz.alarm.NightlyAlarmReceiver;
import com.briririx.namaz.alarm.NightlyAlarmService;
import com.briririx.namaz.alarm.ReportNotificationAlarmReceiver;
import com.briririx.namaz.alarm.ReportNotificationAlarmService;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.widget.SmallWidgetProvider;
import com.briririx.namaz.comp.widget.TodaysSummaryWidgetProvider;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.NamazCompInfo;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/** The nightly, expiry and report alarms and the two home-screen widgets. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long HOUR = 3600000L;
    private Application app;
    private NamazDayService days;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProcessState.reset();
        days = PersistencyContext.getNamazDayService(app);
    }

    @Test
    public void appStartSetsTheFourAlarms() {
        StubServer server = StubServer.start(0);
        try {
            // The address is stored before the dashboard is built, so its startup work already
            // sees the stub server.
            SharedPrefUtil.savePreferences(app, Constants.SHARED_SERVER_ADDRESS, server.getBaseUrl());
            Robolectric.buildActivity(DashBoardActivity.class).setup();
            Set<String> targets = new HashSet<>();
            for (ScheduledAlarm alarm : alarms()) {
                // Targets are gathered into a set, so the check ignores order, and two alarms
                // aimed at the same receiver would count once.
                targets.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            }
            assertEquals(new HashSet<>(Arrays.asList(NightlyAlarmReceiver.class.getName(),
                    NamazExpiryAlarmReceiver.class.getName(), ReportNotificationAlarmReceiver.class.getName(),
                    FetchTimesAlarmReceiver.class.getName())), targets);
        } finally {
            server.stop();
        }
    }

    @Test
    public void nightlyBroadcastCreatesTodayAndOnFirstRunYesterday() {
        // Precondition: nothing exists for today before the broadcast.
        assertNull(days.getNamazDayByDateWithNamazs(new Date()));
        deliver(new NightlyAlarmReceiver(), NightlyAlarmService.class);
        assertEquals(5, days.getNamazDayByDateWithNamazs(new Date()).getNamazs().size());
        // The initial-creation flag is unset here, so this counts as a first run and yesterday
        // gets its five prayers too.
        assertEquals(5, days.getNamazDayByDateWithNamazs(daysAgo(1)).getNamazs().size());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarmFor(NightlyAlarmReceiver.class).triggerAtTime);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Both dates are computed by adding days to now, so a year boundary still matches: on 31
        // December both sides give day 1.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
        // The next nightly run is expected at hour 0, the start of tomorrow.
        assertEquals(0, next.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void nightlyBroadcastAfterTheFirstRunLeavesYesterdayAlone() {
        // Storing the flag makes this count as a run after the first one, so only today should be
        // created.
        SharedPrefUtil.savePreferences(app, "com.briririx.namaz4.initialNamazsCreated", true);
        deliver(new NightlyAlarmReceiver(), NightlyAlarmService.class);
        assertNotNull(days.getNamazDayByDateWithNamazs(new Date()));
        assertNull(days.getNamazDayByDateWithNamazs(daysAgo(1)));
    }

    @Test
    public void expiryBroadcastMarksPastPrayerMissedKeepsCurrentAndSetsNextCheck() {
        BaseNamaz[] pastAndCurrent = seedToday();
        BaseNamaz past = pastAndCurrent[0];
        // Component statuses are recorded before delivery so the expected result for each one can
        // be derived afterwards.
        List<NamazCompDurum> before = new ArrayList<>();
        for (NamazCompInfo comp : past.getNamazComponents()) {
            before.add(comp.getDurum());
        }
        deliver(new NamazExpiryAlarmReceiver(), NamazExpiryAlarmService.class);

        BaseNamaz pastNow = find(past.getNamazType()), currentNow = find(pastAndCurrent[1].getNamazType());
        assertEquals(NamazDurum.MISSED, pastNow.getNamazDurum());
        List<NamazCompInfo> comps = pastNow.getNamazComponents();
        for (int i = 0; i < comps.size(); i++) {
            // Expected rule: a component that was WAITING becomes MISSED and any other status is
            // kept. The lists are compared by index, so the component order must be the same
            // before and after.
            assertEquals(NamazCompDurum.WAITING.equals(before.get(i)) ? NamazCompDurum.MISSED : before.get(i),
                    comps.get(i).getDurum());
        }
        assertEquals(NamazDurum.WAITING, currentNow.getNamazDurum());
        // Next check is one second past the current prayer's expiry: OGLE expires at now + 20 min,
        // so the alarm lands at that time + 1000 ms.
        assertEquals(currentNow.getNamazExpirationDate().getTime() + 1000,
                alarmFor(NamazExpiryAlarmReceiver.class).triggerAtTime);
    }

    @Test
    public void weeklyReportIsPostedWhenOnAndNoneWhenOff() {
        seedLastWeek();
        // An install time eight days back makes the app old enough for a weekly report; the seeded
        // week has two missed prayers (days 2 and 3), hence the count 2.
        SharedPrefUtil.saveDatePreferences(app, "com.briririx.namaz4.appInstallTime", daysAgo(8));
        assertEquals(app.getString(R.string.notification_report_weekly_missed_reports, 2), runReport());

        SharedPrefUtil.savePreferences(app, "com.briririx.namaz4.reportInfoNotificationsOn", false);
        // The first notification is cancelled so the single-notification check in `runReport` sees
        // only what the second run posts.
        notifications().cancelAll();
        // The last weekly report is dated eight days back, so it would be due again; the null
        // result therefore comes from the switch alone.
        SharedPrefUtil.saveDatePreferences(app, "com.briririx.namaz4.lastWeekReportInfoNotification", daysAgo(8));
        assertNull(runReport());
    }

    @Test
    public void dailyReportNamesYesterdaysMissedPrayerWhenTheWeeklyOneIsNotDue() {
        seedLastWeek();
        SharedPrefUtil.saveDatePreferences(app, "com.briririx.namaz4.appInstallTime", daysAgo(8));
        // A weekly report dated two days ago is not due yet, so only the daily one can be posted.
        SharedPrefUtil.saveDatePreferences(app, "com.briririx.namaz4.lastWeekReportInfoNotification", daysAgo(2));
        BaseNamaz missed = setDurums(daysAgo(1), NamazDurum.ALL_DONE, true);
        assertEquals(app.getString(R.string.notification_report_daily_missed_1_reports_byName,
                app.getString(missed.getNamazType().getMsgKey())), runReport());
    }

    @Test
    public void dailyReportIsTriedWhenTheWeeklyOneGivesNoText() {
        seedLastWeek();
        // Days 2 to 4 are set wholly MISSED.
        for (int d = 2; d <= 4; d++) {
            setDurums(daysAgo(d), NamazDurum.MISSED, false);
        }
        SharedPrefUtil.saveDatePreferences(app, "com.briririx.namaz4.appInstallTime", daysAgo(8));
        BaseNamaz missed = setDurums(daysAgo(1), NamazDurum.ALL_DONE, true);
        assertEquals(app.getString(R.string.notification_report_daily_missed_1_reports_byName,
                app.getString(missed.getNamazType().getMsgKey())), runReport());
        // The last weekly report time is stored by the run even though the posted text is the
        // daily one.
        assertNotNull(SharedPrefUtil.getDatePreferences(app, "com.briririx.namaz4.lastWeekReportInfoNotification"));
    }

    @Test
    public void firstReportRunOnlyStoresTheInstallTime() {
        seedLastWeek();
        // With no install time saved, the run posts nothing.
        assertNull(runReport());
        assertNotNull(SharedPrefUtil.getDatePreferences(app, "com.briririx.namaz4.appInstallTime"));
    }

    @Test
    public void widgetsShowTheCurrentPrayer() {
        BaseNamaz current = seedToday()[1];
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // As a launcher does, a full update replaces the widget's views.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Each `createWidget` call runs its provider's update, which fills the views read below.
        int smallId = widgets.createWidget(SmallWidgetProvider.class, R.layout.small_widget);
        int summaryId = widgets.createWidget(TodaysSummaryWidgetProvider.class, R.layout.todays_summary_widget);
        // The countdowns' first ticks leave the rest of each widget in place.
        shadowOf(Looper.getMainLooper()).idle();
        View small = widgets.getViewFor(smallId);
        assertEquals(app.getString(current.getNamazType().getMsgKey()), text(small, R.id.widgetNamazNameText));
        // The small widget shows the current prayer's start time and uses its expiry as the next
        // prayer's time.
        assertEquals(DateUtil.getTimeFormat(app).format(current.getNamazDate()), text(small, R.id.widgetNamazTimeText));
        assertEquals(DateUtil.getTimeFormat(app).format(current.getNamazExpirationDate()),
                text(small, R.id.widgetNextNamazTimeText));
        assertEquals(View.VISIBLE, small.findViewById(R.id.widgetImageWaiting).getVisibility());
        assertEquals(View.GONE, small.findViewById(R.id.widgetImageMissed).getVisibility());

        View summary = widgets.getViewFor(summaryId);
        assertEquals(app.getString(R.string.namaz_type_ogle_msg), text(summary, R.id.ogleNamazName));
        assertEquals(DateUtil.getTimeFormat(app).format(current.getNamazDate()), text(summary, R.id.ogleNamazTimeText));
        assertEquals(app.getString(NamazDurum.WAITING.getShortMsgKey()), text(summary, R.id.ogleNamazDurumText));
        // Only the current prayer's row (OGLE) gets the highlight background; the IKINDI row keeps
        // the body colour.
        assertEquals(app.getResources().getColor(R.color.widget_todays_summary_current_namaz_back),
                ((ColorDrawable) summary.findViewById(R.id.ogleTodayRowLayoutTodaysWidget).getBackground()).getColor());
        assertEquals(app.getResources().getColor(R.color.widget_todays_summary_body_back),
                ((ColorDrawable) summary.findViewById(R.id.ikindiTodayRowLayoutTodaysWidget).getBackground()).getColor());
    }

    /** Today's prayers: SABAH passed two hours ago, OGLE is current for 20 more minutes, the rest come later. */
    private BaseNamaz[] seedToday() {
        days.generateNamazDayAndNamazs(app, new Date());
        long now = System.currentTimeMillis();
        BaseNamaz[] result = new BaseNamaz[2];
        // `later` starts one hour ahead and is advanced as the loop goes.
        long later = now + HOUR;
        for (BaseNamaz namaz : days.getNamazDayByDateWithNamazs(new Date()).getNamazs()) {
            if (NamazType.SABAH.equals(namaz.getNamazType())) {
                times(namaz, now - 3 * HOUR, now - 2 * HOUR);
                result[0] = namaz;
            } else if (NamazType.OGLE.equals(namaz.getNamazType())) {
                times(namaz, now - HOUR, now + HOUR / 3);
                result[1] = namaz;
            } else {
                // Arguments are evaluated left to right, so each remaining prayer starts at
                // `later` and expires an hour after it: now+1h to +2h, then +2h to +3h, and so on.
                times(namaz, later, later += HOUR);
            }
            // Each prayer is saved so the receivers and widgets read the new times from storage,
            // not from these objects.
            PersistencyContext.getNamazService(app).saveNamaz(namaz);
        }
        return result;
    }

    /** The seven days before today, all prayed except one prayer each on days 2 and 3. */
    private void seedLastWeek() {
        for (int d = 1; d <= 7; d++) {
            days.generateNamazDayAndNamazs(app, daysAgo(d));
            // OGLE is marked missed only on days 2 and 3; every other prayer is ALL_DONE.
            setDurums(daysAgo(d), NamazDurum.ALL_DONE, d == 2 || d == 3);
        }
    }

    /** Gives every prayer of the day the status, the OGLE prayer MISSED when asked; returns the OGLE prayer. */
    private BaseNamaz setDurums(Date day, NamazDurum durum, boolean ogleMissed) {
        BaseNamaz ogle = null;
        for (BaseNamaz namaz : days.getNamazDayByDateWithNamazs(day).getNamazs()) {
            boolean isOgle = NamazType.OGLE.equals(namaz.getNamazType());
            // The OGLE prayer gets MISSED only when `ogleMissed` is set; otherwise it takes
            // `durum` like the rest.
            namaz.setNamazDurum(isOgle && ogleMissed ? NamazDurum.MISSED : durum);
            PersistencyContext.getNamazService(app).saveNamaz(namaz);
            ogle = isOgle ? namaz : ogle;
        }
        // Null when the day has no OGLE prayer.
        return ogle;
    }

    /** Runs the report alarm and returns the text of the posted notification, or null when none is posted. */
    private String runReport() {
        deliver(new ReportNotificationAlarmReceiver(), ReportNotificationAlarmService.class);
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        // More than one posted notification fails the test instead of picking one.
        assertTrue(posted.size() <= 1);
        return posted.isEmpty() ? null : posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** Delivers the alarm's broadcast and runs the service it starts, as the host would. */
    private <T extends IntentService> void deliver(BroadcastReceiver receiver, Class<T> service) {
        // The receiver is called with an explicit intent for its own class, as the alarm's
        // delivery would do.
        receiver.onReceive(app, new Intent(app, receiver.getClass()));
        Intent started = shadowOf(app).getNextStartedService();
        // Fails if the receiver started a different service than expected.
        assertEquals(service.getName(), started.getComponent().getClassName());
        // `handleIntent` runs the service's work on this thread, so its effects are visible as
        // soon as `deliver` returns.
        Robolectric.buildIntentService(service, started).create().handleIntent();
    }

    private BaseNamaz find(NamazType type) {
        for (BaseNamaz namaz : days.getNamazDayByDateWithNamazs(new Date()).getNamazs()) {
            if (type.equals(namaz.getNamazType())) {
                return namaz;
            }
        }
        // Null when today has no prayer of that type.
        return null;
    }

    /**
     * Returns the first scheduled alarm whose saved intent targets the receiver.
     */
    private ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ScheduledAlarm alarm : alarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        // An error is thrown instead of returning null, so a missing alarm fails with a message
        // naming the receiver.
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void times(BaseNamaz namaz, long start, long expiry) {
        namaz.setNamazDate(new Date(start));
        namaz.setNamazExpirationDate(new Date(expiry));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Date daysAgo(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -n);
        // `Calendar.add` rolls over month and year boundaries, and the current time of day is
        // kept.
        return calendar.getTime();
    }
}
