/*
 * Apply-button handler: rewrites the six date fields through the activity's numberFormat and
 * checks each date. An invalid date is marked in red with its own message, the age is computed
 * only when both dates pass, and the keyboard is hidden.
 */
package com.pribelia.calculator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ValidateDateClickListener implements View.OnClickListener {
    final AgeCaculator calculator;

    ValidateDateClickListener(AgeCaculator activity){
        calculator = activity;
    }

    public void onClick(View view) {
        // An empty or non-numeric field makes Integer.valueOf throw. The empty catch then skips
        // validation, the age and hiding the keyboard, leaving the fields before it already
        // rewritten.
        try {
            calculator.firstDayInput.setText(calculator.numberFormat.format(Integer.valueOf(calculator.firstDayInput.getText().toString().trim())));
            calculator.firstMonthInput.setText(calculator.numberFormat.format(Integer.valueOf(calculator.firstMonthInput.getText().toString().trim())));
            calculator.firstYearInput.setText(calculator.numberFormat.format(Integer.valueOf(calculator.firstYearInput.getText().toString().trim())));
            calculator.secondDayInput.setText(calculator.numberFormat.format(Integer.valueOf(calculator.secondDayInput.getText().toString().trim())));
            calculator.secondMonthInput.setText(calculator.numberFormat.format(Integer.valueOf(calculator.secondMonthInput.getText().toString().trim())));
            calculator.secondYearInput.setText(calculator.numberFormat.format(Integer.valueOf(calculator.secondYearInput.getText().toString().trim())));

            boolean isFirstDateValid, isSecondDateValid;
            isFirstDateValid = isSecondDateValid = false;

            String fDay, fMonth, fYear, sDay, sMonth, sYear;

            // Read back after rewriting, so the checked strings are the numberFormat output rather
            // than the raw input.
            fDay = calculator.firstDayInput.getText().toString().trim();
            fMonth = calculator.firstMonthInput.getText().toString().trim();
            fYear = calculator.firstYearInput.getText().toString().trim();
            sDay = calculator.secondDayInput.getText().toString().trim();
            sMonth = calculator.secondMonthInput.getText().toString().trim();
            sYear = calculator.secondYearInput.getText().toString().trim();

            // Always joined day-month-year with '-', whatever display format is chosen, so
            // isValidDate gets one fixed order; fields holding 25, 04 and 2015 give "25-04-2015".
            String dateStr = fDay + "-" + fMonth + "-" + fYear;
            if (calculator.isValidDate(dateStr)) {
                isFirstDateValid = true;
            } else {
                // Each invalid date calls onInvalidDate separately, so two bad dates call it
                // twice.
                calculator.firstDateText.setText("Invalid Date");
                calculator.firstDateText.setTextColor(Color.parseColor("#ff7575"));
                calculator.onInvalidDate();
            }

            dateStr = sDay + "-" + sMonth + "-" + sYear;
            if (calculator.isValidDate(dateStr)) {
                isSecondDateValid = true;
            } else {
                calculator.secondDateText.setText("Invalid Date");
                calculator.secondDateText.setTextColor(Color.parseColor("#ff7575"));
                calculator.onInvalidDate();
            }
            // A valid date keeps its label as it was; only failures change the text.
            if (isFirstDateValid == true && isSecondDateValid == true) {
                calculator.calculateAge();
            }
            // hide the soft keyboard when apply button is clicked
            InputMethodManager imm = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(calculator.secondYearInput.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
