/*
 * Settings screen whose choices live in the myAgePrefs preferences: a notification flag, whether a
 * saved birthday is kept, and a date format. onCreate reads the stored format index and rewrites
 * its pattern, separator and label through saveDateFormat. It then restores both checkboxes, whose
 * listeners commit each change at once. Tapping the format row opens a dialog of radio buttons; a
 * pick stores that button's position as the index and saves again.
 */
package com.pribelia.calculator;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Settings extends android.support.v7.app.AppCompatActivity {

    // declare all the component and variables
    CheckBox saveBirthdayCheckBox, notificationCheckBox;
    NotificationManager notificationManager;
    RelativeLayout dateFormatLayout;
    TextView dateFormatText;
    Dialog dateFormatDialog;
    android.support.v7.app.ActionBar actionBar;
    SharedPreferences preferences;
    /**
     * Value of bool_notification read in onCreate, used only to restore the checkbox.
     */
    boolean notificationEnabled = false;

    private final int defaultFormat = 1;// mm-dd-yyyy
    /**
     * Date format index 0 to 8, matching both the radio button positions and the branches of
     * saveDateFormat; persisted as selectedradiogroupno.
     */
    int selectedFormat = 0;

    /**
     * After the default handling finishes this screen, a new AgeCaculator is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, AgeCaculator.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings);

        actionBar = getSupportActionBar();
        actionBar.setTitle("Settings");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // reference to all the component from xml
        notificationCheckBox = (CheckBox) findViewById(R.id.cb_notification);
        saveBirthdayCheckBox = (CheckBox) findViewById(R.id.cb_savebday);
        dateFormatLayout = (RelativeLayout) findViewById(R.id.rlDateFormate);
        dateFormatText = (TextView) findViewById(R.id.TextView15);
        // get the shared preferences
        preferences = getSharedPreferences("myAgePrefs", MODE_PRIVATE);
        // get the selected date format from preference
        selectedFormat = preferences.getInt("selectedradiogroupno", 0);
        // Runs at once, before any dialog is shown, so the pattern and separator for the stored
        // index exist even if the user never picks a format. With no stored index, 0 writes
        // dd-MM-yyyy with '-'.
        saveDateFormat();

        // Listener for notification checkbox
        notificationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = preferences.edit();
                if (isChecked == true) {
                    // save preferences
                    editor.putBoolean("bool_notification", true);
                } else {
                    // save preferences
                    editor.putBoolean("bool_notification", false);
                }
                // commit writes synchronously, so the flag is saved before the callback returns.
                editor.commit();
            }
        });

        // get the preferences
        notificationEnabled = preferences.getBoolean("bool_notification", false);
        // The listener is already attached, so this fires it only if the state changes, and it
        // then writes back the value just read.
        notificationCheckBox.setChecked(notificationEnabled);

        // Listener for save birthday checkbox
        saveBirthdayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only unchecking writes, and it sets savedBirthday to empty. Checking the box
                // stores nothing.
                if (isChecked == false) {
                    // clear the preference
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("savedBirthday", "");
                    editor.commit();
                }
            }
        });

        // get the Preference to check birthday saved or not
        if (preferences.getString("savedBirthday", "").equals("")) {
            // The box shows whether a birthday is stored. setChecked(false) is reached only when
            // savedBirthday is already empty, so a fired listener rewrites the same empty value.
            saveBirthdayCheckBox.setChecked(false);
        } else {
            saveBirthdayCheckBox.setChecked(true);
        }

        // click listener to show date format
        dateFormatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateFormatDialog();
            }
        });

    }

    /**
     * A new untitled dialog is built on each call. The current button is checked before the
     * listener is attached, so that initial check does not dismiss the dialog or save.
     */
    final void showDateFormatDialog() {
        dateFormatDialog = new Dialog(this);
        dateFormatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dateFormatDialog.setContentView(R.layout.dateformat_dialog);
        dateFormatDialog.show();

        final RadioGroup rg = (RadioGroup) dateFormatDialog.findViewById(R.id.radioGroup1);

        // rb1 to rb9 stand for indexes 0 to 8; any other stored index leaves no button checked.
        if (selectedFormat == 0) {
            rg.check(R.id.rb1);
        } else if (selectedFormat == 1) {
            rg.check(R.id.rb2);
        } else if (selectedFormat == 2) {
            rg.check(R.id.rb3);
        } else if (selectedFormat == 3) {
            rg.check(R.id.rb4);
        } else if (selectedFormat == 4) {
            rg.check(R.id.rb5);
        } else if (selectedFormat == 5) {
            rg.check(R.id.rb6);
        } else if (selectedFormat == 6) {
            rg.check(R.id.rb7);
        } else if (selectedFormat == 7) {
            rg.check(R.id.rb8);
        } else if (selectedFormat == 8) {
            rg.check(R.id.rb9);
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) dateFormatDialog.findViewById(checkedId);
                // The index is the button's position among the group's children, not its id. The
                // child order in dateformat_dialog must therefore match saveDateFormat, and any
                // other child placed before the buttons shifts every index by one.
                selectedFormat = rg.indexOfChild(radioButton);
                dateFormatDialog.dismiss();
                saveDateFormat();
            }
        });
    }

    /**
     * Maps the index to a label, a base pattern and a separator. The pattern always uses '-' and
     * the separator is stored on its own; index 4, for example, stores "MM-dd-yyyy" with "/" and
     * the label reads 04/25/2015. The index is stored too, for the next opening; an
     * unknown index changes no label, pattern or separator.
     */
    public void saveDateFormat() {
        SharedPreferences.Editor editor = preferences.edit();
        // Indexes come in groups of three by separator: 0 to 2 use '-', 3 to 5 use '/', and 6 to 8
        // use '.'. Within each group the order is day-first, month-first, year-first. Index 7, for
        // example, gives 7 mod 3 = 1, so it is month-first with '.'.
        if (selectedFormat == 0) {
            dateFormatText.setText("dd-mm-yyyy (25-04-2015)");
            editor.putString("myDateFormate", "dd-MM-yyyy");
            editor.putString("mySeprator", "-");
        } else if (selectedFormat == 1) {
            dateFormatText.setText("mm-dd-yyyy (04-25-2015)");
            editor.putString("myDateFormate", "MM-dd-yyyy");
            editor.putString("mySeprator", "-");
        } else if (selectedFormat == 2) {
            dateFormatText.setText("yyyy-mm-dd (2015-04-25)");
            editor.putString("myDateFormate", "yyyy-MM-dd");
            editor.putString("mySeprator", "-");
        } else if (selectedFormat == 3) {
            dateFormatText.setText("dd/mm/yyyy (25/04/2015)");
            editor.putString("myDateFormate", "dd-MM-yyyy");
            editor.putString("mySeprator", "/");
        } else if (selectedFormat == 4) {
            dateFormatText.setText("mm/dd/yyyy (04/25/2015)");
            editor.putString("myDateFormate", "MM-dd-yyyy");
            editor.putString("mySeprator", "/");
        } else if (selectedFormat == 5) {
            dateFormatText.setText("yyyy/mm/dd (2015/04/25)");
            editor.putString("myDateFormate", "yyyy-MM-dd");
            editor.putString("mySeprator", "/");
        } else if (selectedFormat == 6) {
            dateFormatText.setText("dd.mm.yyyy (25.04.2015)");
            editor.putString("myDateFormate", "dd-MM-yyyy");
            editor.putString("mySeprator", ".");
        } else if (selectedFormat == 7) {
            dateFormatText.setText("mm.dd.yyyy (04.25.2015)");
            editor.putString("myDateFormate", "MM-dd-yyyy");
            editor.putString("mySeprator", ".");
        } else if (selectedFormat == 8) {
            dateFormatText.setText("yyyy.mm.dd (2015.04.25)");
            editor.putString("myDateFormate", "yyyy-MM-dd");
            editor.putString("mySeprator", ".");
        }
        // The index is stored even when no branch matched, and it then comes back from preferences
        // next time.
        editor.putInt("selectedradiogroupno", selectedFormat);
        editor.commit();
    }
}
