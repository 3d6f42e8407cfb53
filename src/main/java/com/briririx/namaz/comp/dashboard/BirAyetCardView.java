/*
 * Binds the shared text card to verses. The card shows BirBilgiType.AYET from the service, redraws
 * when BIR_AYET_RECIEVED arrives, and uses the verse title.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EventListener;

/**
 * The verse of the day.
 */
public class BirAyetCardView extends BaseBirBilgiCardView {

    public BirAyetCardView(Context context, EventListener<Integer> scrollEventListener) {
        super(context, scrollEventListener);
    }

    @Override
    protected BirBilgiType getBilgiType() {
        return BirBilgiType.AYET;
    }

    @Override
    protected ActivityEventType getRecievedEventType() {
        return ActivityEventType.BIR_AYET_RECIEVED;
    }

    @Override
    protected int getTitleKey() {
        return R.string.dash_board_bir_ayet_title;
    }

    /**
     * A newer verse card registering under this type replaces the older one in EventController, so
     * only the latest verse card is redrawn.
     */
    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_BIRAYETCARDVIEW;
    }
}
