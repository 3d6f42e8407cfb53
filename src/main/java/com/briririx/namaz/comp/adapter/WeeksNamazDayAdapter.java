/*
 * Binds a list of NamazDay to rows that each hold a title and five status icons. getView recycles
 * rows through NamazDayHolder and sets the title from the day's date. It then walks the day's
 * prayers and routes each to its icon by prayer type. bindIcon takes the icon and tint from the
 * prayer's status and sets a click that passes that prayer's id to the listener.
 */
package com.briririx.namaz.comp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.util.ColorUtil;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.EventListener;

import java.util.List;

/**
 * One row per NamazDay: the day title and the five prayers' status icons. A tap on an icon reports
 * that prayer's id.
 */
public class WeeksNamazDayAdapter extends ArrayAdapter<NamazDay> {

    private static final int layoutResourceId = R.layout.weeks_namaz_day_row;

    private Context context;
    /**
     * The rows are read from this list by position in getView.
     */
    private List<NamazDay> namazDays;
    /**
     * Receives the id of the prayer whose icon was tapped.
     */
    private EventListener<Long> namazIconClickListener;

    public WeeksNamazDayAdapter(Context context, List<NamazDay> namazDays, EventListener<Long> namazIconClickListener) {
        super(context, layoutResourceId, namazDays);
        this.context = context;
        this.namazDays = namazDays;
        this.namazIconClickListener = namazIconClickListener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        NamazDayHolder holder;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new NamazDayHolder();
            holder.namazDayNameView = (TextView) row.findViewById(R.id.weeksNamazDayName);
            holder.sabahImage = (ImageView) row.findViewById(R.id.weeksSabahNamazImage);
            holder.ogleImage = (ImageView) row.findViewById(R.id.weeksOgleNamazImage);
            holder.ikindiImage = (ImageView) row.findViewById(R.id.weeksIkindiNamazImage);
            holder.aksamImage = (ImageView) row.findViewById(R.id.weeksAksamNamazImage);
            holder.yatsiImage = (ImageView) row.findViewById(R.id.weeksYatsiNamazImage);
            row.setTag(holder);
        } else {
            holder = (NamazDayHolder) row.getTag();
        }

        NamazDay namazDay = namazDays.get(position);
        // The title is built from the day's date through DateUtil, not from a stored name.
        holder.namazDayNameView.setText(DateUtil.getNamazDayTitle(getContext(), namazDay.getNamazDayDate()));
        // Each prayer goes to the icon slot for its type, so the order of prayers within the day
        // does not matter.
        for (BaseNamaz namaz : namazDay.getNamazs()) {
            switch (namaz.getNamazType()) {
                case SABAH:
                    bindIcon(namaz, holder.sabahImage);
                    break;
                case OGLE:
                    bindIcon(namaz, holder.ogleImage);
                    break;
                case IKINDI:
                    bindIcon(namaz, holder.ikindiImage);
                    break;
                case AKSAM:
                    bindIcon(namaz, holder.aksamImage);
                    break;
                case YATSI:
                    bindIcon(namaz, holder.yatsiImage);
                    break;
                // Prayer types other than the five shown have no icon and are skipped.
                default:
                    break;
            }
        }
        return row;
    }

    /**
     * The icon resource and its colour both come from the prayer's status, so a status change
     * alters both on the next bind.
     */
    private void bindIcon(final BaseNamaz namaz, ImageView imageView) {
        imageView.setImageDrawable(getContext().getResources().getDrawable(namaz.getNamazDurum().getIconKey()));
        imageView.setColorFilter(ColorUtil.getNamazColor(getContext(), namaz.getNamazDurum().getColorKey()));
        // The listener is set again on every bind, replacing the one from the row's earlier use.
        // The final parameter makes the click report the id of the prayer bound now.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                namazIconClickListener.callBack(namaz.getId());
            }
        });
    }

    /**
     * Caches the title and the five icons, one per prayer type, so recycled rows skip view
     * lookups.
     */
    private static class NamazDayHolder {
        TextView namazDayNameView;
        ImageView sabahImage;
        ImageView ogleImage;
        ImageView ikindiImage;
        ImageView aksamImage;
        ImageView yatsiImage;
    }
}
