package com.pribelia.calculator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

/**
 * Takes the activity through its constructor, hence the lint suppression. The dialog opens on
 * secondYear, secondMonth and secondDay, which ShowSecondDatePickerClickListener fills before
 * showing it.
 */
@SuppressLint("ValidFragment")
public class SecondDatePickerFragment extends android.support.v4.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

    final AgeCaculator calculator;

    /* constructor with context as parameter */
    public SecondDatePickerFragment(AgeCaculator activity){
        calculator = activity;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /* create a new instance of DatePickerDialog and return it */
        return new DatePickerDialog(getActivity(), this, calculator.secondYear, calculator.secondMonth, calculator.secondDay);
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
         /* update date values in fields with date form date picker */

        calculator.secondDayInput.setText(calculator.numberFormat.format(day));
        // The picker's month is 0-based, so +1 gives the form shown in the fields; December
        // arrives as 11 and is written as 12.
        calculator.secondMonthInput.setText(calculator.numberFormat.format((month + 1)));
        calculator.secondYearInput.setText(calculator.numberFormat.format(year));
    }
}
