/*
 * Builds a bottom-sheet date-time picker. Builder collects settings into a Params object, and
 * build creates a DateTimeDialog whose configure inflates the layout, wires the cancel and confirm
 * buttons, seeds the picker and applies limits, mode and listeners. Only the BottomSheetDialog is
 * handed back; the DateTimeDialog object stays reachable through the button listeners that capture
 * it. Confirm passes the picker's current date to the sure listener, if one is set, and then
 * dismisses.
 */
package com.loopeer.android.apps.gofly.ui.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.bottomdialog.DateTimeView;

import java.util.Calendar;

public class DateTimeDialog {

    DateTimeView dateTimeView;

    BottomSheetDialog dialog;

    private OnDateTimeSureListener sureListener;

    private void configure(Params params) {
        LayoutInflater inflater = LayoutInflater.from(params.context);
        dialog = new BottomSheetDialog(params.context);
        View root = inflater.inflate(R.layout.dialog_date_time, null, false);
        dialog.setContentView(root);

        dateTimeView = (DateTimeView) root.findViewById(R.id.view_date_time_picker);
        root.findViewById(R.id.btn_date_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.findViewById(R.id.btn_date_time_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sure listener, confirm only dismisses the dialog, the same as cancel.
                if (sureListener != null) {
                    sureListener.onSure(dateTimeView.getCurrentDate());
                }
                dialog.dismiss();
            }
        });

        // Params fields the Builder never set arrive as Java defaults: 0 for the times and mode,
        // null for the listeners. With no setTimeInMillis call, the picker therefore starts at
        // time 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(params.timeInMillis);
        dateTimeView.setCurrentDate(calendar);

        dateTimeView.setOnDateTimeChangedListener(params.changeListener);
        dateTimeView.setMinDate(params.minDate);
        dateTimeView.setMaxDate(params.maxDate);
        dateTimeView.setDateTimeMode(params.mode);
        // The listener is read only when confirm is clicked, so storing it after the buttons are
        // wired is enough.
        sureListener = params.sureListener;
    }

    public interface OnDateTimeSureListener {
        void onSure(Calendar calendar);
    }

    public static class Builder {
        Params params;

        public Builder(Context context) {
            params = new Params();
            params.context = context;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it or add listeners to it.
         */
        public BottomSheetDialog show() {
            BottomSheetDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Each call makes a new DateTimeDialog from the same Params, so two calls give two
         * independent dialogs.
         */
        public BottomSheetDialog build() {
            DateTimeDialog d = new DateTimeDialog();
            d.configure(params);
            return d.dialog;
        }

        public Builder setTimeInMillis(long timeInMillis) {
            params.timeInMillis = timeInMillis;
            return this;
        }

        public Builder setMaxDate(long maxDate) {
            params.maxDate = maxDate;
            return this;
        }

        public Builder setDateTimeMode(int mode) {
            params.mode = mode;
            return this;
        }

        public Builder setOnSureListener(OnDateTimeSureListener sureListener) {
            params.sureListener = sureListener;
            return this;
        }
    }

    public static class Params {
        Context context;
        long timeInMillis;
        long minDate;
        long maxDate;
        DateTimeView.OnDateTimeChangedListener changeListener;
        OnDateTimeSureListener sureListener;
        int mode;
    }
}
