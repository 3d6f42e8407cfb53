/*
 * Lists special days, one row per entry, showing the date, its short day name and an explanation
 * text. Each entry's date is held as a string, so getView parses it with the shared special-day
 * format and then formats it twice for display. Text views are cached in a ViewHolder tag for
 * recycled rows.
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
import com.briririx.namaz.dto.OzelGunDTO;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;

import java.util.Date;
import java.util.List;

public class OzelGunAdapter extends ArrayAdapter<OzelGunDTO> {

    public OzelGunAdapter(Context context, List<OzelGunDTO> ozelGunDTOList) {
        super(context, R.layout.activity_ozel_gun_list, ozelGunDTOList);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        OzelGunDTO ozelGunDTO = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ozel_gun_list_row, parent, false);
            viewHolder.ozelgunDay = (TextView) convertView.findViewById(R.id.ozelgunDay);
            viewHolder.ozelgunDayName = (TextView) convertView.findViewById(R.id.ozelgunDayName);
            viewHolder.ozelgunExplanation = (TextView) convertView.findViewById(R.id.ozelGunExplanation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Parsing happens on every bind; both labels below format this single Date, so the
        // month-day text and the day name always describe the same day.
        Date date = DateUtil.getDate(getContext(), ozelGunDTO.getDate(), Constants.OZEL_GUN_DATE_FORMAT);
        viewHolder.ozelgunDay.setText(DateUtil.getMonthDateFormat(getContext()).format(date));
        viewHolder.ozelgunDayName.setText(DateUtil.getDayNameFormatShort(getContext()).format(date));
        viewHolder.ozelgunExplanation.setText(ozelGunDTO.getExplanation());
        return convertView;
    }

    private static class ViewHolder {
        TextView ozelgunDay;
        TextView ozelgunDayName;
        TextView ozelgunExplanation;
    }
}
