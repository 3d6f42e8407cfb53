/*
 * Tests the dashboard through a real activity under Robolectric. Every test runs with the default
 * time zone shifted so the local hour is 14, inside OGLE, and with the server address set to a
 * port where nothing answers. Cards are reached by scrolling the RecyclerView with `card`, which
 * advances only the main looper's clock. Tests that depend on wall-clock expiry or on background
 * network threads add real sleeps through `sleepUntil` or `Thread.sleep`. `tearDown` restores the
 * zone, resets the process state and stops the stub server when a test started one.
 */
package com.briririx.namaz.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.briririx.namaz.ProcessState;
import com.briririx.namaz.R;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.comp.SettingsActivity;
import com.briririx.namaz.comp.UserGuideActivity;
import com.briririx.namaz.comp.dashboard.DashBoardUtil;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.enumeration.BirBilgiValueEnum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.SharedPrefUtil;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubserver.StubServer;

/** The dashboard, its main card, the today/week cards and the verse/hadith/prayer cards. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardJobsTest {

    private Application app;
    /**
     * Holds the zone in effect before the test, which `tearDown` puts back.
     */
    private TimeZone savedZone;
    /**
     * Set only by the test that starts the stub server; the field lets `tearDown` stop it even
     * when that test fails.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Run at 14:xx of today, inside OGLE (12:00-16:00) of the built-in times, whatever the hour.
        savedZone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance(savedZone);
        // Example: at local 09:xx with a +3 h offset (10800 s), the new offset is 10800 + (14 − 9)
        // × 3600 = 28800 s, or UTC+8, and the local clock reads 14:xx. The offset is read for this
        // instant, so daylight saving is included.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(savedZone.getOffset(now) / 1000
                + (14 - calendar.get(Calendar.HOUR_OF_DAY)) * 3600)));
        // The application is fetched only after the default zone has been changed.
        app = RuntimeEnvironment.getApplication();
        ProcessState.reset();
        // No server answers unless a test starts the stub server.
        SharedPrefUtil.savePreferences(app, Constants.SHARED_SERVER_ADDRESS, "http://127.0.0.1:1");
    }

    @After
    public void tearDown() throws Exception {
        TimeZone.setDefault(savedZone);
        // Leave no card or screen of this test listening to the next one's events.
        ProcessState.reset();
        // Null unless a test started a server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void openAppShowsTheCardsInOrderWithTodaysPrayers() {
        DashBoardActivity activity = launch();
        // The adapter's view types are compared as a whole list, so a missing, extra or reordered
        // card fails the test.
        assertEquals(Arrays.asList(0, 15, 20, 21, 22, 30, 40, 41, 50, 60), viewTypes(activity));
        List<BaseNamaz> namazs = days().getNamazDayByDateWithNamazs(new Date()).getNamazs();
        Set<NamazType> types = EnumSet.noneOf(NamazType.class);
        for (BaseNamaz namaz : namazs) {
            types.add(namaz.getNamazType());
        }
        assertEquals(5, namazs.size());
        // Today holds one prayer of each type except GUNES.
        assertEquals(EnumSet.complementOf(EnumSet.of(NamazType.GUNES)), types);
        // On first launch the default city and the first-run flag are stored.
        assertEquals(Constants.DEFAULT_CITY_ID, SharedPrefUtil.getPreferences(app, Constants.SHARED_DEFAULT_CITY_ID, ""));
        assertTrue(SharedPrefUtil.getPreferences(app, Constants.SHARED_APP_FIRST_RUN, false));

        // A tap on the main card scrolls to the card at position 3; the guide icon opens the guide.
        View main = card(activity, 0);
        main.performClick();
        // 100 ms of looper time lets the scroll run before the first visible position is read.
        idle(100);
        assertEquals(3, ((android.support.v7.widget.LinearLayoutManager) recycler(activity).getLayoutManager()).findFirstVisibleItemPosition());
        main.findViewById(R.id.dashboardGuideLayout).performClick();
        assertEquals(UserGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainCardShowsTheCurrentPrayerAndItsIconTogglesTheStatus() {
        DashBoardActivity activity = launch();
        View main = card(activity, 0);
        assertEquals(app.getString(R.string.namaz_type_ogle_msg), text(main, R.id.dashboardNamazNameText));
        assertEquals(app.getString(R.string.namaz_type_ikindi_msg), text(main, R.id.dashboardNextNamazNameText));
        // At 14:xx OGLE is current, and IKINDI is next at 16:00 in the built-in times.
        assertEquals("16:00", text(main, R.id.dashNextboardNamazTimeText));
        int[] ids = {R.id.sabahTime, R.id.gunesTime, R.id.ogleTime, R.id.ikindiTime, R.id.aksamTime, R.id.yatsiTime};
        String[] times = {"05:00", "06:00", "12:00", "16:00", "19:00", "21:00"};
        // `ids` and `times` are parallel arrays; only the OGLE time is highlighted.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(times[i], text(main, ids[i]));
            int color = ((TextView) main.findViewById(ids[i])).getCurrentTextColor();
            assertEquals(app.getResources().getColor(ids[i] == R.id.ogleTime ? R.color.dash_board_current_namaz_highlight
                    : R.color.global_text_view_color), color);
        }
        String countdown = text(main, R.id.dashboardNamazTimeExpirationTimerText);
        // Two seconds of looper time let the countdown tick, so its text must have changed and
        // still read as hours, minutes and seconds.
        idle(2000);
        assertTrue(text(main, R.id.dashboardNamazTimeExpirationTimerText).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertNotEquals(countdown, text(main, R.id.dashboardNamazTimeExpirationTimerText));

        View summary = card(activity, 2);
        // Fetched again after scrolling to the summary card, since the earlier view may no longer
        // be the one bound at position 0.
        main = card(activity, 0);
        // Each tap flips OGLE between ALL_DONE and WAITING, and the summary card, fetched before
        // the taps, shows each change.
        main.findViewById(R.id.dashBoardDoneAllImage).performClick();
        assertEquals(NamazDurum.ALL_DONE, ogle().getNamazDurum());
        assertEquals(app.getString(NamazDurum.ALL_DONE.getShortMsgKey()), text(summary, R.id.ogleNamazDurumText));
        main.findViewById(R.id.dashBoardDoneAllImage).performClick();
        assertEquals(NamazDurum.WAITING, ogle().getNamazDurum());
        assertEquals(app.getString(NamazDurum.WAITING.getShortMsgKey()), text(summary, R.id.ogleNamazDurumText));
    }

    @Test
    public void mainCardShowsTheStatusOnceAPrayerIsCurrentAndFollowsEachExpiry() throws InterruptedException {
        View main = card(launch(), 0);
        // OGLE, IKINDI and AKSAM follow one another from 1.5 s from now, 1.5 s each; nothing is current before.
        long start = System.currentTimeMillis() + 1500;
        List<NamazType> types = Arrays.asList(NamazType.OGLE, NamazType.IKINDI, NamazType.AKSAM);
        for (BaseNamaz namaz : days().getNamazDayByDateWithNamazs(new Date()).getNamazs()) {
            // With `start` = S: OGLE runs S to S+1500, IKINDI S+1500 to S+3000, and AKSAM S+3000
            // to S+4500 ms.
            int i = types.indexOf(namaz.getNamazType());
            if (i >= 0) {
                namaz.setNamazDate(new Date(start + i * 1500));
                namaz.setNamazExpirationDate(new Date(start + (i + 1) * 1500));
                PersistencyContext.getNamazService(app).saveNamaz(namaz);
            }
        }
        // Before S no prayer is current, so the status icon is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.dashBoardDoneAllImage).getVisibility());
        sleepUntil(start);
        // Real time has passed S; the TIME_CHANGED event makes the card check again and find OGLE
        // current.
        EventController.onEvent(null, ActivityEventType.TIME_CHANGED, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.dashBoardDoneAllImage).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dashboardInfoText).getVisibility());
        for (int i = 1; i < types.size(); i++) {
            // The countdown runs out, and the card is redrawn after the idle delay.
            idle(1500);
            sleepUntil(start + i * 1500);
            idle(5100);
            // After each boundary the card names the prayer whose slot has just begun.
            assertEquals(app.getString(types.get(i).getMsgKey()), text(main, R.id.dashboardNamazNameText));
        }
    }

    @Test
    public void detailsCardMadeAfterMidnightShowsTheNewDayAndRecycledRowsTheirOwnColumns() {
        DashBoardActivity activity = launch();
        // Midnight passes before the user scrolls to the card and before the nightly alarm runs.
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) + 12 * 3600000, "later"));
        // The details card is first scrolled to after the zone shift, so it is built for the new
        // date.
        ListView list = card(activity, 4).findViewById(R.id.dash_board_namaz_ListView);
        assertEquals(5, list.getAdapter().getCount());
        View sabahRow = list.getAdapter().getView(0, null, list);
        int ogleColumns = columns(list.getAdapter().getView(1, null, list));
        // A row recycled from the SABAH row must end up with the same number of component columns
        // as a fresh OGLE row.
        assertEquals(ogleColumns, columns(list.getAdapter().getView(1, sabahRow, list)));
    }

    @Test
    public void todayAndWeekCardsSwitchBetweenTheirSpans() {
        for (int i = 1; i <= 7; i++) {
            // Seven past days give the week cards full data.
            days().generateNamazDayAndNamazs(app, DateUtils.addDays(new Date(), -i));
        }
        List<NamazTime> namazTimes = new ArrayList<>();
        // Nine days of times from today through today + 8; `imsak` goes "05:10" through "05:18",
        // so tomorrow's row reads 05:11.
        for (int i = 0; i <= 8; i++) {
            NamazTime namazTime = new NamazTime();
            namazTime.setDay(DateUtils.truncate(DateUtils.addDays(new Date(), i), Calendar.DATE));
            namazTime.setImsak("05:1" + i);
            namazTime.setGunes("06:30");
            namazTime.setOgle("12:30");
            namazTime.setIkindi("15:30");
            namazTime.setAksam("18:00");
            namazTime.setYatsi("19:30");
            namazTime.setCountryId(Constants.DEFAULT_COUNTRY_ID);
            namazTime.setStateId(Constants.DEFAULT_STATE_ID);
            namazTime.setCityId(Constants.DEFAULT_CITY_ID);
            namazTimes.add(namazTime);
        }
        PersistencyContext.getNamazTimeService(app).saveAll(namazTimes);
        DashBoardActivity activity = launch();

        View summary = card(activity, 2);
        for (int id : new int[]{R.id.sabahNamazDurumText, R.id.ogleNamazDurumText, R.id.ikindiNamazDurumText}) {
            assertEquals(app.getString(NamazDurum.WAITING.getShortMsgKey()), text(summary, id));
        }
        assertEquals(5, ((ListView) card(activity, 4).findViewById(R.id.dash_board_namaz_ListView)).getAdapter().getCount());

        View weekDays = card(activity, 5);
        assertEquals(3, listCount(weekDays));
        // The card is fetched again after each tap, since the tap may rebind it.
        weekDays.findViewById(R.id.seven_day_text_button).performClick();
        assertEquals(7, listCount(card(activity, 5)));
        card(activity, 5).findViewById(R.id.three_day_text_button).performClick();
        assertEquals(3, listCount(card(activity, 5)));

        View weekTimes = card(activity, 1);
        assertEquals(3, listCount(weekTimes));
        ListView list = weekTimes.findViewById(R.id.dash_board_weekly_namazdayListView);
        View row = list.getAdapter().getView(0, null, list);
        // The weekly times list starts with tomorrow, not today, which is why its first SABAH time
        // is 05:11.
        assertEquals(DateUtil.getNamazDayTitle(app, DateUtils.addDays(new Date(), 1)), text(row, R.id.weeklyNamazDayName));
        assertEquals("05:11", text(row, R.id.sabahTime));
        weekTimes.findViewById(R.id.six_day_text_button).performClick();
        assertEquals(6, listCount(card(activity, 1)));
    }

    @Test
    public void birCardsShowTheServersEntriesAndHideWhenSwitchedOff() throws InterruptedException {
        server = StubServer.start(0);
        SharedPrefUtil.savePreferences(app, Constants.SHARED_SERVER_ADDRESS, server.getBaseUrl());
        DashBoardActivity activity = launch();
        int[] positions = {6, 8, 9};
        String[] keys = {Constants.SHARED_CURRENT_BIR_AYET_TEXT, Constants.SHARED_CURRENT_BIR_HADIS_TEXT, Constants.SHARED_CURRENT_BIR_DUA_TEXT};
        for (int i = 0; i < positions.length; i++) {
            View bir = card(activity, positions[i]);
            // Waits at most 200 × 50 ms, about ten seconds of real time, for each stored text to
            // arrive.
            for (int wait = 0; wait < 200 && SharedPrefUtil.getPreferences(app, keys[i], "").isEmpty(); wait++) {
                // The answer comes from a background thread, which needs real time.
                Thread.sleep(50);
                idle(50);
            }
            assertFalse(SharedPrefUtil.getPreferences(app, keys[i], "").isEmpty());
            assertEquals(SharedPrefUtil.getPreferences(app, keys[i], ""), text(bir, R.id.birBilgiText));
        }

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((Switch) settings.findViewById(R.id.birHadisCardSwitch)).setChecked(false);
        // The list equals the opening one with 50 removed; the already open dashboard follows the
        // switch without being rebuilt.
        assertEquals(Arrays.asList(0, 15, 20, 21, 22, 30, 40, 41, 60), viewTypes(activity));
    }

    @Test
    public void withoutAServerTheCardsShowBuiltInEntriesAndRetryOnlyAfterTheRetryTime() {
        DashBoardActivity activity = launch();
        BirBilgiType[] types = {BirBilgiType.AYET, BirBilgiType.HADIS, BirBilgiType.DUA};
        int[] positions = {6, 8, 9};
        for (int i = 0; i < types.length; i++) {
            View bir = card(activity, positions[i]);
            BirBilgiValueEnum shown = null;
            // The last entry whose text matches what the card shows is taken.
            for (BirBilgiValueEnum entry : BirBilgiValueEnum.values(types[i])) {
                if (app.getString(entry.getTextKey()).equals(text(bir, R.id.birBilgiText))) {
                    shown = entry;
                }
            }
            assertNotNull(shown);
            assertEquals(app.getString(shown.getFooterKey()), text(bir, R.id.birBilgiFooterText));
        }
        Date retry = SharedPrefUtil.getDatePreferences(app, Constants.SHARED_BIR_AYET_CARD_NEXT_RETRY_TIME);
        // With no server reachable, a retry time in the future has been stored.
        assertTrue(retry.after(new Date()));
        // Shown again before the retry time, the card asks nothing more.
        PersistencyContext.getBirHadisAyetDuaService(app).updateIfDue(BirBilgiType.AYET);
        assertEquals(retry, SharedPrefUtil.getDatePreferences(app, Constants.SHARED_BIR_AYET_CARD_NEXT_RETRY_TIME));
        // No last update time is stored, since no answer ever came.
        assertNull(SharedPrefUtil.getDatePreferences(app, Constants.SHARED_BIR_AYET_CARD_LAST_UPDATE_TIME));
    }

    @Test
    public void bannersAndTheNewsCardFollowTheirSwitches() {
        SharedPrefUtil.savePreferences(app, Constants.SHARED_DASHBOARD_FIRST_BANNER_ON, false);
        SharedPrefUtil.saveDatePreferences(app, Constants.SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_EXPIRY_TIME, DateUtils.addHours(new Date(), 1));
        SharedPrefUtil.savePreferences(app, Constants.SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_BODY, "news");
        DashBoardActivity activity = launch();
        // Compared with the opening list, 21 is gone and 70 follows 60, once the first banner is
        // off and a news item is unexpired.
        assertEquals(Arrays.asList(0, 15, 20, 22, 30, 40, 41, 50, 60, 70), viewTypes(activity));
        assertEquals("news", text(card(activity, 9), R.id.birBilgiText));
        // Turning off the first banner leaves the main card's top banner visible.
        assertEquals(View.VISIBLE, card(activity, 0).findViewById(R.id.dashBoardBannerMainAdviewTop).getVisibility());
    }

    @Test
    public void yesterdaysYatsiIsCurrentAfterMidnightAndTodaysSabahComesNext() {
        Date midnight = DateUtils.truncate(new Date(), Calendar.DATE);
        BaseNamaz yatsi = namaz(1, NamazType.YATSI, DateUtils.addHours(midnight, -3), DateUtils.addHours(midnight, 5));
        BaseNamaz aksam = namaz(2, NamazType.AKSAM, DateUtils.addHours(midnight, -5), DateUtils.addHours(midnight, 1));
        BaseNamaz sabah = namaz(3, NamazType.SABAH, DateUtils.addHours(midnight, 5), DateUtils.addHours(midnight, 12));
        List<BaseNamaz> today = new ArrayList<>(Arrays.asList(sabah));
        List<BaseNamaz> yesterday = new ArrayList<>(Arrays.asList(aksam, yatsi));
        Date night = DateUtils.addMinutes(midnight, 30);
        // With midnight M: yesterday's YATSI runs M−3h to M+5h, so at M+30m it is current, and
        // today's SABAH at M+5h comes next.
        assertSame(yatsi, DashBoardUtil.currentNamaz(today, night, yesterday));
        assertSame(sabah, DashBoardUtil.nextNamaz(today, night, yesterday));
        // With only AKSAM in yesterday's list, nothing is current, even though its window M−5h to
        // M+1h spans M+30m.
        assertNull(DashBoardUtil.currentNamaz(today, night, Arrays.asList(aksam)));
        // In the evening of today's YATSI, yesterday's SABAH is past: neither list holds the next prayer.
        BaseNamaz todaysYatsi = namaz(4, NamazType.YATSI, DateUtils.addHours(midnight, 21), DateUtils.addHours(midnight, 29));
        BaseNamaz yesterdaysSabah = namaz(5, NamazType.SABAH, DateUtils.addHours(midnight, -19), DateUtils.addHours(midnight, -12));
        today.add(todaysYatsi);
        yesterday.add(yesterdaysSabah);
        // At M+22h today's YATSI is current; the only SABAH ends at M−12h, so no next prayer is
        // found.
        assertNull(DashBoardUtil.nextNamaz(today, DateUtils.addHours(midnight, 22), yesterday));
    }

    private static BaseNamaz namaz(long id, NamazType type, Date start, Date expiry) {
        BaseNamaz namaz = EntityFactory.newNamaz(type, start, expiry);
        // Each prayer gets its own id.
        namaz.setId(id);
        return namaz;
    }

    private DashBoardActivity launch() {
        // `setup()` takes the activity through create, start and resume, so its cards are laid
        // out.
        return Robolectric.buildActivity(DashBoardActivity.class).setup().get();
    }

    private static RecyclerView recycler(DashBoardActivity activity) {
        return activity.findViewById(R.id.dashBoardRecyclerView);
    }

    private static List<Integer> viewTypes(DashBoardActivity activity) {
        RecyclerView.Adapter adapter = recycler(activity).getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    /** Scrolls the card at the position into view, as a user's swipe does, and returns it. */
    private static View card(DashBoardActivity activity, int position) {
        RecyclerView recycler = recycler(activity);
        recycler.scrollToPosition(position);
        idle(100);
        // After scrolling, 100 ms of looper time lets the RecyclerView lay the card out and bind
        // its holder before it is looked up.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle(long millis) {
        // `idleFor` advances the looper's clock and runs due tasks without real waiting, so timers
        // posted by views fire, but the wall clock does not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private NamazDayService days() {
        return PersistencyContext.getNamazDayService(app);
    }

    private BaseNamaz ogle() {
        for (BaseNamaz namaz : days().getNamazDayByDateWithNamazs(new Date()).getNamazs()) {
            if (NamazType.OGLE.equals(namaz.getNamazType())) {
                return namaz;
            }
        }
        // Null when today has no OGLE prayer.
        return null;
    }

    private static int columns(View row) {
        // The number of component views in a row, used to compare recycled rows with freshly built
        // ones.
        return ((ViewGroup) row.findViewById(R.id.dash_board_namazCompInfoLayout)).getChildCount();
    }

    private static void sleepUntil(long time) throws InterruptedException {
        // Sleeps the real time left until `time`, zero if it has passed, plus a 200 ms margin so
        // the moment is surely behind.
        Thread.sleep(Math.max(0, time - System.currentTimeMillis()) + 200);
    }

    private static int listCount(View card) {
        // Both week cards use this ListView id, so the same helper counts rows on either one.
        return ((ListView) card.findViewById(R.id.dash_board_weekly_namazdayListView)).getAdapter().getCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
