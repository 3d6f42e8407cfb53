/*
 * Binds the shared text card to prayers of the day. The card shows BirBilgiType.DUA from the
 * service, redraws when BIR_DUA_RECIEVED arrives, and uses the prayer title.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EventListener;

/**
 * The prayer of the day.
 */
public class BirDuaCardView extends BaseBirBilgiCardView {

    public BirDuaCardView(Context context, EventListener<Integer> scrollEventListener) {
        super(context, scrollEventListener);
    }

    @Override
    protected BirBilgiType getBilgiType() {
        return BirBilgiType.DUA;
    }

    @Override
    protected ActivityEventType getRecievedEventType() {
        return ActivityEventType.BIR_DUA_RECIEVED;
    }

    @Override
    protected int getTitleKey() {
        return R.string.dash_board_bir_dua_title;
    }

    /**
     * EventController keeps one listener per type, so the most recently created prayer card is the
     * only one that receives BIR_DUA_RECIEVED.
     */
    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_BIRDUACARDVIEW;
    }
}
