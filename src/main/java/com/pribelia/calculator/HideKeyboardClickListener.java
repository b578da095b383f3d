/*
 * On click, hides the soft keyboard and then clears both dates through the activity's resetDates.
 */
package com.pribelia.calculator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {
    final AgeCaculator calculator;

    HideKeyboardClickListener(AgeCaculator activity){
        calculator = activity;
    }

    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager)calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the activity window supplies a valid token; the second year field is used.
        imm.hideSoftInputFromWindow(calculator.secondYearInput.getWindowToken(), 0);
        calculator.resetDates();
    }
}
