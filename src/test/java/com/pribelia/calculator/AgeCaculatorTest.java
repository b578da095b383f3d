/*
 * Robolectric tests that drive AgeCaculator through its real views. start() sets the activity up
 * and drains the main looper so posted work runs. type() and shown() move dd-MM-yyyy text into and
 * out of a row, and calculate() clicks Calculate and reads the result. Preferences written before
 * start() act as stored settings. openPicker() and pick() drive the picker dialogs that the show
 * listeners open.
 */
package com.pribelia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgeCaculatorTest {

    /**
     * These are the same preferences the activity reads, so writing here before start() sets what
     * onCreate sees.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Runs queued main-looper tasks, such as posted runnables and dialog work.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AgeCaculator start() {
        // setup() takes the activity through create, start and resume, so onCreate has run on
        // return.
        AgeCaculator calculator = Robolectric.buildActivity(AgeCaculator.class).setup().get();
        idle();
        return calculator;
    }

    /**
     * date needs three dash-separated parts. The text goes in as given, so two-digit padding
     * matters for the strict parse.
     */
    private static void type(String date, EditText day, EditText month, EditText year) {
        String[] parts = date.split("-");
        day.setText(parts[0]);
        month.setText(parts[1]);
        year.setText(parts[2]);
    }

    /**
     * Joined in day-month-year order whatever the row layout.
     */
    private static String shown(EditText day, EditText month, EditText year) {
        return day.getText() + "-" + month.getText() + "-" + year.getText();
    }

    private static String calculate(AgeCaculator calculator, String first, String second) {
        type(first, calculator.firstDayInput, calculator.firstMonthInput, calculator.firstYearInput);
        type(second, calculator.secondDayInput, calculator.secondMonthInput, calculator.secondYearInput);
        // Goes through the real Calculate listener, so validation and saving happen as they would
        // for a user.
        calculator.findViewById(R.id.btCalculate).performClick();
        return calculator.resultText.getText().toString();
    }

    @Test
    public void calculatesTheAgeAndSavesTheBirthday() {
        // 24 whole years reach 25-04-2014, 9 months reach 25-01-2015, and 16 days remain to
        // 10-02-2015.
        assertEquals("24 Years 9 Months 16 Days", calculate(start(), "25-04-1990", "10-02-2015"));
        assertEquals("25-04-1990", prefs("myAgePrefs").getString("savedBirthday", ""));
    }

    @Test
    public void borrowsMonthsAndDaysAndKeepsThe29thOfFebruary() {
        AgeCaculator calculator = start();
        // One month from 31-01 lands on 28-02-2015, and one day is left to 01-03.
        assertEquals("0 Years 1 Months 1 Days", calculate(calculator, "31-01-2015", "01-03-2015"));
        // From 29-02-2016, 11 months reach 29-01-2017 and 30 days remain, so the full year is not
        // reached.
        assertEquals("0 Years 11 Months 30 Days", calculate(calculator, "29-02-2016", "28-02-2017"));
        // One year from 29-02-2016 lands on 28-02-2017, one day short of 01-03-2017.
        assertEquals("1 Years 0 Months 1 Days", calculate(calculator, "29-02-2016", "01-03-2017"));
        // Four years land on a leap day again, so nothing is left over.
        assertEquals("4 Years 0 Months 0 Days", calculate(calculator, "29-02-2016", "29-02-2020"));
    }

    @Test
    public void anImpossibleDateShowsInvalidDateAndNoResult() {
        AgeCaculator calculator = start();
        // 31-02-2015 fails the strict parse, so the result stays empty.
        assertEquals("", calculate(calculator, "31-02-2015", "01-03-2015"));
        assertEquals("Invalid Date", calculator.firstDateText.getText().toString());
        assertEquals(Color.parseColor("#ff7575"), calculator.firstDateText.getCurrentTextColor());
        // Only the row holding the impossible date is marked; the second label keeps its own text.
        assertEquals("Age at the Date of", calculator.secondDateText.getText().toString());
        // an edit puts the label back, and a complete valid pair shows its age at once
        calculator.firstDayInput.setText("28");
        assertEquals("Date of Birth", calculator.firstDateText.getText().toString());
        // With the first date now 28-02-2015, the pair is one day apart.
        assertEquals("0 Years 0 Months 1 Days", calculator.resultText.getText().toString());
    }

    private static DatePickerDialog openPicker(AgeCaculator calculator, int button) {
        calculator.findViewById(button).performClick();
        idle();
        // The most recently shown dialog is the picker that was just opened.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * month is 0-based, as in DatePicker. The positive button hands the date to the picker's
     * callback.
     */
    private static void pick(DatePickerDialog dialog, int year, int month, int day) {
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void eachPickerOpensOnItsDateAndWritesItsOwnFields() {
        AgeCaculator calculator = start();
        type("15-06-1990", calculator.firstDayInput, calculator.firstMonthInput, calculator.firstYearInput);
        DatePickerDialog first = openPicker(calculator, R.id.btFirstDate);
        // The picker's month is 0-based, so adding 1 makes it comparable with the typed 06.
        assertEquals(LocalDate.of(1990, 6, 15), LocalDate.of(first.getDatePicker().getYear(), first.getDatePicker().getMonth() + 1, first.getDatePicker().getDayOfMonth()));
        // Month 2 is March, so the first row becomes 09-03-2001.
        pick(first, 2001, 2, 9);
        // Month 11 is December, so the second row becomes 31-12-2020.
        pick(openPicker(calculator, R.id.btSecondDate), 2020, 11, 31);
        assertEquals("09-03-2001", shown(calculator.firstDayInput, calculator.firstMonthInput, calculator.firstYearInput));
        assertEquals("31-12-2020", shown(calculator.secondDayInput, calculator.secondMonthInput, calculator.secondYearInput));
        // an empty first field opens the picker on today, as the second picker does
        calculator.firstDayInput.setText("");
        DatePicker today = openPicker(calculator, R.id.btFirstDate).getDatePicker();
        assertEquals(LocalDate.now(), LocalDate.of(today.getYear(), today.getMonth() + 1, today.getDayOfMonth()));
    }

    @Test
    public void resetPutsBackTheSavedBirthdayOrToday() {
        // Uses the activity's own formatter, so it matches the padded text that showDate writes.
        String today = LocalDate.now().format(AgeCaculator.DAY_MONTH_YEAR);
        AgeCaculator calculator = start();
        assertEquals(today, shown(calculator.firstDayInput, calculator.firstMonthInput, calculator.firstYearInput));
        // Calculate saves 05-06-1980 as the birthday.
        calculate(calculator, "05-06-1980", "01-01-2001");
        // Changes the first row without calculating, so the saved birthday stays 05-06-1980.
        type("01-01-2000", calculator.firstDayInput, calculator.firstMonthInput, calculator.firstYearInput);
        calculator.findViewById(R.id.btReset).performClick();
        assertEquals("05-06-1980", shown(calculator.firstDayInput, calculator.firstMonthInput, calculator.firstYearInput));
        assertEquals(today, shown(calculator.secondDayInput, calculator.secondMonthInput, calculator.secondYearInput));
    }

    @Test
    public void theFieldsFollowTheStoredFormatAndSeparator() {
        // Stored before start() so that onCreate arranges the rows by it.
        prefs("myAgePrefs").edit().putString("myDateFormate", "yyyy-MM-dd").putString("mySeprator", "/").commit();
        AgeCaculator calculator = start();
        LinearLayout row = calculator.findViewById(R.id.llSecondDate);
        // With yyyy-MM-dd the year moves to index 0 and the day to 4, and the separators stay at 1
        // and 3.
        assertSame(calculator.secondYearInput, row.getChildAt(0));
        assertEquals("/", ((TextView) row.getChildAt(1)).getText().toString());
        assertSame(calculator.secondMonthInput, row.getChildAt(2));
        assertEquals("/", ((TextView) row.getChildAt(3)).getText().toString());
        assertSame(calculator.secondDayInput, row.getChildAt(4));
    }

    @Test
    public void theMenuOpensSettings() {
        AgeCaculator calculator = start();
        // RoboMenu is a plain menu, so onCreateOptionsMenu can be called on it directly.
        Menu menu = new RoboMenu(calculator);
        calculator.onCreateOptionsMenu(menu);
        assertEquals("Settings", menu.getItem(0).getTitle().toString());
        calculator.onOptionsItemSelected(menu.getItem(0));
        // Robolectric records the started activity instead of launching it.
        assertEquals(Settings.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void admobShowsTheBannerAndBackShowsTheInterstitialThatFinishes() {
        // advertiseFrom 1 selects AdMob; it is written before start() so that onCreate reads it.
        prefs("myAppManagerPrefs").edit().putInt("advertiseFrom", 1).commit();
        AgeCaculator calculator = start();
        assertSame(calculator.adView, calculator.adContainer.getChildAt(0));
        // Back shows the interstitial instead of leaving. The test expects the finish only after
        // the looper runs, from the ad-closed listener.
        calculator.onBackPressed();
        assertFalse(calculator.isFinishing());
        idle();
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void facebookShowsItsAdsAndItsErrorsFallBackToAdmob() {
        // No advertiseFrom is stored, so the default of 2 selects Facebook.
        AgeCaculator calculator = start();
        assertEquals(1, calculator.adContainer.getChildCount());
        // the interstitial is shown once; the next back leaves
        calculator.onBackPressed();
        idle();
        assertFalse(calculator.isFinishing());
        // Calling the error listeners directly stands for failed loads. The banner error builds
        // the AdMob banner and the interstitial error builds the AdMob interstitial.
        new FacebookBannerListener(calculator).onError(calculator.nativeAd, new com.facebook.ads.AdError());
        new FacebookAdErrorListener(calculator).onError(calculator.nativeAd, new com.facebook.ads.AdError());
        idle();
        // The AdMob banner is expected to replace the Facebook one, not to sit beside it.
        assertEquals(1, calculator.adContainer.getChildCount());
        assertSame(calculator.adView, calculator.adContainer.getChildAt(0));
        // With the fallback in place, back is expected to end in finishing.
        calculator.onBackPressed();
        idle();
        assertTrue(calculator.isFinishing());
    }
}
