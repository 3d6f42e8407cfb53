/*
 * Lists special days grouped by year, parsed from a JSON response kept in shared preferences and
 * split into a map keyed by calendar year. The three year tabs receive the three earliest years in
 * ascending order, each as both text and tag; tapping a tab changes selectedYear, recolours the
 * tabs and rebuilds the adapter for that year. selectedYear starts at 0, which createAdaptor
 * treats as "no data": it hides the list and tabs and posts OZEL_GUN_UPDATE_REQUEST. On
 * OZEL_GUN_RECIEVED the map is rebuilt and the view refreshed. initCreate must bind the tab views
 * before initOzelGunMap, which writes their tags and text.
 */
package com.briririx.namaz.comp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.adapter.OzelGunAdapter;
import com.briririx.namaz.dto.OzelGunDTO;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DTOUtil;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OzelGunListActivity extends BasePersistentActivity implements ActivityEventListener {

    private ListView listView;
    private OzelGunAdapter adapter;
    private TextView noDataFoundConnectingToServer;
    private TextView firstYearTextView;
    private TextView secondYearTextView;
    private TextView thirdYearTextView;
    private TextView seperator;
    private LinearLayout yearSwitchLayout;
    /**
     * Year to entries for that year, each list in the order the entries appear in the stored JSON.
     */
    Map<Integer, List<OzelGunDTO>> yearOzelGunListMap = new HashMap<>();

    /**
     * 0 is the "nothing loaded" marker that createAdaptor checks; it changes only after data is
     * found or a tab is tapped.
     */
    private Integer selectedYear = 0;

    private void initOzelGunMap() {
        List<OzelGunDTO> allOzelGunList;
        // Defaults to an empty string, so missing or blank JSON gives an empty list and therefore
        // an empty map.
        String ozelGunJson = SharedPrefUtil.getPreferences(this, Constants.SHARED_CURRENT_OZEL_GUN_RESPONSE, "");
        if (!StringUtils.isBlank(ozelGunJson)) {
            allOzelGunList = DTOUtil.getOzelGunDTOList(ozelGunJson);
        } else {
            allOzelGunList = new ArrayList<>();
        }

        yearOzelGunListMap.clear();
        if (!allOzelGunList.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            for (OzelGunDTO ozelGunDTO : allOzelGunList) {
                // Each entry's date string is parsed with OZEL_GUN_DATE_FORMAT and its year read
                // from one reused Calendar; for example entries dated in 2024, 2024 and 2025 give
                // {2024: [first, second], 2025: [third]}.
                Date date = DateUtil.getDate(this, ozelGunDTO.getDate(), Constants.OZEL_GUN_DATE_FORMAT);
                calendar.setTime(date);
                Integer year = calendar.get(Calendar.YEAR);
                if (!yearOzelGunListMap.containsKey(year)) {
                    yearOzelGunListMap.put(year, new ArrayList<OzelGunDTO>());
                }
                yearOzelGunListMap.get(year).add(ozelGunDTO);
            }
        }

        // Counts how many tabs have been filled so far.
        int i = 0;
        List<Integer> years = new ArrayList<>();
        years.addAll(yearOzelGunListMap.keySet());

        // Ascending numeric order, so keys 2025, 2023, 2024 become [2023, 2024, 2025] and the
        // first tab gets 2023.
        Collections.sort(years, new Comparator<Integer>() {
            @Override
            public int compare(Integer year1, Integer year2) {
                return year1 > year2 ? 1 : year1 < year2 ? -1 : 0;
            }
        });

        // Only the first three years get a tab; later years stay in the map but are unreachable
        // from the tabs. With fewer than three years, the remaining tabs keep their existing tag
        // and text.
        for (Integer year : years) {
            if (i == 0) {
                firstYearTextView.setTag(year);
                firstYearTextView.setText(year.toString());
            } else if (i == 1) {
                secondYearTextView.setTag(year);
                secondYearTextView.setText(year.toString());
            } else if (i == 2) {
                thirdYearTextView.setTag(year);
                thirdYearTextView.setText(year.toString());
            } else {
                break;
            }
            i++;
        }

        // With any data loaded, the selection becomes the current calendar year, or the first
        // tab's year when the data holds no entry for the current year.
        if (!years.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            if (!yearOzelGunListMap.containsKey(selectedYear)) {
                selectedYear = years.get(0);
            }
            populateTabSelection();
        }

    }

    @Override
    public void onEvent(ActivityEventType eventType, Object eventData) {
        // Only OZEL_GUN_RECIEVED is handled: the map is rebuilt from preferences, then the list is
        // rebuilt.
        if (ActivityEventType.OZEL_GUN_RECIEVED.equals(eventType)) {
            initOzelGunMap();
            createAdaptor();
        }
    }

    @Override
    public void registerEvents() {
        EventController.register(ActivityEventType.OZEL_GUN_RECIEVED, this);
    }

    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_OZEL_GUNLISTACTIVITY;
    }

    protected void initCreate() {
        registerEvents();
        // Tab views and their click listener are bound before initOzelGunMap because it sets tags,
        // text and colours on them; the list, no-data text and year layout are needed only by
        // createAdaptor, so they are looked up afterwards.
        firstYearTextView = (TextView) findViewById(R.id.firtYearText);
        secondYearTextView = (TextView) findViewById(R.id.secondYearText);
        thirdYearTextView = (TextView) findViewById(R.id.thirdYearText);
        seperator = (TextView) findViewById(R.id.seperator);

        firstYearTextView.setOnClickListener(onTabClickListener);
        secondYearTextView.setOnClickListener(onTabClickListener);
        thirdYearTextView.setOnClickListener(onTabClickListener);

        initOzelGunMap();
        listView = (ListView) findViewById(R.id.ozel_gun_list_view);
        noDataFoundConnectingToServer = (TextView) findViewById(R.id.noDataFoundConnectingToServer);
        yearSwitchLayout = (LinearLayout) findViewById(R.id.yearSwitchLayout);
        createAdaptor();
    }

    /**
     * Shared by all three tabs; the tab's tag holds its year. A tab with no tag, or one whose year
     * is already selected, is ignored, so tapping the active tab does not rebuild the adapter.
     */
    View.OnClickListener onTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && !selectedYear.equals(view.getTag())) {
                selectedYear = (Integer) view.getTag();
                populateTabSelection();
                createAdaptor();
            }
        }
    };

    /**
     * Resets all three tabs to dark grey, then highlights the first tab whose tag equals
     * selectedYear; if no tab carries that year, none is highlighted.
     */
    private void populateTabSelection() {
        firstYearTextView.setTextColor(getResources().getColor(R.color.dark_grey));
        secondYearTextView.setTextColor(getResources().getColor(R.color.dark_grey));
        thirdYearTextView.setTextColor(getResources().getColor(R.color.dark_grey));

        if (selectedYear.equals(firstYearTextView.getTag())) {
            firstYearTextView.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
        } else if (selectedYear.equals(secondYearTextView.getTag())) {
            secondYearTextView.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
        } else if (selectedYear.equals(thirdYearTextView.getTag())) {
            thirdYearTextView.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
        }

    }

    public void createAdaptor() {
        // selectedYear is an Integer, so it is compared to 0 with equals, which boxes the 0.
        if (!selectedYear.equals(0)) {
            // The adapter gets the map's own list for the selected year.
            adapter = new OzelGunAdapter(this, yearOzelGunListMap.get(selectedYear));
            listView.setAdapter(adapter);
            noDataFoundConnectingToServer.setVisibility(View.GONE);
            yearSwitchLayout.setVisibility(View.VISIBLE);
            seperator.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            noDataFoundConnectingToServer.setVisibility(View.VISIBLE);
            yearSwitchLayout.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            // With nothing to show, this requests an update through OZEL_GUN_UPDATE_REQUEST; this
            // activity reacts only to OZEL_GUN_RECIEVED in onEvent.
            EventController.onEvent(ActivityEventType.OZEL_GUN_UPDATE_REQUEST);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation pops the fragment back stack and reports the event as handled.
        getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected Integer getTitleResourceId() {
        return R.string.title_activity_ozel_gun;
    }

    @Override
    protected Integer getMenuId() {
        return null;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_ozel_gun_list;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.OZEL_GUN_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return R.id.nav_ozel_gun_list;
    }

    @Override
    protected Integer getBackgroudImage() {
        return R.drawable.temp_background;
    }

    @Override
    protected Boolean isInterstitialOn() {
        // Reads this screen's interstitial flag from preferences, falling back to the
        // OZEL_GUN_LIST type's default.
        return SharedPrefUtil.getPreferences(this, Constants.SHARED_INTERSTIAL_OZEL_GUN_ACTIVITY_ON, ActivityIntertitalType.OZEL_GUN_LIST.getOn());
    }

}
