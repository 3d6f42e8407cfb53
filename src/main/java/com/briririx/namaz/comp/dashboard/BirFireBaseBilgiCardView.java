/*
 * Sets up the FIRE_BASE info card by overriding the four hooks of BaseBirBilgiCardView: the info
 * type, the event type that marks its content as received, the title string and the listener type
 * key. The constructor hands the context and scroll listener straight to the base class.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EventListener;

/**
 * The last news note, shown while its expiry lasts.
 */
public class BirFireBaseBilgiCardView extends BaseBirBilgiCardView {

    public BirFireBaseBilgiCardView(Context context, EventListener<Integer> scrollEventListener) {
        super(context, scrollEventListener);
    }

    @Override
    protected BirBilgiType getBilgiType() {
        return BirBilgiType.FIRE_BASE;
    }

    @Override
    protected ActivityEventType getRecievedEventType() {
        return ActivityEventType.BIR_FIRE_BASE_BILGI_RECIEVED;
    }

    @Override
    protected int getTitleKey() {
        return R.string.dash_board_bir_fire_base_title;
    }

    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_BIRFIRE_BASECARDVIEW;
    }
}
