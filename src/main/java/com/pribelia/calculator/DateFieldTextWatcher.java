/*
 * Moves focus through the six date fields as the user types, following the field order named by
 * the activity's dateFormat, and asks the activity to recompute its result. afterTextChanged finds
 * the edited field, then moves on once it is full: two digits for a day or month, four for a year.
 * A single month digit above 1 is padded with a zero, which fills the field and triggers the next
 * callback. onTextChanged refreshes inputs and result on every change, and in each order the last
 * field of the second date also hides the soft keyboard.
 */
package com.pribelia.calculator;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

class DateFieldTextWatcher implements TextWatcher {
    /**
     * Activity whose input fields, dateFormat and refresh methods this watcher drives; it is held
     * for the watcher's lifetime.
     */
    final AgeCaculator calculator;

    DateFieldTextWatcher(AgeCaculator activity){
        calculator = activity;
    }

    public void afterTextChanged(Editable editable) {

        // Each branch handles one field order, and any other dateFormat value changes no focus.
        // Within a branch the edited field is found by comparing the hash code of each field's
        // text with that of the edited text, in the order of the chain, and the first match
        // decides.
        if (calculator.dateFormat.equals("dd-MM-yyyy")) {
            // when the format selected is dd-mm-yyyy
            if (calculator.firstDayInput.getText().hashCode() == editable.hashCode()) {
                if (editable.length() == 2) {
                    calculator.firstMonthInput.requestFocus();
                }
            } else if (calculator.firstMonthInput.getText().hashCode() == editable.hashCode()) {
                try {
                    // Parsing comes first, so an empty or non-numeric month throws and the empty
                    // catch skips both steps below.
                    int mm = Integer.parseInt(calculator.firstMonthInput.getText().toString());
                    // A leading digit of 2 to 9 cannot start a two-digit month, so typing 4
                    // becomes 04. Setting the text runs this watcher again with length 2, which
                    // moves focus to the next field. A 0 or 1 waits for a second digit.
                    if (editable.length() == 1 && mm > 1) {
                        calculator.firstMonthInput.setText("0" + calculator.firstMonthInput.getText().toString().trim());
                    }
                    if (editable.length() == 2) {
                        calculator.firstYearInput.requestFocus();
                    }

                } catch (Exception e) {
                }
            } else if (calculator.firstYearInput.getText().hashCode() == editable.hashCode()) {
                if (editable.length() == 4) {
                    calculator.secondDayInput.requestFocus();
                }
            } else if (calculator.secondDayInput.getText().hashCode() == editable.hashCode()) {

                // Only the second date's fields call refreshResult here; the first date's fields
                // just move focus.
                if (editable.length() == 2) {
                    calculator.secondMonthInput.requestFocus();
                    calculator.refreshResult();
                }
            } else if (calculator.secondMonthInput.getText().hashCode() == editable.hashCode()) {
                try {
                    int mm = Integer.parseInt(calculator.secondMonthInput.getText().toString());
                    if (editable.length() == 1 && mm > 1) {
                        calculator.secondMonthInput.setText("0" + calculator.secondMonthInput.getText().toString().trim());
                    }
                    if (editable.length() == 2) {
                        calculator.secondYearInput.requestFocus();
                        calculator.refreshResult();
                    }
                } catch (Exception e) {
                }
            } else if (calculator.secondYearInput.getText().hashCode() == editable.hashCode()) {
                // A full second year ends input in this order, so the keyboard is hidden before
                // the final refresh.
                if (editable.length() == 4) {
                    ((InputMethodManager) calculator.
                            getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(calculator.secondYearInput.getWindowToken(), 0);
                    calculator.refreshResult();
                }
            }
        } else if (calculator.dateFormat.equals("MM-dd-yyyy")) {
            // when the format selected is mm-dd-yyyy

            if (calculator.firstMonthInput.getText().hashCode() == editable.hashCode()) {
                // Month-first order: first month, day and year, then the second date's month, day
                // and year, with the same padding and refresh rules as above.
                try {
                    int mm = Integer.parseInt(calculator.firstMonthInput.getText().toString());
                    if (editable.length() == 1 && mm > 1) {
                        calculator.firstMonthInput.setText("0" + calculator.firstMonthInput.getText().toString().trim());
                    }
                    if (editable.length() == 2) {
                        calculator.firstDayInput.requestFocus();
                    }

                } catch (Exception e) {
                }
            } else if (calculator.firstDayInput.getText().hashCode() == editable.hashCode()) {
                if (editable.length() == 2) {
                    calculator.firstYearInput.requestFocus();
                }
            } else if (calculator.firstYearInput.getText().hashCode() == editable.hashCode()) {
                if (editable.length() == 4) {
                    calculator.secondMonthInput.requestFocus();
                }
            } else if (calculator.secondMonthInput.getText().hashCode() == editable.hashCode()) {
                try {
                    int mm = Integer.parseInt(calculator.secondMonthInput.getText().toString());
                    if (editable.length() == 1 && mm > 1) {
                        calculator.secondMonthInput.setText("0" + calculator.secondMonthInput.getText().toString().trim());
                    }
                    if (editable.length() == 2) {
                        calculator.secondDayInput.requestFocus();
                        calculator.refreshResult();
                    }
                } catch (Exception e) {
                }
            } else if (calculator.secondDayInput.getText().hashCode() == editable.hashCode()) {

                if (editable.length() == 2) {
                    calculator.secondYearInput.requestFocus();
                    calculator.refreshResult();
                }
            } else if (calculator.secondYearInput.getText().hashCode() == editable.hashCode()) {
                if (editable.length() == 4) {
                    ((InputMethodManager) calculator.
                            getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(calculator.secondYearInput.getWindowToken(), 0);
                    calculator.refreshResult();
                }
            }

        } else if (calculator.dateFormat.equals("yyyy-MM-dd")) {
            // when the format selected is yyyy-mm-dd
            if (calculator.firstYearInput.getText().hashCode() == editable.hashCode()) {
                // Year-first order: first year, month and day, then second year, month and day.
                // Here the second day is the last field and closes the keyboard.
                if (editable.length() == 4) {
                    calculator.firstMonthInput.requestFocus();
                }
            } else if (calculator.firstMonthInput.getText().hashCode() == editable.hashCode()) {

                try {
                    int mm = Integer.parseInt(calculator.firstMonthInput.getText().toString());
                    if (editable.length() == 1 && mm > 1) {
                        calculator.firstMonthInput.setText("0" + calculator.firstMonthInput.getText().toString().trim());
                    }
                    if (editable.length() == 2) {
                        calculator.firstDayInput.requestFocus();
                    }

                } catch (Exception e) {
                }
            } else if (calculator.firstDayInput.getText().hashCode() == editable.hashCode()) {
                if (editable.length() == 2) {
                    calculator.secondYearInput.requestFocus();
                }
            } else if (calculator.secondYearInput.getText().hashCode() == editable.hashCode()) {
                if (editable.length() == 4) {
                    calculator.secondMonthInput.requestFocus();
                    calculator.refreshResult();
                }
            } else if (calculator.secondMonthInput.getText().hashCode() == editable.hashCode()) {
                try {
                    int mm = Integer.parseInt(calculator.secondMonthInput.getText().toString());
                    if (editable.length() == 1 && mm > 1) {
                        calculator.secondMonthInput.setText("0" + calculator.secondMonthInput.getText().toString().trim());
                    }
                    if (editable.length() == 2) {
                        calculator.secondDayInput.requestFocus();
                        calculator.refreshResult();
                    }
                } catch (Exception e) {
                }
            } else if (calculator.secondDayInput.getText().hashCode() == editable.hashCode()) {
                // The keyboard is hidden with the second year field's window token even though the
                // day field was edited; both views share the activity window.
                if (editable.length() == 2) {
                    ((InputMethodManager) calculator.
                            getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(calculator.secondYearInput.getWindowToken(), 0);
                    calculator.refreshResult();
                }
            }

        }

    }

    public void beforeTextChanged(CharSequence text, int start, int before, int count) {

    }

    /**
     * Called before afterTextChanged for every change to a watched field, so the result is
     * refreshed on each keystroke, even when no focus move follows.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        calculator.refreshInputs();
        calculator.refreshResult();
    }
}
