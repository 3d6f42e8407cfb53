/*
 * Gives every screen the same start-up and navigation. onCreate reads the subclass's getters in a
 * fixed order and hands over to initCreate only at the end, so the content view already exists
 * when initCreate runs. The options menu combines an optional screen menu with the shared
 * navigation menu. onOptionsItemSelected maps navigation items to screen classes through
 * getNavigationTarget and opens a screen only when it is not the current one.
 */
package com.briririx.namaz.comp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.briririx.namaz.R;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.FireBaseUtil;

/**
 * Base of the app's screens. onCreate sets the layout, title and background the screen names,
 * logs its opening, shows the interstitial when the screen has it on, then calls initCreate.
 * Screens with the navigation menu get one options-menu item per screen; their own is marked.
 */
public abstract class BasePersistentActivity extends AppCompatActivity {

    private static final String TAG = "BasePersistentActivity";

    /**
     * Runs last in onCreate, after setContentView, so subclasses can look up their views here.
     */
    protected abstract void initCreate();

    /**
     * Must not be null: setContentView takes an int, so a null would fail when it is unboxed.
     */
    protected abstract Integer getLayoutId();

    protected abstract Integer getTitleResourceId();

    protected abstract String getFireBaseLogKey();

    /**
     * The id of this screen's item in the navigation menu, or null. It is used both to mark that
     * item checked and to skip navigating to the screen already open.
     */
    protected abstract Integer getNavigationId();

    protected abstract Boolean isInterstitialOn();

    /**
     * An extra menu resource, inflated ahead of the navigation menu; null adds nothing.
     */
    protected Integer getMenuId() {
        return null;
    }

    protected Integer getBackgroudImage() {
        return null;
    }

    /**
     * Subclasses return FALSE to leave the navigation menu out entirely.
     */
    protected Boolean isNavMenuActivity() {
        return Boolean.TRUE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // A null title id skips setTitle, so the screen keeps its default title.
        if (getTitleResourceId() != null) {
            setTitle(getTitleResourceId());
        }
        if (getBackgroudImage() != null) {
            getWindow().setBackgroundDrawableResource(getBackgroudImage());
        }
        FireBaseUtil.logEvent(this, getFireBaseLogKey());
        // Boolean.TRUE.equals treats a null from isInterstitialOn as off.
        if (Constants.ADS_ON && Boolean.TRUE.equals(isInterstitialOn())) {
            // Ad stand-in: ads are not part of this build, the interstitial is only logged.
            Log.i(TAG, "interstitial (stand-in) for " + getClass().getSimpleName());
        }
        initCreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuId() != null) {
            getMenuInflater().inflate(getMenuId(), menu);
        }
        if (Boolean.TRUE.equals(isNavMenuActivity())) {
            getMenuInflater().inflate(R.menu.nav_menu, menu);
            // The item lookup guards against a navigation id that the inflated navigation menu
            // does not contain.
            if (getNavigationId() != null && menu.findItem(getNavigationId()) != null) {
                menu.findItem(getNavigationId()).setChecked(true);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> target = getNavigationTarget(item.getItemId());
        // Items that are not navigation entries, such as those from getMenuId, fall through to the
        // framework.
        if (target == null) {
            return super.onOptionsItemSelected(item);
        }
        // Picking the current screen's own item is consumed without starting a second copy of the
        // same screen.
        if (getNavigationId() == null || item.getItemId() != getNavigationId()) {
            startActivity(new Intent(this, target));
        }
        return true;
    }

    /**
     * Returns the screen class for a navigation item id, or null for any other id.
     */
    private static Class<?> getNavigationTarget(int itemId) {
        if (itemId == R.id.nav_dashboard) {
            return DashBoardActivity.class;
        } else if (itemId == R.id.nav_namaz_calendar) {
            return NamazCalendarActivity.class;
        } else if (itemId == R.id.nav_namaz_day_list) {
            return WeeksNamazDayListActivity.class;
        } else if (itemId == R.id.nav_monthly_namaz_times_list) {
            return NamazTimeMonthlyListActivity.class;
        } else if (itemId == R.id.nav_ozel_gun_list) {
            return OzelGunListActivity.class;
        } else if (itemId == R.id.nav_settings) {
            return SettingsActivity.class;
        } else if (itemId == R.id.nav_user_guide) {
            return UserGuideActivity.class;
        }
        return null;
    }
}
