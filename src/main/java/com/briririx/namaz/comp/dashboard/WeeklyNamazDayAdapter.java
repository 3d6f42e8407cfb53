/*
 * Lists namaz days, one row per day, each holding a day title and five fixed slots for sabah,
 * ogle, ikindi, aksam and yatsi. getView inflates a row only when none is passed in and caches its
 * eleven views in a NamazDayHolder stored as the row's tag. It titles the row through DateUtil and
 * then calls addNamazsToLayout. That method sorts the day's namazs and sends each to its slot by
 * type, where populateNamazSlot sets the name, icon and tint.
 */
package com.briririx.namaz.comp.dashboard;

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

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WeeklyNamazDayAdapter extends ArrayAdapter<NamazDay> {

	Context context;
	private static final int layoutResourceId = R.layout.dash_board_weekly_namaz_day_row;

	/**
	 * The same list is handed to super, and getView reads rows from this reference.
	 */
	private List<NamazDay> namazDays;

	public WeeklyNamazDayAdapter(Context context, List<NamazDay> namazDays) {
		super(context, layoutResourceId, namazDays);
		this.namazDays = namazDays;
		this.context = context;
	}

	/**
	 * Only delegates to ArrayAdapter.getItem.
	 */
	@Override
	public NamazDay getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		NamazDayHolder holder = null;
		// A new row needs every view looked up. A recycled row reuses the holder from its tag.
		if (row == null) {
			row = inflater.inflate(R.layout.dash_board_weekly_namaz_day_row, parent, false);

			holder = new NamazDayHolder();

			holder.namazDayNameView = (TextView) row.findViewById(R.id.weeklyNamazDayName);
			holder.sabahNamazNameText = (TextView) row.findViewById(R.id.sabahNamazDurumText);
			holder.sabahNamazDurumImageView = (ImageView) row.findViewById(R.id.sabahNamazDurumImage);
			holder.ogleNamazNameText = (TextView) row.findViewById(R.id.ogleNamazDurumText);
			holder.ogleNamazDurumImageView = (ImageView) row.findViewById(R.id.ogleNamazDurumImage);
			holder.ikindiNamazNameText = (TextView) row.findViewById(R.id.ikindiNamazDurumText);
			holder.ikindiNamazDurumImageView = (ImageView) row.findViewById(R.id.ikindiNamazDurumImage);
			holder.aksamNamazNameText = (TextView) row.findViewById(R.id.aksamNamazDurumText);
			holder.aksamNamazDurumImageView = (ImageView) row.findViewById(R.id.aksamNamazDurumImage);
			holder.yatsiNamazNameText = (TextView) row.findViewById(R.id.yatsiNamazDurumText);
			holder.yatsiNamazDurumImageView = (ImageView) row.findViewById(R.id.yatsiNamazDurumImage);

			row.setTag(holder);
		} else
			holder = (NamazDayHolder) row.getTag();

		// A null day leaves the row untouched, so a recycled row keeps the previous day's title
		// and slots.
		NamazDay namazDay = namazDays.get(position);
		if (namazDay != null) {
			holder.namazDayNameView.setText(DateUtil.getNamazDayTitle(getContext(), namazDay.getNamazDayDate()));
			addNamazsToLayout(namazDay, holder);
		}

		return row;
	}

	private void addNamazsToLayout(NamazDay namazDay, NamazDayHolder holder) {
		List<BaseNamaz> namazs = namazDay.getNamazs();
		// Sorts the NamazDay's own list in place, so the day keeps this order after the row is
		// drawn.
		Collections.sort(namazs, new Comparator<BaseNamaz>() {
			@Override
			public int compare(BaseNamaz lhs, BaseNamaz rhs) {
				return lhs.getNamazType().getOrder() > rhs.getNamazType().getOrder() ? 1 : -1;
			}
		});

		// Each slot is written only when the day has a namaz of its type. A recycled row keeps a
		// slot's old content otherwise, and if two namazs share a type, the later one wins.
		for (BaseNamaz namaz : namazs) {
			switch (namaz.getNamazType()) {
			case SABAH:
				populateNamazSlot(namaz, holder.sabahNamazNameText, holder.sabahNamazDurumImageView);
				break;
			case OGLE:
				populateNamazSlot(namaz, holder.ogleNamazNameText, holder.ogleNamazDurumImageView);
				break;
			case IKINDI:
				populateNamazSlot(namaz, holder.ikindiNamazNameText, holder.ikindiNamazDurumImageView);
				break;
			case AKSAM:
				populateNamazSlot(namaz, holder.aksamNamazNameText, holder.aksamNamazDurumImageView);
				break;
			case YATSI:
				populateNamazSlot(namaz, holder.yatsiNamazNameText, holder.yatsiNamazDurumImageView);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Unlike the summary card, the text shows the namaz type's name rather than its durum, and
	 * only the icon is tinted, using the durum's regular color key instead of its strong one.
	 */
	private void populateNamazSlot(BaseNamaz namaz, TextView namazNameText, ImageView namazDurumImage) {
		namazNameText.setText(StringUtils.abbreviate(getContext().getResources()
				.getString(namaz.getNamazType().getMsgKey()), 30));
		namazDurumImage.setImageDrawable(getContext().getResources().getDrawable(namaz.getNamazDurum().getIconKey()));
		namazDurumImage.setColorFilter(ColorUtil.getNamazColor(getContext(), namaz.getNamazDurum().getColorKey()));
	}

	/**
	 * Views of one weekly row, looked up once at inflation.
	 */
	private static class NamazDayHolder {
		TextView namazDayNameView;
		TextView sabahNamazNameText;
		ImageView sabahNamazDurumImageView;
		TextView ogleNamazNameText;
		ImageView ogleNamazDurumImageView;
		TextView ikindiNamazNameText;
		ImageView ikindiNamazDurumImageView;
		TextView aksamNamazNameText;
		ImageView aksamNamazDurumImageView;
		TextView yatsiNamazNameText;
		ImageView yatsiNamazDurumImageView;
	}

}
