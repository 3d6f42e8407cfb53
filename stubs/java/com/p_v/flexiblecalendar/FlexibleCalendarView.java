/*
 * Stand-in for the flexible calendar library's FlexibleCalendarView (the library is not served
 * here); written for this app from its callers, not the real library.
 */
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.CalendarEvent;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid: arrows to change the month, a weekday row and one cell per day, each day marked with
 * the events the EventDataProvider gives. Months are zero-based, as in java.util.Calendar.
 */
public class FlexibleCalendarView extends LinearLayout {

    public interface CalendarView {
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

        BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

        String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public interface EventDataProvider {
        List<CalendarEvent> getEventsForTheDay(int year, int month, int day);
    }

    public static class SelectedDateItem {
        private final int year;
        private final int month;
        private final int day;

        SelectedDateItem(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }

    private static final int SELECTED_COLOR = Color.rgb(179, 229, 252);

    private CalendarView calendarView;
    private OnMonthChangeListener onMonthChangeListener;
    private OnDateClickListener onDateClickListener;
    private EventDataProvider eventDataProvider;
    private SelectedDateItem selectedDateItem;
    private int displayYear;
    private int displayMonth;

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        displayYear = today.get(Calendar.YEAR);
        displayMonth = today.get(Calendar.MONTH);
        selectedDateItem = new SelectedDateItem(displayYear, displayMonth, today.get(Calendar.DAY_OF_MONTH));
        refresh();
    }

    public void setCalendarView(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public void setEventDataProvider(EventDataProvider eventDataProvider) {
        this.eventDataProvider = eventDataProvider;
    }

    public SelectedDateItem getSelectedDateItem() {
        return selectedDateItem;
    }

    /**
     * Rebuilds the shown month, asking the provider again for each day's events.
     */
    public void refresh() {
        removeAllViews();
        addView(createHeader());
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        LinearLayout weekdayRow = createRow();
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
            BaseCellView cell = calendarView != null ? calendarView.getWeekdayCellView(i, null, weekdayRow) : null;
            if (cell == null) {
                cell = new BaseCellView(getContext());
            }
            cell.setText(calendarView != null ? calendarView.getDayOfWeekDisplayValue(dayOfWeek, weekdays[dayOfWeek]) : weekdays[dayOfWeek]);
            weekdayRow.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekdayRow);

        Calendar day = Calendar.getInstance();
        int todayYear = day.get(Calendar.YEAR);
        int todayDayOfYear = day.get(Calendar.DAY_OF_YEAR);
        day.set(displayYear, displayMonth, 1);
        int offset = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int cellCount = (int) Math.ceil((offset + day.getActualMaximum(Calendar.DAY_OF_MONTH)) / 7.0) * 7;
        day.add(Calendar.DAY_OF_MONTH, -offset);
        int cellHeight = (int) (44 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int position = 0; position < cellCount; position++) {
            if (position % 7 == 0) {
                row = createRow();
                addView(row);
            }
            final int year = day.get(Calendar.YEAR);
            final int month = day.get(Calendar.MONTH);
            final int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            boolean inMonth = month == displayMonth;
            boolean today = year == todayYear && day.get(Calendar.DAY_OF_YEAR) == todayDayOfYear;
            boolean selected = year == selectedDateItem.getYear() && month == selectedDateItem.getMonth()
                    && dayOfMonth == selectedDateItem.getDay();
            int cellType = !inMonth ? BaseCellView.OUTSIDE_MONTH : selected && today ? BaseCellView.SELECTED_TODAY
                    : selected ? BaseCellView.SELECTED : today ? BaseCellView.TODAY : BaseCellView.REGULAR;
            // convertView is always null here and cells are built anew on each refresh, whereas
            // the library's grid adapter can pass a recycled cell.
            BaseCellView cell = calendarView != null ? calendarView.getCellView(position, null, row, cellType) : null;
            if (cell == null) {
                cell = new BaseCellView(getContext());
            }
            cell.setText(String.valueOf(dayOfMonth));
            if (inMonth) {
                if (selected) {
                    cell.setBackgroundColor(SELECTED_COLOR);
                }
                if (today) {
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                }
                cell.setEvents(eventDataProvider != null ? eventDataProvider.getEventsForTheDay(year, month, dayOfMonth) : null);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDate(year, month, dayOfMonth);
                    }
                });
            }
            row.addView(cell, new LayoutParams(0, cellHeight, 1f));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private View createHeader() {
        LinearLayout header = createRow();
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = createArrow("\u2039", -1);
        Calendar month = Calendar.getInstance();
        month.set(displayYear, displayMonth, 1);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(new SimpleDateFormat("MMMM yyyy").format(month.getTime()));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(createArrow("\u203A", 1));
        return header;
    }

    private TextView createArrow(String text, final int direction) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTextSize(24);
        arrow.setContentDescription(direction < 0 ? "previous month" : "next month");
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        arrow.setPadding(padding, 0, padding, 0);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(direction);
            }
        });
        return arrow;
    }

    /**
     * In this stub, months change only through the header arrows; the library's calendar also
     * moves between months by swiping its pager.
     */
    private void changeMonth(int direction) {
        Calendar month = Calendar.getInstance();
        month.set(displayYear, displayMonth, 1);
        month.add(Calendar.MONTH, direction);
        displayYear = month.get(Calendar.YEAR);
        displayMonth = month.get(Calendar.MONTH);
        refresh();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(displayYear, displayMonth, direction);
        }
    }

    private void selectDate(int year, int month, int day) {
        selectedDateItem = new SelectedDateItem(year, month, day);
        refresh();
        if (onDateClickListener != null) {
            onDateClickListener.onDateClick(year, month, day);
        }
    }
}
