/*
 * Parses the first row into the calculator's firstDay, firstMonth and firstYear, turning the month
 * 0-based for DatePicker. It then pushes those values into firstDatePicker where it can, raises
 * firstDateSelected and shows a FirstDatePickerFragment. The ints live on the calculator, so the
 * picker code can read them from there.
 */
package com.pribelia.calculator;

import android.view.View;

import java.util.Calendar;

/**
 * Opens the first date picker, seeded from the first date fields. If any first field is empty or
 * not a number, all three values fall back to today's date.
 */
class ShowFirstDatePickerClickListener implements View.OnClickListener {

    final AgeCaculator calculator;

    ShowFirstDatePickerClickListener(AgeCaculator activity){
        calculator = activity;
    }

    public void onClick(View view) {

        // Integer.valueOf throws on empty text or non-digits. A throw at any field sends all three
        // values to today, so the picker never starts from a mix of typed and current values.
        // Typed 15, 06 and 1990 give day 15, month 5 and year 1990.
        try {
            // get the value of day, month and year fields
            calculator.firstDay = Integer.valueOf(calculator.firstDayInput.getText().toString().trim());
            // Leading zeros parse fine, so 06 becomes 6. There is no range check, so 45 or 13
            // reach updateDate unchanged.
            calculator.firstMonth = Integer.valueOf(calculator.firstMonthInput.getText().toString().trim());
            calculator.firstYear = Integer.valueOf(calculator.firstYearInput.getText().toString().trim());
            // -1 is use to adjust value with calendar month
            calculator.firstMonth = calculator.firstMonth - 1;
        } catch (Exception e) {
            // get the current date value from Calendar; Calendar.MONTH is already 0-based
            Calendar calendar = Calendar.getInstance();
            calculator.firstYear = calendar.get(Calendar.YEAR);
            calculator.firstMonth = calendar.get(Calendar.MONTH);
            // Calendar.DATE is the same field as DAY_OF_MONTH.
            calculator.firstDay = calendar.get(Calendar.DATE);
        }

        // A failed update is ignored; the dialog still opens on firstYear, firstMonth and
        // firstDay.
        try {
            // get the value of day, month and year to set to first date picker
            calculator.firstDatePicker.updateDate(calculator.firstYear, calculator.firstMonth, calculator.firstDay);
        } catch (Exception e) {
        }
        // this firstDateSelected flag is used to get selected date value from date picker fragment to separate fields according to this value
        calculator.firstDateSelected = true;
        // The flag is set before the dialog is shown.
        new FirstDatePickerFragment(calculator).show(calculator.getSupportFragmentManager(), "DatePicker");
    }
}
