/*
 * Checks that the Settings activity keeps its choices in the "myAgePrefs" preferences and shows
 * them again on a fresh start. Each test builds the activity with start(), acts on the views and
 * fields it exposes, then reads the stored keys through AgeCaculatorTest.prefs. Each call to
 * start() builds a new instance, so a second call shows what a reopened screen reads back from
 * storage.
 */
package com.pribelia.calculator;

import static com.pribelia.calculator.AgeCaculatorTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Settings start() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    /**
     * Clicking the date-format row has to create dateFormatDialog first, because the radio group
     * is looked up inside that dialog and not in the activity's own layout.
     */
    private static RadioGroup openFormats(Settings settings) {
        settings.findViewById(R.id.rlDateFormate).performClick();
        return (RadioGroup) settings.dateFormatDialog.findViewById(R.id.radioGroup1);
    }

    @Test
    public void aPickedFormatIsStoredShownAndStillChosenWhenSettingsOpensAgain() {
        Settings settings = start();
        // Only the radio button is checked and no confirm button is pressed. The next assertion
        // therefore shows that checking alone saves the choice and closes the dialog.
        openFormats(settings).check(R.id.rb5);
        assertFalse(settings.dateFormatDialog.isShowing());
        assertEquals("mm/dd/yyyy (04/25/2015)", settings.dateFormatText.getText().toString());
        Settings again = start();
        assertEquals("mm/dd/yyyy (04/25/2015)", again.dateFormatText.getText().toString());
        assertEquals(R.id.rb5, openFormats(again).getCheckedRadioButtonId());
        // The stored values differ from the label: the pattern is kept as "MM-dd-yyyy" with
        // dashes, and the "/" separator is stored under a key of its own.
        SharedPreferences preferences = prefs("myAgePrefs");
        assertEquals("MM-dd-yyyy", preferences.getString("myDateFormate", ""));
        assertEquals("/", preferences.getString("mySeprator", ""));
    }

    @Test
    public void theNotificationToggleIsKept() {
        // A single click is expected to turn the toggle on, so with empty preferences the box has
        // to start unchecked.
        start().notificationCheckBox.performClick();
        assertTrue(prefs("myAgePrefs").getBoolean("bool_notification", false));
        assertTrue(start().notificationCheckBox.isChecked());
    }

    @Test
    public void aSavedBirthdayChecksItsBoxAndUncheckingClearsIt() {
        // commit writes synchronously, so the saved birthday is already stored when start()
        // creates the activity and reads it.
        prefs("myAgePrefs").edit().putString("savedBirthday", "05-06-1980").commit();
        Settings settings = start();
        assertTrue(settings.saveBirthdayCheckBox.isChecked());
        settings.saveBirthdayCheckBox.performClick();
        // The null default tells two outcomes apart: unchecking must store an empty string, while
        // a removed key would return null and fail.
        assertEquals("", prefs("myAgePrefs").getString("savedBirthday", null));
    }

    @Test
    public void backOpensTheCalculator() {
        Settings settings = start();
        // The shadow records the intents the activity starts, so the test can see that back
        // launches AgeCaculator.
        settings.onBackPressed();
        assertEquals(AgeCaculator.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
