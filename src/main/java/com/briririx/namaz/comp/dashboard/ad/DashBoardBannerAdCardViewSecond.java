// Stand-in for the ad service's banner: the ad service is not rebuilt, a plain placeholder view shows in its place.
package com.briririx.namaz.comp.dashboard.ad;

import android.content.Context;

import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;

/**
 * Stand-in banner card: a placeholder in place of the ad service's banner, shown while isAdOn.
 */
public class DashBoardBannerAdCardViewSecond extends BaseAdCardView {

    public DashBoardBannerAdCardViewSecond(Context context) {
        super(context);
    }

    @Override
    protected Boolean isAdOn() {
        return SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DASHBOARD_SECOND_BANNER_ON, Constants.DEFAULT_DASH_BOARD_SECOND_BANNER_ON);
    }
}
