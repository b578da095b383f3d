// Stand-in for the Android support library's screen base class, known to the code only by its
// shrunk name; it hands on to the framework's Activity.
package android.support.v7.a;

import android.app.Activity;
import android.app.FragmentManager;

public class u extends Activity {

    /** The action bar. */
    public a_2 f() {
        return new a_2(getActionBar());
    }

    /** The fragment manager. */
    public FragmentManager e() {
        return getFragmentManager();
    }
}
