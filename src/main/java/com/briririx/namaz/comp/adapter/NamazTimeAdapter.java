/*
 * Shows a month of prayer times as a list, one row per day, with the day's date and its six time
 * strings. Rows are inflated from monthly_namaz_time_row in getView, which overrides the default
 * row building of ArrayAdapter. Their text views are cached in a ViewHolder tag so recycled rows
 * skip the lookups.
 */
package com.briririx.namaz.comp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.modal.NamazTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NamazTimeAdapter extends ArrayAdapter<NamazTime> {

    public NamazTimeAdapter(Context context, ArrayList<NamazTime> prayTimes) {
        super(context, R.layout.activity_namaz_time_monthly_list, prayTimes);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        NamazTime namazTime = getItem(position);
        ViewHolder viewHolder;
        // Only a newly inflated row needs its views looked up; a recycled row already carries its
        // holder as tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.monthly_namaz_time_row, parent, false);
            viewHolder.day = (TextView) convertView.findViewById(R.id.prayTimeDay);
            viewHolder.imsak = (TextView) convertView.findViewById(R.id.imsakTime);
            viewHolder.gunes = (TextView) convertView.findViewById(R.id.gunesTime);
            viewHolder.ogle = (TextView) convertView.findViewById(R.id.ogleTime);
            viewHolder.ikindi = (TextView) convertView.findViewById(R.id.ikindiTime);
            viewHolder.aksam = (TextView) convertView.findViewById(R.id.aksamTime);
            viewHolder.yatsi = (TextView) convertView.findViewById(R.id.yatsiTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Built on each bind with the device locale, so the day reads like "05 March" in English;
        // the times below are shown exactly as the strings NamazTime holds, with no formatting.
        DateFormat df = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        viewHolder.day.setText(df.format(namazTime.getDay()));
        viewHolder.imsak.setText(namazTime.getImsak());
        viewHolder.gunes.setText(namazTime.getGunes());
        viewHolder.ogle.setText(namazTime.getOgle());
        viewHolder.ikindi.setText(namazTime.getIkindi());
        viewHolder.aksam.setText(namazTime.getAksam());
        viewHolder.yatsi.setText(namazTime.getYatsi());
        return convertView;
    }

    private static class ViewHolder {
        TextView day;
        TextView imsak;
        TextView gunes;
        TextView ogle;
        TextView ikindi;
        TextView aksam;
        TextView yatsi;
    }
}
