/*
 * onCreate finds the six date fields and orders each row by the stored format. It then wires the
 * picker, calculate and reset buttons and a DateFieldTextWatcher on every field, and fills both
 * rows through resetDates. Finally it loads either AdMob or Facebook ads, chosen by the
 * advertiseFrom preference. Every date read goes through parseDate's strict dd-MM-uuuu formatter;
 * an unparseable row becomes null. calculateAge stores the first date as savedBirthday in
 * myAgePrefs, and resetDates reads it back. Facebook load errors call the AdMob loaders, and back
 * presses show a loaded interstitial before leaving.
 */
package com.pribelia.calculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * The calculator: two dates, each in three fields, and the age between them. The fields of a date
 * stand in the order of the date format chosen in Settings.
 */
public class AgeCaculator extends android.support.v7.app.AppCompatActivity {

    /**
     * STRICT rejects 31-02-2015 instead of clamping it to 28-02 as the default SMART style would.
     * uuuu is used because yyyy under STRICT needs an era field and would fail every parse.
     */
    static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);

    EditText firstDayInput, firstMonthInput, firstYearInput, secondDayInput, secondMonthInput, secondYearInput;
    TextView firstDateText, secondDateText, resultText;
    /**
     * These are the picker values the Show*DatePickerClickListener classes write. Month is kept
     * 0-based here, as DatePicker uses it.
     */
    int firstDay, firstMonth, firstYear, secondDay, secondMonth, secondYear;
    /**
     * The show listeners set this to true for the first picker and false for the second, just
     * before showing it.
     */
    boolean firstDateSelected;
    DatePicker firstDatePicker, secondDatePicker;
    /**
     * The "00" pattern pads to at least two digits, so 5 becomes 05 and 1990 stays 1990.
     */
    DecimalFormat numberFormat = new DecimalFormat("00");
    /**
     * Only the first letter of each dash-separated part is read, by arrangeFields.
     */
    String dateFormat;
    RelativeLayout adContainer;
    com.google.android.gms.ads.NativeExpressAdView adView;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    com.facebook.ads.NativeAd nativeAd;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.calculator);

        firstDateText = (TextView) findViewById(R.id.tvFirstDate);
        secondDateText = (TextView) findViewById(R.id.tvSecondDate);
        resultText = (TextView) findViewById(R.id.tvResult);
        firstDayInput = (EditText) findViewById(R.id.etFirstDay);
        firstMonthInput = (EditText) findViewById(R.id.etFirstMonth);
        firstYearInput = (EditText) findViewById(R.id.etFirstYear);
        secondDayInput = (EditText) findViewById(R.id.etSecondDay);
        secondMonthInput = (EditText) findViewById(R.id.etSecondMonth);
        secondYearInput = (EditText) findViewById(R.id.etSecondYear);

        // The keys myDateFormate and mySeprator are read exactly as spelled, so anything that
        // writes them has to use the same spelling.
        preferences = getSharedPreferences("myAgePrefs", MODE_PRIVATE);
        dateFormat = preferences.getString("myDateFormate", "dd-MM-yyyy");
        String separator = preferences.getString("mySeprator", "-");
        arrangeFields((LinearLayout) findViewById(R.id.llFirstDate), firstDayInput, firstMonthInput, firstYearInput, separator);
        arrangeFields((LinearLayout) findViewById(R.id.llSecondDate), secondDayInput, secondMonthInput, secondYearInput, separator);

        findViewById(R.id.btFirstDate).setOnClickListener(new ShowFirstDatePickerClickListener(this));
        findViewById(R.id.btSecondDate).setOnClickListener(new ShowSecondDatePickerClickListener(this));
        findViewById(R.id.btCalculate).setOnClickListener(new ValidateDateClickListener(this));
        findViewById(R.id.btReset).setOnClickListener(new HideKeyboardClickListener(this));
        for (EditText field : new EditText[]{firstDayInput, firstMonthInput, firstYearInput, secondDayInput, secondMonthInput, secondYearInput}) {
            field.addTextChangedListener(new DateFieldTextWatcher(this));
        }
        // Runs after the watchers are attached, so the setText calls in showDate pass through them
        // too.
        resetDates();

        adContainer = (RelativeLayout) findViewById(R.id.rlAd);
        // The default is 2, so Facebook is chosen until Initializer has stored a value; only 1
        // selects AdMob.
        if (getSharedPreferences("myAppManagerPrefs", MODE_PRIVATE).getInt("advertiseFrom", 2) == 1) {
            loadAdmobBanner();
            loadAdmobInterstitial();
        } else {
            // If either Facebook load fails, onFacebookBannerError or onFacebookInterstitialError
            // below builds the AdMob replacement.
            nativeAd = new com.facebook.ads.NativeAd(this, "YOUR_PLACEMENT_ID");
            nativeAd.setAdListener(new FacebookBannerListener(this));
            nativeAd.loadAd();
            facebookInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID");
            facebookInterstitial.setAdListener(new FacebookAdErrorListener(this));
            facebookInterstitial.loadAd();
        }
    }

    /**
     * Puts a date's three fields in the order of dateFormat (its parts are dd, MM and yyyy) and
     * shows the separator between them.
     */
    private void arrangeFields(LinearLayout row, EditText day, EditText month, EditText year, String separator) {
        // The three fields are removed first so that each can be re-added at an even index around
        // the separators. For yyyy-MM-dd: the row holds [sep, sep]; year is added at 0 giving [Y,
        // sep, sep], month at 2 giving [Y, sep, M, sep], and day at 4 giving [Y, sep, M, sep, D].
        row.removeView(day);
        row.removeView(month);
        row.removeView(year);
        // dateFormat needs at least three dash-separated parts. A part starting with neither d nor
        // M is taken as the year.
        String[] parts = dateFormat.split("-");
        for (int i = 0; i < 3; i++) {
            row.addView(parts[i].startsWith("d") ? day : parts[i].startsWith("M") ? month : year, 2 * i);
        }
        ((TextView) row.getChildAt(1)).setText(separator);
        ((TextView) row.getChildAt(3)).setText(separator);
    }

    private void loadAdmobBanner() {
        adView = new com.google.android.gms.ads.NativeExpressAdView(this);
        adView.setAdSize(new com.google.android.gms.ads.AdSize(com.google.android.gms.ads.AdSize.FULL_WIDTH, 120));
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit));
        adView.setAdListener(new AdLoadedListener(this));
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    private void loadAdmobInterstitial() {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit));
        admobInterstitial.setAdListener(new FinishOnAdClosedListener(this));
        admobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * This is the fallback after a Facebook banner error; the AdMob banner is built in its place.
     */
    public void onFacebookBannerError() {
        loadAdmobBanner();
    }

    public void onFacebookInterstitialError() {
        loadAdmobInterstitial();
    }

    /**
     * Shows a loaded interstitial; with none loaded, back leaves as usual.
     */
    @Override
    public void onBackPressed() {
        // AdMob is checked first. Both interstitials exist only after a Facebook interstitial
        // error has added the AdMob one.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item, so onOptionsItemSelected does not check which item was tapped.
        menu.add("Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, Settings.class));
        return true;
    }

    /**
     * True when the text is a real date in dd-MM-yyyy; 31-02-2015 is not.
     */
    public boolean isValidDate(String date) {
        return parseDate(date) != null;
    }

    /** The date in dd-MM-yyyy, or null when the text is no real date. */
    private static LocalDate parseDate(String date) {
        try {
            // Throws for the wrong shape and for impossible dates, and both cases become null. For
            // example, 5-03-2015 fails because dd needs two digits.
            return LocalDate.parse(date, DAY_MONTH_YEAR);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The date in the three fields, or null when they hold no valid date. */
    private LocalDate dateIn(EditText day, EditText month, EditText year) {
        // The fields are joined in day-month-year order whatever their order on screen, so the
        // parse always matches DAY_MONTH_YEAR.
        String date = day.getText().toString().trim() + "-" + month.getText().toString().trim() + "-" + year.getText().toString().trim();
        return parseDate(date);
    }

    /**
     * Shows the age from the first date to the second and saves the first date as the birthday.
     */
    public void calculateAge() {
        // Expects both rows to hold valid dates, because no null check is made here.
        LocalDate first = dateIn(firstDayInput, firstMonthInput, firstYearInput);
        showAge(first, dateIn(secondDayInput, secondMonthInput, secondYearInput));
        // Stored in the same format that resetDates parses back.
        preferences.edit().putString("savedBirthday", first.format(DAY_MONTH_YEAR)).commit();
    }

    private void showAge(LocalDate first, LocalDate second) {
        // Period.between counts whole months, then the days left over. For 31-01-2015 to
        // 01-03-2015: two months minus a day gives one month, which reaches 28-02-2015; one day
        // then remains, so the result is 0 Years 1 Months 1 Days. It goes negative when second is
        // before first.
        Period age = Period.between(first, second);
        resultText.setText(age.getYears() + " Years " + age.getMonths() + " Months " + age.getDays() + " Days");
    }

    /**
     * Shows the age when both dates are complete and valid, and clears it otherwise.
     */
    public void refreshResult() {
        LocalDate first = dateIn(firstDayInput, firstMonthInput, firstYearInput);
        LocalDate second = dateIn(secondDayInput, secondMonthInput, secondYearInput);
        if (first != null && second != null) {
            showAge(first, second);
        } else {
            onInvalidDate();
        }
    }

    /** Puts both date labels back to their own text and colour. */
    public void refreshInputs() {
        firstDateText.setText(R.string.first_date);
        secondDateText.setText(R.string.second_date);
        firstDateText.setTextColor(getColor(R.color.label));
        secondDateText.setTextColor(getColor(R.color.label));
    }

    /**
     * Clears only the result; the labels keep their text.
     */
    public void onInvalidDate() {
        resultText.setText("");
    }

    /**
     * The second date becomes today's; the first the saved birthday, or today's when none is saved.
     */
    public void resetDates() {
        LocalDate today = LocalDate.now();
        // If nothing is saved, or the saved text is not a valid date, parseDate returns null and
        // today is used.
        LocalDate saved = parseDate(preferences.getString("savedBirthday", ""));
        showDate(saved != null ? saved : today, firstDayInput, firstMonthInput, firstYearInput);
        showDate(today, secondDayInput, secondMonthInput, secondYearInput);
    }

    private void showDate(LocalDate date, EditText day, EditText month, EditText year) {
        // Day and month are padded to two digits so that the fields parse again under dd-MM.
        day.setText(numberFormat.format(date.getDayOfMonth()));
        month.setText(numberFormat.format(date.getMonthValue()));
        year.setText(numberFormat.format(date.getYear()));
    }
}
