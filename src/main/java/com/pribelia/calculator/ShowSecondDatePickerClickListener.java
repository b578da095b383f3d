/*
 * Works like the first-date listener, for the second row. It parses secondDay, secondMonth and
 * secondYear (month 0-based) and falls back to today on any parse failure. It then tries to update
 * secondDatePicker, clears firstDateSelected and shows a SecondDatePickerFragment.
 */
package com.pribelia.calculator;

import android.view.View;

import java.util.Calendar;

/**
 * Opens the second date picker. If any second field is empty or not a number, all three values
 * fall back to today's date.
 */
class ShowSecondDatePickerClickListener implements View.OnClickListener {
    final AgeCaculator calculator;

    ShowSecondDatePickerClickListener(AgeCaculator activity){
        calculator = activity;
    }

    public void onClick(View view) {
        // One bad field replaces all three values. With day 09, month 03 and an empty year, the
        // picker opens on today, not on 9 March.
        try {
            // get the value from second date field
            calculator.secondDay = Integer.valueOf(calculator.secondDayInput.getText().toString().trim());
            // The parsed numbers are not range-checked before they reach updateDate.
            calculator.secondMonth = Integer.valueOf(calculator.secondMonthInput.getText().toString().trim());
            calculator.secondYear = Integer.valueOf(calculator.secondYearInput.getText().toString().trim());
            // -1 is use to adjust value with calendar month
            calculator.secondMonth = calculator.secondMonth - 1;
        } catch (Exception e) {
            // get the current date value from Calendar
            Calendar calendar = Calendar.getInstance();
            calculator.secondYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is already 0-based, so unlike the parsed path no -1 is applied here.
            calculator.secondMonth = calendar.get(Calendar.MONTH);
            calculator.secondDay = calendar.get(Calendar.DATE);
        }
        // Any exception from updateDate is dropped, so the dialog still opens.
        try {
            // set the values to date picker
            calculator.secondDatePicker.updateDate(calculator.secondYear, calculator.secondMonth, calculator.secondDay);
        } catch (Exception e) {
        }
        // this firstDateSelected flag is used to get value from date picker fragment to separate fields according to this value
        calculator.firstDateSelected = false;
        // Uses the same "DatePicker" tag as the first picker's fragment.
        new SecondDatePickerFragment(calculator).show(calculator.getSupportFragmentManager(), "DatePicker");
    }
}
