/*
 * Card taking a third of the screen, raised to elevation 20, whose binding writes a fixed title
 * and a fixed time into two text views. initCreate does nothing.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briririx.namaz.R;

public class TodaysNamazTimesCardView extends BaseCardView {

	public TodaysNamazTimesCardView(Context context) {
		super(context);
	}

	@Override
	protected void initCreate() {

	}

	/**
	 * Both views are looked up on this card at each bind, and the holder argument is not used. The
	 * card therefore shows the same literal text on every bind.
	 */
	@Override
	public void displayItem(RecyclerView.ViewHolder holder) {
		((TextView) this.findViewById(R.id.yatsiNamazDurumText)).setText("Todays Namaz Times");
		((TextView) this.findViewById(R.id.yatsiNamazTimeText)).setText("18:02");

	}

	@Override
	protected int getFrameLayoutId() {
		return R.id.dash_board_todays_namaz_times_fl;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dash_board_todays_namaz_times_layout;
	}

	@Override
	protected Double getScreenRatio() {
		return DashBoardUtil.ONE_THIRD_SCREEN;
	}

	/**
	 * Overrides the base card's default elevation.
	 */
	@Override
	protected int getDefaultCardElevation() {
		return 20;
	}

}
