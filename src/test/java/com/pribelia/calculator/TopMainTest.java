/*
 * Exercises TopMain: the recommended-apps grid built from the JSON under "moreapps" in
 * "myAppManagerPrefs", its refresh from a local HTTP server, the ad slot, the offline dialog and
 * the start link. Preferences are written before start() so that the activity sees them when it is
 * created. start() then calls AgeCaculatorTest.idle(), because the ad classes post their load
 * callbacks to the main looper.
 */
package com.pribelia.calculator;

import static com.pribelia.calculator.AgeCaculatorTest.idle;
import static com.pribelia.calculator.AgeCaculatorTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TopMainTest {

    /**
     * Two entries stored in id order 2, then 1. Each test replaces the ICON text with an icon URL
     * of its own.
     */
    private static final String APPS = "[{\"id\": 2, \"myID\": 2, \"app_name\": \"Second\", \"app_desc\": \"\", \"app_icon_url\": \"ICON\", \"market_url\": \"market://details?id=second\"},"
            + " {\"id\": 1, \"myID\": 1, \"app_name\": \"First\", \"app_desc\": \"\", \"app_icon_url\": \"ICON\", \"market_url\": \"market://details?id=first\"}]";

    private static TopMain start() {
        TopMain topMain = Robolectric.buildActivity(TopMain.class).setup().get();
        idle();
        return topMain;
    }

    /**
     * Reads the name from the grid's child at a position. The child index matches the list
     * position only while no rows have scrolled off, which holds for two items.
     */
    private static String appName(TopMain topMain, int position) {
        return ((TextView) topMain.moreAppsGrid.getChildAt(position).findViewById(R.id.tvAppName)).getText().toString();
    }

    @Test
    public void storedAppsShowSortedAndATapOpensTheirMarket() {
        // The icon URL points at port 1, where the test runs no server, so this test checks only
        // the names, their order and the tap.
        prefs("myAppManagerPrefs").edit().putString("moreapps", APPS.replace("ICON", "http://127.0.0.1:1/icon.png")).commit();
        TopMain topMain = start();
        assertEquals(View.VISIBLE, topMain.recommendText.getVisibility());
        // The stored order is Second, First, so seeing First at index 0 shows that the list was
        // reordered before display.
        assertEquals(2, topMain.moreAppsGrid.getChildCount());
        assertEquals("First", appName(topMain, 0));
        assertEquals("Second", appName(topMain, 1));
        // Position 1 is the "Second" row, so the ACTION_VIEW intent must carry that entry's
        // market_url.
        topMain.moreAppsGrid.performItemClick(topMain.moreAppsGrid.getChildAt(1), 1, 1);
        Intent market = shadowOf(topMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=second", market.getDataString());
    }

    @Test
    public void anEmptyOrBadListLeavesTheGridEmpty() {
        TopMain topMain = start();
        assertEquals(View.GONE, topMain.recommendText.getVisibility());
        // With no stored list, the grid is empty and the recommend heading is GONE. The second
        // start shows that unparsable JSON also gives an empty grid instead of an exception.
        assertEquals(0, topMain.moreAppsGrid.getCount());
        prefs("myAppManagerPrefs").edit().putString("moreapps", "not json").commit();
        assertEquals(0, start().moreAppsGrid.getCount());
    }

    @Test
    public void theServerRefreshesTheListAndSettingsAndIconsLoad() throws Exception {
        // Serves the files under stubs/server by request path; for example, /moreapps.json returns
        // stubs/server/moreapps.json. The port is fixed, so creating the server throws if another
        // process already holds 8642.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] file = Files.readAllBytes(Paths.get("stubs/server" + exchange.getRequestURI().getPath()));
                exchange.sendResponseHeaders(200, file.length);
                exchange.getResponseBody().write(file);
                exchange.close();
            }
        });
        server.start();
        try {
            SharedPreferences preferences = prefs("myAppManagerPrefs");
            // moreAppFlag is set beforehand so the test can check that the refresh leaves it at
            // "500". The icons point at /icons/notes.png on this server.
            preferences.edit().putString("moreAppFlag", "500").putString("moreapps", APPS.replace("ICON", "http://127.0.0.1:8642/icons/notes.png")).commit();
            TopMain topMain = start();
            ImageView icon = topMain.moreAppsGrid.getChildAt(0).findViewById(R.id.ivIcon);
            String served = new String(Files.readAllBytes(Paths.get("stubs/server/moreapps.json")), "UTF-8");
            // Waits up to 10 seconds, sleeping 50 ms and then draining the looper each round. The
            // loop ends as soon as the icon is drawn, the stored list equals the served file and
            // advertiseFrom exists.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                    && (icon.getDrawable() == null || !served.equals(preferences.getString("moreapps", "")) || !preferences.contains("advertiseFrom")); ) {
                Thread.sleep(50);
                idle();
            }
            assertNotNull(icon.getDrawable());
            assertEquals(served, preferences.getString("moreapps", ""));
            // advertiseFrom was absent before start(), so the 1 read here was written during the
            // refresh.
            assertEquals(1, preferences.getInt("advertiseFrom", 0));
            assertEquals("500", preferences.getString("moreAppFlag", ""));
        } finally {
            // Stopping the server in finally frees port 8642 even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void admobFillsTheSlotAndAFacebookErrorFallsBackToIt() {
        TopMain facebook = start();
        // With advertiseFrom unset, the slot starts with one view. After an onError sent to
        // TopMainFacebookAdListener, it still holds exactly one view, and that view is now adView.
        assertEquals(1, facebook.adContainer.getChildCount());
        new TopMainFacebookAdListener(facebook).onError(facebook.facebookAd, new com.facebook.ads.AdError());
        idle();
        assertEquals(1, facebook.adContainer.getChildCount());
        assertSame(facebook.adView, facebook.adContainer.getChildAt(0));
        // advertiseFrom 1 makes a fresh start put adView in the slot directly, without the
        // Facebook step.
        prefs("myAppManagerPrefs").edit().putInt("advertiseFrom", 1).commit();
        TopMain admob = start();
        assertEquals(1, admob.adContainer.getChildCount());
        assertSame(admob.adView, admob.adContainer.getChildAt(0));
    }

    @Test
    public void offlineTheDialogStaysUntilOnlineAndExitFinishes() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored later to simulate going back
        // online.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TopMain topMain = start();
        // With no active network, the ad frame is hidden and an alert dialog is shown.
        assertEquals(View.GONE, topMain.adFrame.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing the positive button while still offline leaves the dialog showing. The same
        // press after the network is restored closes it without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(topMain.isFinishing());

        // A second offline start checks the negative button, which finishes the activity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        topMain = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(topMain.isFinishing());
    }

    @Test
    public void theStartLinkOpensTheCalculator() {
        TopMain topMain = start();
        // Clicking the start link launches AgeCaculator, as recorded by the shadow.
        topMain.startText.performClick();
        assertEquals(AgeCaculator.class.getName(), shadowOf(topMain).getNextStartedActivity().getComponent().getClassName());
    }
}
