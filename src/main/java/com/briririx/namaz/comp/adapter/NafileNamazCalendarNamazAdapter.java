/*
 * Binds each NafileNamaz to a row showing its type name and rekat count, plus delete and edit
 * areas that hand that namaz back through the two listeners the caller supplies. Rows follow the
 * view-holder pattern: a new row is inflated once and its views are cached in a holder stored as
 * the row's tag. Recycled rows reuse that holder, and only the texts and click listeners are
 * rebound for the current position.
 */
package com.briririx.namaz.comp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.modal.namaz.NafileNamaz;
import com.briririx.namaz.util.EventListener;

import org.apache.commons.lang3.StringUtils;

public class NafileNamazCalendarNamazAdapter extends ArrayAdapter<NafileNamaz> {

    private static final int layoutResourceId = R.layout.nafile_namaz_calendar_namaz_row;

    private Context context;
    /**
     * Indexed directly in getView; the same array goes to the superclass, so the row count follows
     * its length.
     */
    private NafileNamaz[] data = null;
    private EventListener<NafileNamaz> namazDeleteClickEventListener;
    private EventListener<NafileNamaz> namazEditClickEventListener;

    public NafileNamazCalendarNamazAdapter(Context context, NafileNamaz[] data,
                                           EventListener<NafileNamaz> namazDeleteClickEventListener,
                                           EventListener<NafileNamaz> namazEditClickEventListener) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        this.namazDeleteClickEventListener = namazDeleteClickEventListener;
        this.namazEditClickEventListener = namazEditClickEventListener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        NamazHolder holder = null;
        // Final so the click listeners below capture the namaz for this position.
        final NafileNamaz namaz = data[position];

        LayoutInflater inflater = LayoutInflater.from(context);

        if (row == null) {

            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new NamazHolder();

            holder.namazNameText = (TextView) row.findViewById(
                    R.id.namazCalendarNamazNameText);

            holder.namazRekatText = (TextView) row.findViewById(
                    R.id.namazCalendarRekatText);

            holder.namazDeleteLayout = (RelativeLayout) row.findViewById(
                    R.id.nafileNamazDeleteLayout);

            holder.namazEditLayout = (RelativeLayout) row.findViewById(
                    R.id.nafileNamazEditLayout);

            row.setTag(holder);

        } else {
            holder = (NamazHolder) row.getTag();
        }

        // abbreviate keeps text of up to 20 characters as is; a 25-character name becomes its
        // first 17 characters plus "...".
        holder.namazNameText.setText(
                StringUtils.abbreviate(getContext().getResources().
                    getString(namaz.getNamazType().getMsgKey()),
                        20));

        // 4 is the smallest width abbreviate accepts; a rekat of 12345 shows as "1...". getRekat
        // must not be null here.
        holder.namazRekatText.setText(
                StringUtils.abbreviate(namaz.getRekat().toString(), 4));

        // New listeners are attached on every bind, so a recycled row reports the namaz it now
        // shows; both listeners must be non-null or a tap throws.
        View.OnClickListener onNamazSilClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                namazDeleteClickEventListener.callBack(namaz);
            }
        };

        View.OnClickListener onNamazEditClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                namazEditClickEventListener.callBack(namaz);
            }
        };

        holder.namazDeleteLayout.setOnClickListener(onNamazSilClick);
        holder.namazEditLayout.setOnClickListener(onNamazEditClick);

        return row;
    }

    /**
     * Caches the row's views so recycled rows skip the findViewById lookups.
     */
    private static class NamazHolder {
        TextView namazNameText;
        TextView namazRekatText;

        RelativeLayout namazDeleteLayout;
        RelativeLayout namazEditLayout;
    }
}
