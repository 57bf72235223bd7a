/*
 * Unlike the library's wheel dialog, which shows cancel and sure in a header bar painted in the
 * theme colour, this one puts them on the AlertDialog's own buttons.
 */
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Stand-in for TimePickerDialog of the jzxiang pickerview library: a dialog with Android's
 * spinner DatePicker and 24-hour TimePicker that reports the picked moment, kept within the
 * minimum and maximum. The wheel look (unit texts, cyclic wheels, wheel text size and colours)
 * has no counterpart in these pickers; the theme colour tints the title.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder mBuilder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker datePicker = new DatePicker(getActivity(), null, 0);
        final TimePicker timePicker = new TimePicker(getActivity(), null, 0);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mBuilder.currentMillseconds);
        datePicker.setCalendarViewShown(false);
        if (mBuilder.minMillseconds != 0) {
            datePicker.setMinDate(mBuilder.minMillseconds);
        }
        if (mBuilder.maxMillseconds != 0) {
            datePicker.setMaxDate(mBuilder.maxMillseconds);
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(content);

        SpannableString title = new SpannableString(mBuilder.title);
        title.setSpan(new ForegroundColorSpan(mBuilder.themeColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(scrollView)
                .setNegativeButton(mBuilder.cancelString, null)
                .setPositiveButton(mBuilder.sureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        long millseconds = calendar.getTimeInMillis();
                        if (mBuilder.minMillseconds != 0) {
                            millseconds = Math.max(millseconds, mBuilder.minMillseconds);
                        }
                        if (mBuilder.maxMillseconds != 0) {
                            millseconds = Math.min(millseconds, mBuilder.maxMillseconds);
                        }
                        mBuilder.callBack.onDateSet(TimePickerDialog.this, millseconds);
                    }
                })
                .create();
    }

    public static class Builder {

        private OnDateSetListener callBack;
        private String cancelString = "";
        private String sureString = "";
        private String title = "";
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = 0xff000000;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            title = text;
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        /** Type.ALL, date and time, is what the dialog always offers. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }
}
