// Stand-in for the Android support library's action bar, known to the code only by its shrunk
// name; it hands on to the framework's ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a_2 {
    final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(String title) {
        actionBar.setTitle(title);
    }

    /** Shows or hides the Up arrow. */
    public void a(boolean showUp) {
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** Hides the bar. */
    public void b() {
        actionBar.hide();
    }
}
