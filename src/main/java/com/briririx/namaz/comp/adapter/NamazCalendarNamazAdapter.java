/*
 * Binds each prayer entry of a calendar day to a row showing its name, time and status, tinted
 * with the status colour. The constructor sorts the given array in place with the namaz comparator
 * before storing it, and getView reads rows from that stored array, so list positions follow the
 * sorted order. Tapping a row's status area moves that prayer to its next status, using the
 * kaza-only sequence on the ONLY_KAZA tab and the full sequence otherwise. It then hands the
 * changed object to the click listener supplied by the caller.
 */
package com.briririx.namaz.comp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.NamazCalendarActivity;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.Namaz;
import com.briririx.namaz.util.ColorUtil;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.EventListener;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class NamazCalendarNamazAdapter extends ArrayAdapter<Namaz> {
    /**
     * Used both for the super constructor and for inflating rows in getView, so both refer to the
     * same row layout.
     */
    private static final int layoutResourceId = R.layout.namaz_calendar_namaz_row;
    private Context context;
    private BaseNamaz[] data = null;
    private EventListener<BaseNamaz> namazDurumClickEventListener;
    /**
     * Selects which status sequence taps follow; the ALL default is always replaced by the
     * constructor's argument.
     */
    private NamazCalendarActivity.CalendarTabEnum calendarTabEnum = NamazCalendarActivity.CalendarTabEnum.ALL;

    public NamazCalendarNamazAdapter(Context context, BaseNamaz[] data, EventListener<BaseNamaz> namazDurumClickEventListener, NamazCalendarActivity.CalendarTabEnum calendarTabEnum) {
        super(context, layoutResourceId, data);
        this.context = context;
        // Sorting reorders the caller's array itself; since getView indexes this array by
        // position, rows appear in comparator order rather than in the order given.
        Arrays.sort(data, EntityFactory.getNamazComparator());
        this.data = data;
        this.namazDurumClickEventListener = namazDurumClickEventListener;
        this.calendarTabEnum = calendarTabEnum;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        NamazHolder holder = null;

        final BaseNamaz namaz = data[position];
        LayoutInflater inflater = LayoutInflater.from(context);

        // A row is inflated and its child views looked up only when no recycled row is offered;
        // the holder kept as tag lets reused rows skip findViewById.
        if (row == null) {
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new NamazHolder();

            holder.namazNameText = (TextView) row.findViewById(R.id.namazCalendarNamazNameText);
            holder.namazTimeText = (TextView) row.findViewById(R.id.namazCalendarNamazTimeText);
            holder.namazDurumImage = (ImageView) row.findViewById(R.id.namazCalendarnamazDurumImage);
            holder.namazCalendarChangeDurum = (ImageView) row.findViewById(R.id.namazCalendarChangeDurum);
            holder.namazDurumText = (TextView) row.findViewById(R.id.namazCalendarNamazDurumText);
            holder.namazCalendarNamazDurumLayout = (RelativeLayout) row.findViewById(R.id.namazCalendarNamazDurumLayout);
            row.setTag(holder);
        } else {
            holder = (NamazHolder) row.getTag();
        }

        // Name and status labels are cut by StringUtils.abbreviate to at most 30 characters,
        // ending in "..." when longer.
        holder.namazNameText.setText(StringUtils.abbreviate(getContext().getResources().getString(namaz.getNamazType().getMsgKey()), 30));
        holder.namazTimeText.setText(DateUtil.getTimeFormat(getContext()).format(namaz.getNamazDate()));
        holder.namazDurumText.setText(StringUtils.abbreviate(getContext().getResources().getString(namaz.getNamazDurum().getMsgKey()), 30));
        holder.namazDurumImage.setImageDrawable(getContext().getResources().getDrawable(namaz.getNamazDurum().getIconKey()));

        final int colorId = ColorUtil.getNamazColor(getContext(), namaz.getNamazDurum().getStrongColorKey());
        // The change icon is tinted with the colour of the status a tap would lead to, computed as
        // the click handler below does.
        final int nextColorId = ColorUtil.getNamazColor(getContext(), (NamazCalendarActivity.CalendarTabEnum.ONLY_KAZA.equals(calendarTabEnum)
                ? namaz.getNamazDurum().getNextNamazOnlyKaza(namaz.getNamazExpirationDate())
                : namaz.getNamazDurum().getNextNamazDurum(namaz.getNamazExpirationDate())).getStrongColorKey());

        holder.namazDurumText.setTextColor(colorId);
        holder.namazDurumImage.setColorFilter(colorId);
        holder.namazCalendarChangeDurum.setColorFilter(nextColorId);

        // A fresh listener is built on every bind and replaces any earlier one, so a recycled row
        // acts on the namaz now at its position rather than the one it showed before.
        View.OnClickListener onNamazCompIconClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NamazDurum nextNamazDurum;
                if (NamazCalendarActivity.CalendarTabEnum.ONLY_KAZA.equals(calendarTabEnum)) {
                    nextNamazDurum = namaz.getNamazDurum().getNextNamazOnlyKaza(namaz.getNamazExpirationDate());
                } else {
                    nextNamazDurum = namaz.getNamazDurum().getNextNamazDurum(namaz.getNamazExpirationDate());
                }
                // The status changes on the shared object before the callback runs; this method
                // does not rebind the row, so the new status, icon and colours appear only when
                // the list is drawn again.
                namaz.setNamazDurum(nextNamazDurum);
                namazDurumClickEventListener.callBack(namaz);
            }
        };

        holder.namazCalendarNamazDurumLayout.setOnClickListener(onNamazCompIconClick);

        return row;
    }

    private static class NamazHolder {
        TextView namazNameText;
        TextView namazTimeText;
        ImageView namazDurumImage;
        ImageView namazCalendarChangeDurum;
        TextView namazDurumText;
        RelativeLayout namazCalendarNamazDurumLayout;
    }
}
