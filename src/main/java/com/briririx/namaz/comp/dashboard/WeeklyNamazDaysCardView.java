/*
 * A dashboard card lists NamazDay records from the last three or seven days in a ListView, sized
 * by how many records it shows. initCreate registers for namaz events, gets the day service and
 * the list, then builds the first adapter. displayItem binds a three/seven-day switch whose taps
 * flip isSevenDay, rebuild the adapter, regenerate the view and notify scrollEventListener.
 * onEvent rebuilds the adapter on the UI thread whenever a saved namaz or day falls in the current
 * week. isSevenDay and screenRatio are shared between the switch handlers and createAdaptor.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.EventListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeeklyNamazDaysCardView extends BaseCardView implements ActivityEventListener {

    /**
     * Height share returned by getScreenRatio; the switch handlers set it to HALF_SCREEN or
     * FULL_SCREEN, but createAdaptor then overwrites it whenever the row count is between 1 and 7.
     */
    private Double screenRatio = DashBoardUtil.HALF_SCREEN;

    /**
     * Chooses the look-back window in createAdaptor (7 versus 3 days) and which switch button is
     * active in displayItem.
     */
    private boolean isSevenDay = Boolean.FALSE;

    private WeeklyNamazDayAdapter adapter;
    private ListView listView;
    EventListener<Void> scrollEventListener;

    private DashBoardActivity dashBoardActivity;

    public WeeklyNamazDaysCardView(Context context, int toolBarSize, EventListener<Void> scrollEventListener, DashBoardActivity dashBoardActivity) {
        super(context, toolBarSize);
        this.scrollEventListener = scrollEventListener;
        this.dashBoardActivity = dashBoardActivity;

    }


    private NamazDayService namazDayService;

    /**
     * namazDayService and listView must be assigned before createAdaptor, which uses both.
     */
    @Override
    protected void initCreate() {
        registerEvents();
        namazDayService = PersistencyContext.getNamazDayService(getContext());
        listView = (ListView) getRootView().findViewById(R.id.dash_board_weekly_namazdayListView);
        createAdaptor();
    }

    /**
     * Only the inactive button gets a click listener; the active one has its listener cleared, so
     * tapping the current mode does nothing.
     */
    @Override
    public void displayItem(RecyclerView.ViewHolder viewHolder) {
        final DashBoardWeeklyNamazDaysViewHolder holder = (DashBoardWeeklyNamazDaysViewHolder) viewHolder;
        if (isSevenDay) {
            holder.threeDayTextButton.setTextColor(getResources().getColor(R.color.global_text_view_color_passive));
            holder.sevenDayTextButton.setTextColor(getResources().getColor(R.color.global_text_view_color));
            holder.threeDayTextButton.setOnClickListener(new View.OnClickListener() {

                // createAdaptor runs before generateView so screenRatio already matches the new
                // row count; displayItem is then re-run on the same holder to swap the button
                // colours and listeners.
                @Override
                public void onClick(View v) {
                    isSevenDay = Boolean.FALSE;
                    screenRatio = DashBoardUtil.HALF_SCREEN;
                    createAdaptor();
                    generateView(getContext());
                    displayItem(holder);
                    scrollEventListener.callBack(null);
                }
            });
            holder.sevenDayTextButton.setOnClickListener(null);
            holder.threeSevenDaySwichLayout.setVisibility(View.VISIBLE);

        } else {
            holder.threeDayTextButton.setTextColor(getResources().getColor(R.color.global_text_view_color));
            holder.sevenDayTextButton.setTextColor(getResources().getColor(R.color.global_text_view_color_passive));
            holder.sevenDayTextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    isSevenDay = Boolean.TRUE;
                    screenRatio = DashBoardUtil.FULL_SCREEN;
                    createAdaptor();
                    generateView(getContext());
                    displayItem(holder);
                    scrollEventListener.callBack(null);
                }
            });
            holder.threeDayTextButton.setOnClickListener(null);
            // In three-day mode the switch is hidden when fewer than three rows exist, and shown
            // if adapter is null; in seven-day mode it is always shown so the user can switch
            // back.
            if (adapter != null && adapter.getCount() < 3 )
                holder.threeSevenDaySwichLayout.setVisibility(View.GONE);
            else
                holder.threeSevenDaySwichLayout.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void registerEvents() {
        EventController.register(ActivityEventType.NAMAZ_DURUM_CHANGE, this);
        EventController.register(ActivityEventType.NAMAZ_DAY_SAVE, this);
        EventController.register(ActivityEventType.NAMAZ_SAVE, this);
    }

    /**
     * NAMAZ_SAVE and NAMAZ_DURUM_CHANGE carry a BaseNamaz and NAMAZ_DAY_SAVE a NamazDay; the date
     * taken from either decides whether the list is rebuilt.
     */
    @Override
    public void onEvent(ActivityEventType eventType, Object eventData) {
        Date date = null;
        switch (eventType) {
            case NAMAZ_SAVE:
            case NAMAZ_DURUM_CHANGE:
                BaseNamaz namaz = (BaseNamaz) eventData;
                date = namaz.getNamazDate();
                break;
            case NAMAZ_DAY_SAVE:
                NamazDay namazDay = (NamazDay) eventData;
                date = namazDay.getNamazDayDate();
                break;
        }

        if (DateUtil.isDateInThisWeek(date)) {
            // The rebuild is posted to the activity's UI thread because it replaces the ListView
            // adapter.
            dashBoardActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createAdaptor();
                }
            });
        }
    }

    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_WEEKLYNAMAZDAYSCARDVIEW;
    }

    @Override
    protected int getFrameLayoutId() {
        return R.id.dash_board_week_namaz_days_fl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dash_board_weekly_namaz_days_layout;
    }

    @Override
    protected Double getScreenRatio() {
        return screenRatio == null ? DashBoardUtil.HALF_SCREEN : screenRatio;
    }

    /**
     * The window start is now minus 3 or 7 days, moved to 00:01 with the current seconds and
     * milliseconds kept; for example, Friday 15:30:20 in three-day mode gives Tuesday 00:01:20.
     */
    public void createAdaptor() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (isSevenDay)
            calendar.add(Calendar.DAY_OF_YEAR, -7);
        else
            calendar.add(Calendar.DAY_OF_YEAR, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);

        List<NamazDay> namazDays = namazDayService.getNamazDayList(calendar.getTime());
        adapter = new WeeklyNamazDayAdapter(getContext(), namazDays);
        listView.setAdapter(adapter);

        // A count of 0 or above 7 leaves screenRatio unchanged, and counts 1 and 2 map to the same
        // WEEKS_TWO_REC_SCREEN value.
        if (adapter != null && adapter.getCount() == 1) {
            screenRatio = DashBoardUtil.WEEKS_TWO_REC_SCREEN;
        } else if (adapter != null && adapter.getCount() == 2) {
            screenRatio = DashBoardUtil.WEEKS_TWO_REC_SCREEN;
        } else if (adapter != null && adapter.getCount() == 3) {
            screenRatio = DashBoardUtil.WEEKS_THREE_REC_SCREEN;
        } else if (adapter != null && adapter.getCount() == 4) {
            screenRatio = DashBoardUtil.WEEKS_FOUR_REC_SCREEN;
        } else if (adapter != null && adapter.getCount() == 5) {
            screenRatio = DashBoardUtil.WEEKS_FIVE_REC_SCREEN;
        } else if (adapter != null && adapter.getCount() == 6) {
            screenRatio = DashBoardUtil.WEEKS_SIX_REC_SCREEN;
        } else if (adapter != null && adapter.getCount() == 7) {
            screenRatio = DashBoardUtil.WEEKS_SEVEN_REC_SCREEN;
        }
    }

    /**
     * Caches the switch views so displayItem can recolour them and rebind their listeners without
     * looking them up again.
     */
    public static class DashBoardWeeklyNamazDaysViewHolder extends RecyclerView.ViewHolder {
        TextView threeDayTextButton;

        TextView sevenDayTextButton;

        LinearLayout threeSevenDaySwichLayout;

        public DashBoardWeeklyNamazDaysViewHolder(View itemView) {
            super(itemView);
            threeDayTextButton = (TextView) itemView.findViewById(R.id.three_day_text_button);
            sevenDayTextButton = (TextView) itemView.findViewById(R.id.seven_day_text_button);
            threeSevenDaySwichLayout = (LinearLayout) itemView.findViewById(R.id.threeSevenDaySwichLayout);
        }
    }
}
