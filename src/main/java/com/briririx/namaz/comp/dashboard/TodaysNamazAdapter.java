/*
 * Shows today's namazs as ListView rows, each with the namaz type's name and a strip of columns
 * for its components. The constructor sorts the given array in place by the order of each namaz's
 * type, and getView reads rows from that same array. getView inflates a row only when none is
 * passed in, and caches its two views in a NamazHolder kept as the row's tag. On every call it
 * empties the strip and rebuilds it through addNamazCompInfos, which adds one column per component
 * whose durum is not NOT_INCLUDED.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.Namaz;
import com.briririx.namaz.modal.namaz.NamazCompInfo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class TodaysNamazAdapter extends ArrayAdapter<Namaz> {

	private Context context;
	private BaseNamaz[] data = null;
	/**
	 * Filled only when a new row is inflated, keyed by the namaz at that position.
	 */
	private HashMap<Namaz, NamazHolder> namazNamazHolderMap = new HashMap<Namaz, NamazHolder>();
	private static final int layoutResourceId = R.layout.dash_board_todays_summary_namaz_row;

	public TodaysNamazAdapter(Context context, BaseNamaz[] data) {
		super(context, layoutResourceId, data);
		this.context = context;
		// Sorted after super() has received the array, and getView indexes this same array, so
		// positions follow type order: types with order 3, 1, 2 come out as 1, 2, 3.
		Arrays.sort(data, new Comparator<BaseNamaz>() {
			@Override
			public int compare(BaseNamaz lhs, BaseNamaz rhs) {
				return lhs.getNamazType().getOrder() > rhs.getNamazType()
						.getOrder() ? 1 : -1;
			}
		});
		this.data = data;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// Reads the sorted array directly, so position 0 is the namaz whose type has the lowest
		// order.
		BaseNamaz namaz = data[position];
		NamazHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(context);

		if (row == null) {
			row = inflater
					.inflate(R.layout.dash_board_todays_summary_namaz_row,
							parent, false);
			holder = new NamazHolder();

			holder.namazCompInfoLayout = (LinearLayout) row
					.findViewById(R.id.dash_board_namazCompInfoLayout);
			holder.namazTypeText = (TextView) row.findViewById(R.id.namazTypeText);

			row.setTag(holder);
			namazNamazHolderMap.put(namaz, holder);
		} else {
			holder = (NamazHolder) row.getTag();
		}

		// The layout is emptied first, so later getView calls for a row don't append the same
		// components again and a recycled row shows this namaz's components.
		holder.namazCompInfoLayout.removeAllViews();
		addNamazCompInfos(namaz, inflater, parent,
				holder.namazCompInfoLayout);

		// abbreviate with width 30 cuts a longer name to 27 characters plus "...".
		holder.namazTypeText.setText(StringUtils.abbreviate(getContext().getResources().getString(namaz.getNamazType().getMsgKey()), 30));
		return row;
	}

	// //////////////////// Add Namaz Comp Infos to View

	private void addNamazCompInfos(BaseNamaz baseNamaz,
			LayoutInflater inflater, ViewGroup parent,
			ViewGroup namazCompInfoLayout) {
		for (NamazCompInfo namazCompInfo : baseNamaz.getNamazComponents()) {
			// Components marked NOT_INCLUDED get no column, so a namaz whose components are all
			// excluded shows an empty strip.
			if (!namazCompInfo.getDurum().equals(NamazCompDurum.NOT_INCLUDED)) {
				addNamazCompInfosRoutine(inflater, parent, namazCompInfo,
						namazCompInfoLayout);
			}

		}
	}

	private void addNamazCompInfosRoutine(LayoutInflater inflater,
			ViewGroup parent, NamazCompInfo namazCompInfo,
			ViewGroup namazCompInfoLayout) {
		// The parent is passed only so the column gets matching layout params; attachToRoot is
		// false because the column is added to the strip below.
		LinearLayout namazLayout = (LinearLayout) inflater.inflate(
				R.layout.dash_board_namaz_comp_info_column, parent, false);

		TextView namazCompShortCodeText = (TextView) namazLayout
				.findViewById(R.id.namazDurumText);
		ImageView doneImageView = (ImageView) namazLayout
				.findViewById(R.id.doneAllImage);
		ImageView missedImageView = (ImageView) namazLayout
				.findViewById(R.id.missedImage);
		ImageView waitingImageView = (ImageView) namazLayout
				.findViewById(R.id.waitingImage);

		namazCompShortCodeText.setText(getContext().getResources().getString(
				namazCompInfo.getNameResourceKey()));

		// Each column is freshly inflated, so only the icon for the current durum is made visible.
		// Any other durum reaches default and leaves every icon as the layout inflates it.
		switch (namazCompInfo.getDurum()) {
		case WAITING:
			waitingImageView.setVisibility(View.VISIBLE);
			break;
		case DONE:
			doneImageView.setVisibility(View.VISIBLE);
			break;
		case MISSED:
			missedImageView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		namazCompInfoLayout.addView(namazLayout);
	}

	// //////////////////// Add Namaz Comp Infos to View DONE

	// //////////////////// Helper Classes

	private static class NamazHolder {
		/**
		 * Strip that receives one inflated column per shown component.
		 */
		LinearLayout namazCompInfoLayout;
		TextView namazTypeText;
	}

}
