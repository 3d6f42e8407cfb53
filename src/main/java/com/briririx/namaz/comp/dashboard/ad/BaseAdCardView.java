// Stand-in for the ad service's banner: the ad service is not rebuilt, a plain placeholder view shows in its place.
package com.briririx.namaz.comp.dashboard.ad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.dashboard.BaseCardView;
import com.briririx.namaz.comp.dashboard.DashBoardUtil;

/**
 * A card holding an ad banner. Stand-in: the ad service is not rebuilt here, so the banner is a
 * plain placeholder view (getAdUnitIDKey) that shows while isAdOn is true. By default the card is
 * the plain banner card; the main card overrides its layout.
 */
public abstract class BaseAdCardView extends BaseCardView {

    public BaseAdCardView(Context context) {
        super(context);
    }

    public BaseAdCardView(Context context, int toolBarHeight) {
        super(context, toolBarHeight);
    }

    @Override
    protected void initCreate() {
        findViewById(getAdUnitIDKey()).setVisibility(isAdOn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayItem(RecyclerView.ViewHolder holder) {
    }

    /**
     * The id of the banner's view in the card's layout.
     */
    protected int getAdUnitIDKey() {
        return R.id.dashBoardBannerAdview;
    }

    protected abstract Boolean isAdOn();

    @Override
    protected int getFrameLayoutId() {
        return R.id.dash_board_banner_ad_fl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dash_board_banner_ad_layout;
    }

    @Override
    protected Double getScreenRatio() {
        return DashBoardUtil.WRAP_CONTENT;
    }
}
