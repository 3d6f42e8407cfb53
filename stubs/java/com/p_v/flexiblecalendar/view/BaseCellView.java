/*
 * Stand-in for the flexible calendar library's BaseCellView (the library is not served here);
 * written for this app, not the real library.
 */
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A calendar cell: the day's text with one coloured dot per event below it.
 */
public class BaseCellView extends TextView {

    public static final int REGULAR = 0;
    public static final int TODAY = 1;
    public static final int SELECTED = 2;
    public static final int SELECTED_TODAY = 3;
    public static final int OUTSIDE_MONTH = 5;

    private final List<CalendarEvent> events = new ArrayList<>();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setEvents(List<? extends CalendarEvent> events) {
        this.events.clear();
        if (events != null) {
            this.events.addAll(events);
        }
        invalidate();
    }

    public List<CalendarEvent> getEvents() {
        return events;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (events.isEmpty()) {
            return;
        }
        float radius = 2.5f * getResources().getDisplayMetrics().density;
        float step = radius * 3;
        float x = (getWidth() - step * (events.size() - 1)) / 2f;
        float y = getHeight() - radius * 2;
        for (CalendarEvent event : events) {
            markPaint.setColor(getResources().getColor(event.getColor()));
            canvas.drawCircle(x, y, radius, markPaint);
            x += step;
        }
    }
}
