package com.pribelia.calculator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

/**
 * Takes the activity through its constructor rather than arguments, hence the lint suppression.
 * The dialog opens on firstYear, firstMonth and firstDay, so callers set those first.
 */
@SuppressLint("ValidFragment")
public class FirstDatePickerFragment extends android.support.v4.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

    final AgeCaculator calculator;

    /* constructor of pass context */
    public FirstDatePickerFragment(AgeCaculator activity){
        calculator = activity;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        /* create a new instance of DatePickerDialog and return it */
        return new DatePickerDialog(getActivity(), this, calculator.firstYear, calculator.firstMonth, calculator.firstDay);
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        /* update date values in fields with date form date picker */
        calculator.firstDayInput.setText(calculator.numberFormat.format(day));
        // The picker's month is 0-based, so April arrives as 3 and is written back as 4.
        calculator.firstMonthInput.setText(calculator.numberFormat.format((month + 1)));
        calculator.firstYearInput.setText(calculator.numberFormat.format(year));
    }
}
