// Stand-in for the ad service's banner: the ad service is not rebuilt, a plain placeholder view shows in its place.
package com.briririx.namaz.comp.dashboard.ad;

import android.content.Context;
import android.view.View;

import com.briririx.namaz.comp.dashboard.BaseCardView;

/**
 * A card holding an ad banner. Stand-in: the ad service is not rebuilt here, so the banner is a
 * plain placeholder view (getAdUnitIDKey) that shows while isAdOn is true.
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

    /**
     * The id of the banner's view in the card's layout.
     */
    protected abstract int getAdUnitIDKey();

    protected abstract Boolean isAdOn();
}
