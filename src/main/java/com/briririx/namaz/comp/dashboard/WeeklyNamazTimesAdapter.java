/*
 * Turns a list of NamazTime entries into list rows, one per entry in list order. Each row shows a
 * day title built by DateUtil and that day's six times as stored text.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.util.DateUtil;

import java.util.List;

/**
 * Adapter with one row per coming day: the day title and its six times.
 */
public class WeeklyNamazTimesAdapter extends ArrayAdapter<NamazTime> {

    /**
     * The same row layout is handed to ArrayAdapter in the constructor and inflated in getView.
     */
    private static final int layoutResourceId = R.layout.dash_board_weekly_namaz_times_row;

    public WeeklyNamazTimesAdapter(Context context, List<NamazTime> namazTimes) {
        super(context, layoutResourceId, namazTimes);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused as it is, because every text field is overwritten below; only a
        // missing row is inflated, with attachToRoot false because the list attaches it itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        NamazTime namazTime = getItem(position);
        ((TextView) row.findViewById(R.id.weeklyNamazDayName)).setText(DateUtil.getNamazDayTitle(getContext(), namazTime.getDay()));
        ((TextView) row.findViewById(R.id.sabahTime)).setText(namazTime.getImsak());
        ((TextView) row.findViewById(R.id.gunesTime)).setText(namazTime.getGunes());
        ((TextView) row.findViewById(R.id.ogleTime)).setText(namazTime.getOgle());
        ((TextView) row.findViewById(R.id.ikindiTime)).setText(namazTime.getIkindi());
        ((TextView) row.findViewById(R.id.aksamTime)).setText(namazTime.getAksam());
        ((TextView) row.findViewById(R.id.yatsiTime)).setText(namazTime.getYatsi());
        return row;
    }
}
