/*
 * Card that lists today's namazs in a ListView through TodaysNamazAdapter and takes half the
 * screen. initCreate fetches the service and the list view before it calls createAdaptor, which
 * needs both.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.briririx.namaz.R;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;

import java.util.Date;
import java.util.List;

public class TodaysNamazDetailsCardView extends BaseCardView {
	private ListView listView;
	private NamazDayService namazDayService;

	public TodaysNamazDetailsCardView(Context context,
			int toolBarHeight) {
		super(context, toolBarHeight);
	}

	@Override
	protected void initCreate() {
		namazDayService = PersistencyContext.getNamazDayService(getContext());
		// Looked up from the root view, so the list must be present in the inflated card layout.
		listView = (ListView) this.getRootView().findViewById(
				R.id.dash_board_namaz_ListView);
		createAdaptor();
		this.refreshDrawableState();
	}

	/**
	 * The list is filled once in initCreate, so binding adds nothing here.
	 */
	@Override
	public void displayItem(RecyclerView.ViewHolder holder) {

	}

	@Override
	protected int getFrameLayoutId() {
		return R.id.dash_board_todays_namaz_details_fl;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dash_board_todays_namaz_details_layout;
	}

	@Override
	protected Double getScreenRatio() {
		return DashBoardUtil.HALF_SCREEN;
	}

	/**
	 * Each call builds a new adapter from a fresh read of today's NamazDay and replaces the list's
	 * adapter. The namaz list is copied into an array, and the adapter sorts that array rather
	 * than the day's list.
	 */
	public void createAdaptor() {
		NamazDay namazDay = namazDayService
				.getNamazDayByDateWithNamazs(new Date());
		// As on the main card, a day not stored yet is generated and read back.
		if (namazDay == null) {
			namazDayService.generateNamazDayAndNamazs(getContext(), new Date());
			namazDay = namazDayService.getNamazDayByDateWithNamazs(new Date());
		}
		List<BaseNamaz> namazList = namazDay.getNamazs();
		BaseNamaz[] namazArray = namazList.toArray(new BaseNamaz[namazList.size()]);
		TodaysNamazAdapter adapter = new TodaysNamazAdapter(getContext(),
				namazArray);
		listView.setAdapter(adapter);
	}

}
