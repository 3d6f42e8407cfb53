/*
 * Feeds the dashboard's RecyclerView with one card per entry of a DashBoardCardType array.
 * getItemViewType returns each card type's order value, onCreateViewHolder maps that value to a
 * concrete card view, and onBindViewHolder lets the card fill itself through IItemDisplayer. Cards
 * that can ask the list to scroll receive listeners that forward to the caller's
 * scrollEventListener. The main card and the two banner cards are gathered in a list the activity
 * reads through getAdCardViewList.
 */
package com.briririx.namaz.comp.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.dashboard.ad.BaseAdCardView;
import com.briririx.namaz.comp.dashboard.ad.DashBoardBannerAdCardViewFirst;
import com.briririx.namaz.comp.dashboard.ad.DashBoardBannerAdCardViewSecond;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.DashBoardCardType;
import com.briririx.namaz.util.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provide views to RecyclerView with data from View cards.
 */
public class DashBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private DashBoardCardType[] items;
    /**
     * Refers to the main card created most recently; each creation for view type 0 overwrites it.
     */
    private DashboardMainCardView dashboardMainCardView;
    private int toolBarHeight = 0;
    private DashBoardActivity dashBoardActivity;
    private Map<ActivityEventType, List<ActivityEventListener>> activityEventTypeListMap = new HashMap<>();
    /**
     * Appended to in onCreateViewHolder whenever the main card or a banner card is created;
     * nothing in this class removes entries.
     */
    private List<BaseAdCardView> adCardViewList = new ArrayList<>();

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder).
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Plain holder for cards that need no holder type of their own; binding works through the
         * itemView alone.
         */
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Flipped by each tap on the main card so taps alternate between scroll target 3 and 0; since
     * it starts false, the first tap goes to 3.
     */
    boolean isScrolledUp = Boolean.FALSE;

    EventListener<Integer> scrollEventListener;

    /**
     * Initialize the dataset of the Adapter.
     *
     * @param items       DashBoardCardType[] containing the data to populate views to be used
     *                    by RecyclerView.
     * @param toolBarHeight toolBarHeight of the main activity.
     * @param scrollEventListener Scroll to especific card which event triggerred.
     */
    public DashBoardAdapter(DashBoardCardType[] items, int toolBarHeight, EventListener<Integer> scrollEventListener, DashBoardActivity dashBoardActivity) {
        this.items = items;
        this.toolBarHeight = toolBarHeight;
        this.scrollEventListener = scrollEventListener;
        this.dashBoardActivity = dashBoardActivity;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the order value returned by getItemViewType, so each case must match an
        // order used by DashBoardCardType; any other value throws.
        switch (viewType) {
            case 0:
                dashboardMainCardView = new DashboardMainCardView(viewGroup.getContext(), toolBarHeight, dashBoardActivity);
                dashboardMainCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isScrolledUp = !isScrolledUp;
                        if (isScrolledUp) {
                            scrollEventListener.callBack(3);
                        } else {
                            scrollEventListener.callBack(0);
                        }
                    }
                });
                // Adding the main card to a List<BaseAdCardView> compiles only because
                // DashboardMainCardView is a BaseAdCardView, so the activity receives it together
                // with the banner cards.
                adCardViewList.add(dashboardMainCardView);
                holder = new DashboardMainCardView.DashBoardMainViewHolder(dashboardMainCardView);
                break;
            case 15:
                // The weekly cards get a no-argument listener that always scrolls to 3, while the
                // content cards below choose their own target through getScrollEventListener.
                holder = new WeeklyNamazTimesCardView.DashBoardWeeklyNamazDaysViewHolder(
                        new WeeklyNamazTimesCardView(
                                viewGroup.getContext(),
                                toolBarHeight,
                                new EventListener<Void>() {
                                    @Override
                                    public void callBack(Void aVoid) {
                                        scrollEventListener.callBack(3);
                                    }
                                },
                                dashBoardActivity
                        ));
                break;
            case 20:
                holder = new TodaysNamazSummaryCardView.DashBoardTodaysSummaryViewHolder(
                        new TodaysNamazSummaryCardView(
                                viewGroup.getContext(),
                                toolBarHeight, dashBoardActivity
                        ));
                break;
            case 21:
                DashBoardBannerAdCardViewFirst dashBoardBannerAdCardViewFirst = new DashBoardBannerAdCardViewFirst(viewGroup.getContext());
                adCardViewList.add(dashBoardBannerAdCardViewFirst);
                holder = new ViewHolder(dashBoardBannerAdCardViewFirst);
                break;
            case 22:
                holder = new ViewHolder(new TodaysNamazDetailsCardView(
                        viewGroup.getContext(),
                        toolBarHeight
                ));
                break;
            case 30:
                holder = new WeeklyNamazDaysCardView.DashBoardWeeklyNamazDaysViewHolder(
                        new WeeklyNamazDaysCardView(
                                viewGroup.getContext(),
                                toolBarHeight,
                                new EventListener<Void>() {
                                    @Override
                                    public void callBack(Void aVoid) {
                                        scrollEventListener.callBack(3);
                                    }
                                },
                                dashBoardActivity
                        ));
                break;
            case 40:
                holder = new ViewHolder(new BirAyetCardView(
                        viewGroup.getContext(),
                        getScrollEventListener()
                ));
                break;
            case 41:
                DashBoardBannerAdCardViewSecond dashBoardBannerAdCardViewSecond = new DashBoardBannerAdCardViewSecond(viewGroup.getContext());
                adCardViewList.add(dashBoardBannerAdCardViewSecond);
                holder = new ViewHolder(dashBoardBannerAdCardViewSecond);
                break;
            case 50:
                holder = new ViewHolder(new BirHadisCardView(
                        viewGroup.getContext(),
                        getScrollEventListener()
                ));
                break;
            case 60:
                holder = new ViewHolder(new BirDuaCardView(
                        viewGroup.getContext(),
                        getScrollEventListener()
                ));
                break;
            case 70:
                holder = new ViewHolder(new BirFireBaseBilgiCardView(
                        viewGroup.getContext(),
                        getScrollEventListener()
                ));
                break;
            default:
                throw new IllegalArgumentException(String.format("Unexpected viewType: %d", viewType));
        }
        return holder;
    }

    /**
     * Each call returns a new wrapper that passes the requested target unchanged to
     * scrollEventListener.
     */
    private EventListener<Integer> getScrollEventListener() {
        return new EventListener<Integer>() {
            @Override
            public void callBack(Integer scrollTo) {
                scrollEventListener.callBack(scrollTo);
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Cards sharing an order value share a view type, so RecyclerView may hand a holder made
        // for one of them to the other.
        return items[position].getOrder();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every card view built in onCreateViewHolder must implement IItemDisplayer or this cast
        // throws; the position is ignored and the card receives only its holder.
        IItemDisplayer displayer = (IItemDisplayer) holder.itemView;
        displayer.displayItem(holder);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes straight from the array given to the constructor.
        return items.length;
    }

    public List<BaseAdCardView> getAdCardViewList() {
        return adCardViewList;
    }
}
