/*
 * Card showing today's durum for five fixed slots: sabah, ogle, ikindi, aksam and yatsi.
 * displayItem stores the RecyclerView holder and fills every slot from today's NamazDay.
 * initCreate registers the card for three event types. onEvent takes the date from the event's
 * payload and, when that date is today, refills the slots on the activity's UI thread. Filling
 * reads both the service set in initCreate and the holder set in displayItem, so both must be set
 * before any refresh.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.ColorUtil;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TodaysNamazSummaryCardView extends BaseCardView implements ActivityEventListener {

	/* Namaz details */
	private LinearLayout namazDetailsColumnsLayout;
	private NamazDayService namazDayService;
	/**
	 * getScreenRatio also falls back to WRAP_CONTENT if this is ever null.
	 */
	private Double screenRatio = DashBoardUtil.WRAP_CONTENT;
	/**
	 * Used only to post refreshes onto its UI thread.
	 */
	private DashBoardActivity dashBoardActivity;

	public TodaysNamazSummaryCardView(Context context, int toolBarHeight, DashBoardActivity dashBoardActivity) {
		super(context, toolBarHeight);
		this.dashBoardActivity = dashBoardActivity;
	}

	@Override
	protected void initCreate() {
		registerEvents();
		namazDayService = PersistencyContext.getNamazDayService(getContext());
	}

	@Override
	public void displayItem(RecyclerView.ViewHolder holder) {
		// The holder must be a DashBoardTodaysSummaryViewHolder, or this cast throws
		// ClassCastException.
		this.holder = (DashBoardTodaysSummaryViewHolder) holder;
		populateNamazValues();
	}

	/**
	 * Looks up the ten slot views once, in the constructor, so each refresh only sets their
	 * content.
	 */
	public static class DashBoardTodaysSummaryViewHolder extends RecyclerView.ViewHolder {

		TextView sabahNamazDurumText;
		ImageView sabahNamazDurumImageView;
		TextView ogleNamazDurumText;
		ImageView ogleNamazDurumImageView;
		TextView ikindiNamazDurumText;
		ImageView ikindiNamazDurumImageView;
		TextView aksamNamazDurumText;
		ImageView aksamNamazDurumImageView;
		TextView yatsiNamazDurumText;
		ImageView yatsiNamazDurumImageView;

		public DashBoardTodaysSummaryViewHolder(View itemView) {
			super(itemView);
			sabahNamazDurumText = (TextView) itemView.findViewById(R.id.sabahNamazDurumText);
			sabahNamazDurumImageView = (ImageView) itemView.findViewById(R.id.sabahNamazDurumImage);
			ogleNamazDurumText = (TextView) itemView.findViewById(R.id.ogleNamazDurumText);
			ogleNamazDurumImageView = (ImageView) itemView.findViewById(R.id.ogleNamazDurumImage);
			ikindiNamazDurumText = (TextView) itemView.findViewById(R.id.ikindiNamazDurumText);
			ikindiNamazDurumImageView = (ImageView) itemView.findViewById(R.id.ikindiNamazDurumImage);
			aksamNamazDurumText = (TextView) itemView.findViewById(R.id.aksamNamazDurumText);
			aksamNamazDurumImageView = (ImageView) itemView.findViewById(R.id.aksamNamazDurumImage);
			yatsiNamazDurumText = (TextView) itemView.findViewById(R.id.yatsiNamazDurumText);
			yatsiNamazDurumImageView = (ImageView) itemView.findViewById(R.id.yatsiNamazDurumImage);
		}
	}

	/**
	 * Set by displayItem and read by populateNamazValues, so displayItem must run before any
	 * event-driven refresh.
	 */
	DashBoardTodaysSummaryViewHolder holder;

	@Override
	public void registerEvents() {
		// Any of these three events can refresh the card. onEvent reads each payload by its event
		// type.
		EventController.register(ActivityEventType.NAMAZ_DURUM_CHANGE, this);
		EventController.register(ActivityEventType.NAMAZ_DAY_SAVE, this);
		EventController.register(ActivityEventType.NAMAZ_SAVE, this);
	}

	@Override
	public void onEvent(ActivityEventType eventType, Object eventData) {
		Date dateForCheck = null;
		switch (eventType) {
		case NAMAZ_DURUM_CHANGE:
			// NAMAZ_DURUM_CHANGE and NAMAZ_SAVE carry a BaseNamaz and NAMAZ_DAY_SAVE carries a
			// NamazDay. Any other payload type throws ClassCastException.
			BaseNamaz changedNamaz = (BaseNamaz) eventData;
			dateForCheck = changedNamaz.getNamazDate();
			break;
		case NAMAZ_DAY_SAVE:
			NamazDay namazDay = (NamazDay) eventData;
			dateForCheck = namazDay.getNamazDayDate();
			break;
		case NAMAZ_SAVE:
			BaseNamaz savedNamaz = (BaseNamaz) eventData;
			dateForCheck = savedNamaz.getNamazDate();
			break;
		default:
			break;
		}
		// Changes on other days are ignored. The refresh touches views, so it is posted to the
		// activity's UI thread instead of running in the caller.
		if (DateUtil.isDateInToday(dateForCheck)) {
			dashBoardActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TodaysNamazSummaryCardView.this.refreshViewData();
				}
			});
		}
	}

	@Override
	public String getListenerType() {
		return Constants.LISTENER_TYPE_TODAYSNAMAZSUMMARYCARDVIEW;
	}

	private void refreshViewData() {
		populateNamazValues();
	}

	@Override
	protected int getFrameLayoutId() {
		return R.id.dash_board_todays_namaz_summary_fl;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dash_board_todays_namaz_summary_layout;
	}

	@Override
	protected Double getScreenRatio() {
		return screenRatio == null ? DashBoardUtil.WRAP_CONTENT : screenRatio;
	}

	private void populateNamazValues() {
		// When no NamazDay is stored for today, nothing is updated and the slots keep their
		// previous content. Unlike the details card, no day is generated here.
		NamazDay namazDay = namazDayService.getNamazDayByDateWithNamazs(new Date());
		if (namazDay != null) {
			List<BaseNamaz> namazs = namazDay.getNamazs();
			// Sorts the day's own list in place. A slot is picked by type, not position, so the
			// order matters only when two namazs share a type; then the later one wins.
			Collections.sort(namazs, new Comparator<BaseNamaz>() {
				@Override
				public int compare(BaseNamaz lhs, BaseNamaz rhs) {
					return lhs.getNamazType().getOrder() > rhs.getNamazType().getOrder() ? 1 : -1;
				}
			});
			for (BaseNamaz namaz : namazs) {
				// Types outside these five are skipped, and a slot with no namaz of its type keeps
				// what it showed before.
				switch (namaz.getNamazType()) {
				case SABAH:
					populateNamazSlot(namaz, holder.sabahNamazDurumText, holder.sabahNamazDurumImageView);
					break;
				case OGLE:
					populateNamazSlot(namaz, holder.ogleNamazDurumText, holder.ogleNamazDurumImageView);
					break;
				case IKINDI:
					populateNamazSlot(namaz, holder.ikindiNamazDurumText, holder.ikindiNamazDurumImageView);
					break;
				case AKSAM:
					populateNamazSlot(namaz, holder.aksamNamazDurumText, holder.aksamNamazDurumImageView);
					break;
				case YATSI:
					populateNamazSlot(namaz, holder.yatsiNamazDurumText, holder.yatsiNamazDurumImageView);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Text and icon both come from the durum: the text is its short message cut to 30 characters,
	 * and the icon is its icon drawable. Both are tinted with its strong color.
	 */
	private void populateNamazSlot(BaseNamaz namaz, TextView namazDurumText, ImageView namazDurumImage) {
		namazDurumText.setText(StringUtils.abbreviate(getContext().getResources()
				.getString(namaz.getNamazDurum().getShortMsgKey()), 30));
		namazDurumImage.setImageDrawable(getContext().getResources().getDrawable(namaz.getNamazDurum().getIconKey()));
		// getNamazColor returns the color value itself, which is applied both as the text color
		// and as the icon's color filter.
		int colorId = ColorUtil.getNamazColor(getContext(), namaz.getNamazDurum().getStrongColorKey());
		namazDurumText.setTextColor(colorId);
		namazDurumImage.setColorFilter(colorId);
	}

}
