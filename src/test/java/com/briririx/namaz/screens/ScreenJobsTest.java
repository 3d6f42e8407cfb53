/*
 * Robolectric tests that build the app's activities and click through them as a user would: the
 * dashboard menu, the calendar with its tabs and add-back buttons, the nafile editor, the weekly
 * list, settings and the user guide. Data is prepared through the services from
 * PersistencyContext, and results are read back from the database or shared preferences rather
 * than from the views alone. Setup and teardown both call ProcessState.reset, so registered
 * screens and services do not carry over between tests. Dialogs are driven through ShadowDialog's
 * latest dialog, with the main looper idled after each click, and calendar cells and arrows are
 * found by walking the calendar_view hierarchy.
 */
package com.briririx.namaz.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.briririx.namaz.ProcessState;
import com.briririx.namaz.R;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.NafileNamazEditActivity;
import com.briririx.namaz.comp.NamazCalendarActivity;
import com.briririx.namaz.comp.NamazTimeMonthlyListActivity;
import com.briririx.namaz.comp.OzelGunListActivity;
import com.briririx.namaz.comp.SettingsActivity;
import com.briririx.namaz.comp.UserGuideActivity;
import com.briririx.namaz.comp.WeeksNamazDayListActivity;
import com.briririx.namaz.enumeration.AdConfigurationType;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NafileNamazDay;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.NafileNamaz;
import com.briririx.namaz.service.NamazService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;
import com.p_v.flexiblecalendar.view.BaseCellView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

