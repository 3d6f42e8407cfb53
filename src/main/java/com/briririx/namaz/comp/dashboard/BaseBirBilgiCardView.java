/*
 * Ties a dashboard card to BirHadisAyetDuaService and EventController. initCreate runs from the
 * BaseCardView constructor; it registers for the subclass's event, gets the service, and sets the
 * title and tap handling. displayItem remembers the holder, shows the stored text at once, then
 * asks the service for an update. When the update event arrives, onEvent redraws on the UI thread
 * through the hosting Activity.
 */
package com.briririx.namaz.comp.dashboard;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.service.BirHadisAyetDuaService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.EventListener;

/**
 * Card showing the text and footer of the current entry of getBilgiType. Showing it asks the
 * service for a due refresh, and the card redraws when getRecievedEventType arrives. A tap scrolls
 * the dashboard to the card.
 */
public abstract class BaseBirBilgiCardView extends BaseCardView implements ActivityEventListener {

    /**
     * This is assigned only after super returns, which is after initCreate has run. It is read
     * only inside the click handler, so it is set by the time a tap happens.
     */
    private EventListener<Integer> scrollEventListener;
    private BirHadisAyetDuaService birHadisAyetDuaService;
    /**
     * Null until the first displayItem, so a tap before that does nothing.
     */
    private RecyclerView.ViewHolder holder;

    public BaseBirBilgiCardView(Context context, EventListener<Integer> scrollEventListener) {
        super(context);
        this.scrollEventListener = scrollEventListener;
    }

    @Override
    protected void initCreate() {
        // Subclasses return constants here, so registering works even though their own fields are
        // not yet set while the constructor runs.
        registerEvents();
        birHadisAyetDuaService = PersistencyContext.getBirHadisAyetDuaService(getContext());
        ((TextView) findViewById(R.id.birBilgiTitleText)).setText(getTitleKey());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is not currently bound to an adapter position, so
                // no scroll is requested.
                if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    scrollEventListener.callBack(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void displayItem(RecyclerView.ViewHolder holder) {
        this.holder = holder;
        // The stored text is shown first. updateIfDue may then lead to a received event, which
        // makes onEvent call populate again with the new text.
        populate();
        birHadisAyetDuaService.updateIfDue(getBilgiType());
    }

    private void populate() {
        ((TextView) findViewById(R.id.birBilgiText)).setText(birHadisAyetDuaService.getText(getBilgiType()));
        ((TextView) findViewById(R.id.birBilgiFooterText)).setText(birHadisAyetDuaService.getFooter(getBilgiType()));
    }

    @Override
    public void registerEvents() {
        EventController.register(getRecievedEventType(), this);
    }

    @Override
    public void onEvent(ActivityEventType eventType, Object eventData) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                populate();
            }
        });
    }

    @Override
    protected int getFrameLayoutId() {
        return R.id.dash_board_bir_bilgi_fl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dash_board_bir_bilgi_layout;
    }

    @Override
    protected Double getScreenRatio() {
        // WRAP_CONTENT makes generateView leave the frame wrapping its text rather than taking a
        // share of the screen.
        return DashBoardUtil.WRAP_CONTENT;
    }

    protected abstract BirBilgiType getBilgiType();

    protected abstract ActivityEventType getRecievedEventType();

    protected abstract int getTitleKey();
}
