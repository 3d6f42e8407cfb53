/*
 * A dashboard card lists upcoming NamazTime records, up to three or six days ahead, in a ListView.
 * initCreate registers for namaz and time events, gets the time service and the list, then builds
 * the first adapter. displayItem binds a three/six-day switch whose taps flip isSevenDay, set a
 * fixed screenRatio, rebuild the adapter, regenerate the view and notify scrollEventListener.
 * Every registered event rebuilds the adapter on the UI thread.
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
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.service.NamazTimeService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EventListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeeklyNamazTimesCardView extends BaseCardView implements ActivityEventListener {

    EventListener<Void> scrollEventListener;

    /**
     * Only the switch handlers change this value; createAdaptor here does not derive it from the
     * row count.
     */
    private Double screenRatio = DashBoardUtil.HALF_SCREEN;

    /**
     * When true, createAdaptor looks six days ahead rather than three.
     */
    private boolean isSevenDay = Boolean.FALSE;

    private WeeklyNamazTimesAdapter adapter;
    private ListView listView;


    private DashBoardActivity dashBoardActivity;

    public WeeklyNamazTimesCardView(Context context, int toolBarSize, EventListener<Void> scrollEventListener, DashBoardActivity dashBoardActivity) {
        super(context, toolBarSize);
        this.scrollEventListener = scrollEventListener;
        this.dashBoardActivity = dashBoardActivity;
    }


    private NamazTimeService namazTimeService;

    /**
     * namazTimeService and listView must be assigned before createAdaptor, which uses both.
     */
    @Override
    protected void initCreate() {
        registerEvents();
        namazTimeService = PersistencyContext.getNamazTimeService(getContext());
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
            holder.sixDayTextButton.setTextColor(getResources().getColor(R.color.global_text_view_color));
            holder.threeDayTextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    isSevenDay = Boolean.FALSE;
                    screenRatio = DashBoardUtil.ONE_FORTH_POINT_FIVE_SCREEN;
                    createAdaptor();
                    generateView(getContext());
                    displayItem(holder);
                    scrollEventListener.callBack(null);
                }
            });
            holder.sixDayTextButton.setOnClickListener(null);
            holder.threeSevenDaySwichLayout.setVisibility(View.VISIBLE);

        } else {
            holder.threeDayTextButton.setTextColor(getResources().getColor(R.color.global_text_view_color));
            holder.sixDayTextButton.setTextColor(getResources().getColor(R.color.global_text_view_color_passive));
            holder.sixDayTextButton.setOnClickListener(new View.OnClickListener() {

                // createAdaptor runs before generateView so the new list is in place, and
                // displayItem is then re-run on the same holder to swap the button colours and
                // listeners.
                @Override
                public void onClick(View v) {
                    isSevenDay = Boolean.TRUE;
                    screenRatio = DashBoardUtil.HALF_POINT_SIX_SCREEN;
                    createAdaptor();
                    generateView(getContext());
                    displayItem(holder);
                    scrollEventListener.callBack(null);
                }
            });
            holder.threeDayTextButton.setOnClickListener(null);
            // In three-day mode the switch is hidden when fewer than three rows remain after the
            // first entry is dropped; in six-day mode it is always shown so the user can switch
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
        EventController.register(ActivityEventType.NAMAZ_TIME_RECIEVED, this);
    }

    /**
     * Unlike the day card, no date check is made: any registered event, including
     * NAMAZ_TIME_RECIEVED, triggers a rebuild posted to the UI thread.
     */
    @Override
    public void onEvent(ActivityEventType eventType, Object eventData) {
        dashBoardActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createAdaptor();
            }
        });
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
        return R.layout.dash_board_weekly_namaz_times_layout;
    }

    @Override
    protected Double getScreenRatio() {
        // Falls back to ONE_FORTH_POINT_FIVE_SCREEN if screenRatio is null, although the field
        // starts as HALF_SCREEN.
        return screenRatio == null ? DashBoardUtil.ONE_FORTH_POINT_FIVE_SCREEN : screenRatio;
    }

    /**
     * The end date is now plus 3 or 6 days, moved to 00:01 with the current seconds and
     * milliseconds kept; for example, Friday 15:30:20 in three-day mode gives Monday 00:01:20.
     */
    public void createAdaptor() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (isSevenDay)
            calendar.add(Calendar.DAY_OF_YEAR, 6);
        else
            calendar.add(Calendar.DAY_OF_YEAR, 3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);

        List<NamazTime> namazTimes = namazTimeService.getNamazTimesUntilDate(calendar.getTime());
        // The first entry the service returns is dropped; the isEmpty check avoids an
        // IndexOutOfBoundsException when there are no records.
        if(!namazTimes.isEmpty()) {
            namazTimes.remove(0);
        }
        adapter = new WeeklyNamazTimesAdapter(getContext(), namazTimes);
        listView.setAdapter(adapter);
    }

    /**
     * Caches the switch views so displayItem can recolour them and rebind their listeners without
     * looking them up again.
     */
    public static class DashBoardWeeklyNamazDaysViewHolder extends RecyclerView.ViewHolder {
        TextView threeDayTextButton;

        TextView sixDayTextButton;

        LinearLayout threeSevenDaySwichLayout;

        public DashBoardWeeklyNamazDaysViewHolder(View itemView) {
            super(itemView);
            threeDayTextButton = (TextView) itemView.findViewById(R.id.three_day_text_button);
            sixDayTextButton = (TextView) itemView.findViewById(R.id.six_day_text_button);
            threeSevenDaySwichLayout = (LinearLayout) itemView.findViewById(R.id.threeSevenDaySwichLayout);
        }
    }
}