/** The calendar, optional prayers, last week's prayers, settings and the user guide: the screens opened from the dashboard's menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {

    private Application app;
    private NamazService namazService;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProcessState.reset();
        namazService = PersistencyContext.getNamazService(app);
    }

    /** The screens stay registered with EventController: drop them so no other test reaches them. */
    @After
    public void tearDown() throws Exception {
        ProcessState.reset();
    }

    @Test
    public void dashboardMenuOpensEveryScreen() {
        // Port 0 lets the stub server pick a free port, and its address is stored as a preference
        // before the dashboard is built, so the setting is in place when the dashboard starts.
        StubServer server = StubServer.start(0);
        try {
            SharedPrefUtil.savePreferences(app, Constants.SHARED_SERVER_ADDRESS, server.getBaseUrl());
            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            // Insertion order is kept, so the screens are opened in the order listed.
            Map<Integer, Class<? extends Activity>> screens = new LinkedHashMap<>();
            screens.put(R.id.nav_namaz_calendar, NamazCalendarActivity.class);
            screens.put(R.id.nav_namaz_day_list, WeeksNamazDayListActivity.class);
            screens.put(R.id.nav_monthly_namaz_times_list, NamazTimeMonthlyListActivity.class);
            screens.put(R.id.nav_ozel_gun_list, OzelGunListActivity.class);
            screens.put(R.id.nav_settings, SettingsActivity.class);
            screens.put(R.id.nav_user_guide, UserGuideActivity.class);
            // Before any click, the dashboard's own menu item is the checked one.
            assertTrue(shadowOf(dashboard).getOptionsMenu().findItem(R.id.nav_dashboard).isChecked());
            for (Map.Entry<Integer, Class<? extends Activity>> screen : screens.entrySet()) {
                assertNotNull(shadowOf(dashboard).getOptionsMenu().findItem(screen.getKey()));
                shadowOf(dashboard).clickMenuItem(screen.getKey());
                // Under Robolectric, the click only records the intent, so the test builds the
                // target activity from that intent and any extras reach it as they would on a
                // device.
                Intent intent = shadowOf(dashboard).getNextStartedActivity();
                assertEquals(screen.getValue().getName(), intent.getComponent().getClassName());
                Activity opened = Robolectric.buildActivity(screen.getValue(), intent).setup().get();
                // A screen that finished during setup would mean it refused to open.
                assertFalse(opened.isFinishing());
            }
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void calendarMarksTodayListsItsPrayersAndSavesAStatusTap() {
        // Today's day exists before the calendar is built, so the calendar loads its five prayers.
        generateDay(new Date());
        NamazCalendarActivity calendar = Robolectric.buildActivity(NamazCalendarActivity.class).setup().get();
        // Today's cell carries one event for each prayer.
        assertEquals(5, todayCell(calendar).getEvents().size());

        ListView list = calendar.findViewById(R.id.namazListView);
        assertEquals(5, list.getAdapter().getCount());
        BaseNamaz namaz = (BaseNamaz) list.getAdapter().getItem(0);
        // The expected status is computed before the tap, from the same rules and the stored
        // expiry.
        NamazDurum next = namaz.getNamazDurum().getNextNamazDurum(namaz.getNamazExpirationDate());
        // The row is built through getView, and clicking its status area must save the change,
        // which is checked by reloading the prayer by id.
        list.getAdapter().getView(0, null, list).findViewById(R.id.namazCalendarNamazDurumLayout).performClick();
        assertEquals(next, ((BaseNamaz) namazService.getNamaz(namaz.getId())).getNamazDurum());
    }

    @Test
    public void calendarTabsSwitchListsAndKazaTabKeepsOnlyMissedAndKazaDone() {
        NamazDay day = generateDay(new Date());
        BaseNamaz missed = day.getNamazs().get(0);
        missed.setNamazDurum(NamazDurum.MISSED);
        // Saved before the screen is built, so the calendar reads SABAH as MISSED.
        namazService.saveNamaz(missed);
        NamazCalendarActivity calendar = Robolectric.buildActivity(NamazCalendarActivity.class).setup().get();
        ListView list = calendar.findViewById(R.id.namazListView);

        // The missed tab lists only the MISSED prayer and also cuts today's cell to that one
        // event.
        calendar.findViewById(R.id.missed_namazs_text_button).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(missed.getId(), ((BaseNamaz) list.getAdapter().getItem(0)).getId());
        assertEquals(1, todayCell(calendar).getEvents().size());

        // The nafile tab hides the prayer list, shows the nafile add button and, with no nafile
        // prayers saved, leaves today's cell without events.
        calendar.findViewById(R.id.nafile_namazs_text_button).performClick();
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.addBackNafileNamazDayLayout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, todayCell(calendar).getEvents().size());

        calendar.findViewById(R.id.all_namazs_text_button).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void calendarAddsAPastDayAndOffersNothingForAFutureOne() {
        // No days are generated, so the earlier month has nothing stored.
        NamazCalendarActivity calendar = Robolectric.buildActivity(NamazCalendarActivity.class).setup().get();
        View addBack = calendar.findViewById(R.id.addBackNamazDayLayout);
        Calendar month = Calendar.getInstance();
        // Day 15 exists in every month, so moving back a month cannot overflow as the 31st could.
        month.set(Calendar.DAY_OF_MONTH, 15);
        month.add(Calendar.MONTH, -1);
        clickArrow(calendar, "previous month");
        // The title reads as the month name in the app's locale followed by the year.
        assertEquals(month.getDisplayName(Calendar.MONTH, Calendar.LONG, app.getResources().getConfiguration().locale)
                + " " + month.get(Calendar.YEAR), calendar.getTitle().toString());
        // A past day without a record offers the add-back button.
        dayCell(calendar, 15).performClick();
        assertEquals(View.VISIBLE, addBack.getVisibility());
        // Adding back generates the day, and both the shown list and the service return five
        // prayers.
        addBack.performClick();
        assertEquals(5, ((ListView) calendar.findViewById(R.id.namazListView)).getAdapter().getCount());
        assertEquals(5, PersistencyContext.getNamazDayService(app).getNamazDayByDateWithNamazs(month.getTime()).getNamazs().size());

        clickArrow(calendar, "next month");
        // Two steps forward from last month land on next month, whose 15th is in the future.
        clickArrow(calendar, "next month");
        dayCell(calendar, 15).performClick();
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.futureNamazDayLayout).getVisibility());
        assertEquals(View.GONE, addBack.getVisibility());
    }

    @Test
    public void nafilePrayerIsAddedEditedAndDeletedAfterConfirm() {
        // The controller is kept so that pause and resume can make the calendar reload after the
        // editor closes.
        ActivityController<NamazCalendarActivity> controller = Robolectric.buildActivity(NamazCalendarActivity.class).setup();
        NamazCalendarActivity calendar = controller.get();
        calendar.findViewById(R.id.nafile_namazs_text_button).performClick();
        // The add button in the nafile tab starts the editor, and openEditor takes the recorded
        // intent.
        calendar.findViewById(R.id.addBackNafileNamazDayLayout).performClick();
        NafileNamazEditActivity editor = openEditor(calendar);
        pickFirstNafileType(editor);
        setRekat(editor, "4");
        editor.findViewById(R.id.saveButton).performClick();
        // A valid save closes the editor.
        assertTrue(editor.isFinishing());

        // The list is read only after this pause and resume.
        controller.pause().resume();
        ListView nafileList = calendar.findViewById(R.id.nafileNamazListView);
        // The list has a header view, so the wrapped adapter is used to count only the prayer
        // rows.
        Adapter rows = ((HeaderViewListAdapter) nafileList.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        NafileNamaz saved = (NafileNamaz) rows.getItem(0);
        assertEquals(Integer.valueOf(4), saved.getRekat());

        // The edit area starts the editor for the saved prayer, which shows its current rekat of
        // 4.
        rows.getView(0, null, nafileList).findViewById(R.id.nafileNamazEditLayout).performClick();
        editor = openEditor(calendar);
        assertEquals("4", ((TextView) editor.findViewById(R.id.rekatValue)).getText().toString());
        setRekat(editor, "2");
        editor.findViewById(R.id.saveButton).performClick();
        // Reloaded by the same id: editing changes the existing row rather than adding another.
        assertEquals(Integer.valueOf(2), PersistencyContext.getNafileNamazService(app).getNamaz(saved.getId()).getRekat());

        controller.pause().resume();
        rows = ((HeaderViewListAdapter) nafileList.getAdapter()).getWrappedAdapter();
        // Deleting asks first; the row is removed only after confirm.
        rows.getView(0, null, nafileList).findViewById(R.id.nafileNamazDeleteLayout).performClick();
        assertEquals(app.getString(R.string.nafile_namaz_delete_question), dialogMessage());
        confirm();
        NafileNamazDay day = PersistencyContext.getNafileNamazDayService(app).getNamazDayByDateWithNamazs(new Date());
        assertTrue(day.getNamazs().isEmpty());
        // The whole add, edit and delete flow must leave no DAO cursor open.
        assertEquals(0, ProcessState.openDaoCursors());
    }

    @Test
    public void nafileEditorRefusesMissingTypeAndRekatBelowOne() {
        // The editor is started directly, with only the date extra.
        Intent intent = new Intent(app, NafileNamazEditActivity.class).putExtra("com.briririx.namaz.NAFILE_NAMAZ_DATE", new Date());
        NafileNamazEditActivity editor = Robolectric.buildActivity(NafileNamazEditActivity.class, intent).setup().get();
        // Saving with no type chosen shows the refusal dialog.
        editor.findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.nafile_secmediniz), dialogMessage());

        pickFirstNafileType(editor);
        // A rekat of 0 is refused even after a type has been picked.
        setRekat(editor, "0");
        editor.findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.nafile_rekat_sayisi_hatali), dialogMessage());
        assertFalse(editor.isFinishing());
        // Neither refused save stored anything for today.
        assertTrue(PersistencyContext.getNafileNamazDayService(app).getNamazDayByDateWithNamazs(new Date()).getNamazs().isEmpty());
    }

    @Test
    public void weeklyListFollowsSavedDaysAndSavesAnIconTap() {
        WeeksNamazDayListActivity weekly = Robolectric.buildActivity(WeeksNamazDayListActivity.class).setup().get();
        // Opened with no days stored, the screen shows its empty-list label.
        assertEquals(View.VISIBLE, weekly.findViewById(R.id.noNamazDayFound).getVisibility());

        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_YEAR, -3);
        // Both days are generated after the screen was built, so the open list must pick them up.
        generateDay(threeDaysAgo.getTime());
        generateDay(new Date());
        ListView list = weekly.findViewById(R.id.weeklyNamazListView);
        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        assertEquals(View.GONE, weekly.findViewById(R.id.noNamazDayFound).getVisibility());

        NamazDay day = (NamazDay) rows.getItem(0);
        BaseNamaz ogle = null;
        // OGLE is found by its type rather than by index.
        for (BaseNamaz namaz : day.getNamazs()) {
            if (NamazType.OGLE.equals(namaz.getNamazType())) {
                ogle = namaz;
            }
        }
        NamazDurum next = ogle.getNamazDurum().getNextNamazDurum(ogle.getNamazExpirationDate());
        // Tapping the OGLE icon in row 0 must save the next status, which is checked by reloading
        // by id.
        rows.getView(0, null, list).findViewById(R.id.weeksOgleNamazImage).performClick();
        assertEquals(next, ((BaseNamaz) namazService.getNamaz(ogle.getId())).getNamazDurum());
    }

    @Test
    public void settingsStoreSwitchesAndAskBeforeLowAdLevel() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((Switch) settings.findViewById(R.id.birAyetCardSwitch)).performClick();
        ((Switch) settings.findViewById(R.id.reporInfoSwitch)).performClick();
        // Both preferences read true when nothing is stored, so false shows that each single click
        // stored its switch.
        assertFalse(SharedPrefUtil.getPreferences(app, Constants.SHARED_SHOW_BIR_AYET_CARD, Boolean.TRUE));
        assertFalse(SharedPrefUtil.getPreferences(app, Constants.SHARED_REPORT_INFO_NOTIFICATIONS_ON, Boolean.TRUE));

        chooseAdLevel(settings, AdConfigurationType.LOW);
        assertEquals(app.getString(R.string.add_confiuration_low_confirm_question), dialogMessage());
        // Until confirm, the stored level is still the MEDIUM default.
        assertEquals(AdConfigurationType.MEDIUM.getMsgKey(), storedAdLevel());
        confirm();
        assertEquals(AdConfigurationType.LOW.getMsgKey(), storedAdLevel());
        assertEquals(app.getString(R.string.ad_conf_type_low),
                ((TextView) settings.findViewById(R.id.setingDefaultAdConfValue)).getText().toString());

        chooseAdLevel(settings, AdConfigurationType.HIGH);
        // HIGH is stored without confirmation, and the thanks dialog is shown instead.
        assertEquals(AdConfigurationType.HIGH.getMsgKey(), storedAdLevel());
        assertEquals(app.getString(R.string.allah_razi_olsun), dialogMessage());
    }

    @Test
    public void monthlyTimesOpenAsTheFirstScreenOfAFreshProcess() {
        // As when Android restores this screen after the process was killed: no service exists yet.
        NamazTimeMonthlyListActivity monthly = Robolectric.buildActivity(NamazTimeMonthlyListActivity.class).setup().get();
        // With no times stored and nothing set up beforehand, the screen shows its connecting
        // label instead of failing.
        assertEquals(View.VISIBLE, monthly.findViewById(R.id.noDataFoundConnectingToServer).getVisibility());
    }

    @Test
    public void userGuideClearsFirstRunAndDoneClosesIt() {
        SharedPrefUtil.savePreferences(app, Constants.SHARED_APP_FIRST_RUN, Boolean.TRUE);
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        // Opening the guide alone clears the first-run flag.
        assertFalse(SharedPrefUtil.getPreferences(app, Constants.SHARED_APP_FIRST_RUN, Boolean.TRUE));
        guide.findViewById(R.id.userGuideDoneText).performClick();
        assertTrue(guide.isFinishing());
    }

    private NamazDay generateDay(Date date) {
        // Generates the day, then reads it back together with its prayers.
        PersistencyContext.getNamazDayService(app).generateNamazDayAndNamazs(app, date);
        return PersistencyContext.getNamazDayService(app).getNamazDayByDateWithNamazs(date);
    }

    private int storedAdLevel() {
        // MEDIUM is returned when nothing is stored.
        return SharedPrefUtil.getPreferences(app, Constants.SHARED_DEFAULT_AD_CONF_NAME_KEY, AdConfigurationType.MEDIUM.getMsgKey());
    }

    private void chooseAdLevel(SettingsActivity settings, AdConfigurationType level) {
        settings.findViewById(R.id.changeDefaultAdConfButton).performClick();
        // The row position follows the enum order through indexOf.
        clickDialogRow(AdConfigurationType.indexOf(level), R.id.adConfLayoutId);
    }

    private NafileNamazEditActivity openEditor(Activity calendar) {
        // The intent recorded by the shadow must target the editor before the editor is built from
        // it.
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(NafileNamazEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NafileNamazEditActivity.class, intent).setup().get();
    }

    private void pickFirstNafileType(NafileNamazEditActivity editor) {
        editor.findViewById(R.id.changeOptionalPrayerButton).performClick();
        // Picks the first row of the type list; its rows use the addressLayoutId layout.
        clickDialogRow(0, R.id.addressLayoutId);
    }

    private void setRekat(NafileNamazEditActivity editor, String rekat) {
        editor.findViewById(R.id.rekatUpdateButton).performClick();
        // The rekat field is found by walking the dialog's decor view, so no view id is needed.
        findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(rekat);
        confirm();
    }

    private static void clickDialogRow(int position, int rowLayoutId) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.getAdapter().getView(position, null, list).findViewById(rowLayoutId).performClick();
        // Idling runs the work posted by the click before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, so a dialog that was already dismissed fails
        // here.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static EditText findEditText(View view) {
        // Depth-first search that returns the first EditText found, or null when the tree has
        // none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static BaseCellView todayCell(Activity calendar) {
        // The calendar opens on the current month, so today's number finds today's cell.
        return dayCell(calendar, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** The cell of the given day in the shown month (days of other months take no clicks). */
    private static BaseCellView dayCell(Activity calendar, int dayOfMonth) {
        ViewGroup grid = calendar.findViewById(R.id.calendar_view);
        // Children before index 2 are not day rows; a cell from an adjacent month can show the
        // same number but has no click listener, so it is skipped.
        for (int r = 2; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                BaseCellView cell = (BaseCellView) row.getChildAt(c);
                if (cell.hasOnClickListeners() && cell.getText().toString().equals(String.valueOf(dayOfMonth))) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no cell for day " + dayOfMonth);
    }

    private static void clickArrow(Activity calendar, String description) {
        // Child 0 of the calendar is the header, and the arrows are matched by content
        // description.
        ViewGroup header = (ViewGroup) ((ViewGroup) calendar.findViewById(R.id.calendar_view)).getChildAt(0);
        for (int i = 0; i < header.getChildCount(); i++) {
            // String.valueOf turns a missing description into "null", so children without one
            // never match.
            if (description.contentEquals(String.valueOf(header.getChildAt(i).getContentDescription()))) {
                header.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(description);
    }
}
