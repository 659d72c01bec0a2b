// Stand-in for the maker's bottomdialog library: a view picking a date (and, in DATE_TIME mode, a
// time of day) built on the platform's DatePicker and TimePicker. Usable from XML.
package com.loopeer.bottomdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

public class DateTimeView extends LinearLayout {

    public static final int DATE = 0;
    public static final int DATE_TIME = 1;

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Calendar current = Calendar.getInstance();
    private OnDateTimeChangedListener listener;

    public DateTimeView(Context context) {
        this(context, null);
    }

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(GONE);
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(timePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showCurrent();
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            current.set(Calendar.HOUR_OF_DAY, hourOfDay);
            current.set(Calendar.MINUTE, minute);
            notifyChanged();
        });
    }

    public Calendar getCurrentDate() {
        // The picker's own day counts: it may have moved it into the min/max range.
        Calendar calendar = (Calendar) current.clone();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar;
    }

    public void setCurrentDate(Calendar calendar) {
        current.setTimeInMillis(calendar.getTimeInMillis());
        showCurrent();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    /** 0 leaves the earliest date open. */
    public void setMinDate(long minDate) {
        if (minDate != 0) {
            datePicker.setMinDate(minDate);
        }
    }

    /** 0 leaves the latest date open. */
    public void setMaxDate(long maxDate) {
        if (maxDate != 0) {
            datePicker.setMaxDate(maxDate);
        }
    }

    /** DATE picks a day; DATE_TIME also picks the hour and minute. */
    public void setDateTimeMode(int mode) {
        timePicker.setVisibility(mode == DATE_TIME ? VISIBLE : GONE);
    }

    private void showCurrent() {
        datePicker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> {
                    current.set(year, monthOfYear, dayOfMonth);
                    notifyChanged();
                });
        timePicker.setHour(current.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(current.get(Calendar.MINUTE));
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onDateTimeChanged(getCurrentDate());
        }
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(Calendar calendar);
    }
}
