/*
 * Start screen with a link to the calculator, a privacy policy link, one native ad and a grid of
 * other apps read from JSON cached in myAppManagerPrefs. onCreate binds the views, hides the
 * recommendation section when the cached list is nearly empty and the ad frame when offline, then
 * runs setupAdvertise and setupMoreApps in that order. The stored advertiseFrom value picks AdMob
 * for 1 and Facebook otherwise. The app list is parsed, sorted and handed to MoreAppsAdapter.
 */
package com.pribelia.calculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvevex.extraforall.DialogHost;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopMain extends android.support.v7.app.AppCompatActivity {

    com.facebook.ads.NativeAd facebookAd;
    com.garvevex.extraforall.MoreAppsLoader moreAppsLoader = new com.garvevex.extraforall.MoreAppsLoader(this);
    View topDivider, adDivider, moreAppsDivider;
    com.google.android.gms.ads.NativeExpressAdView adView;
    com.google.android.gms.ads.VideoController videoController;
    ExpandableHeightGridView moreAppsGrid;
    FrameLayout adFrame;
    ScrollView scrollView;
    TextView startText, recommendText;
    RelativeLayout adContainer;
    /**
     * AppInfo entries parsed by loadMoreApps, which appends without clearing.
     */
    ArrayList moreApps = new ArrayList();
    MoreAppsAdapter moreAppsAdapter;
    com.garvevex.extraforall.MoreAppsManager moreAppManager;
    SharedPreferences appManagerPrefs;
    /**
     * One plain Object per entry of moreApps; only its size follows the app list.
     */
    ArrayList adapterItems = new ArrayList();

    private void setupMoreApps() {
        String moreAppsString;
        appManagerPrefs = getSharedPreferences("myAppManagerPrefs", MODE_PRIVATE);
        moreAppsString = appManagerPrefs.getString("moreAppFlag", "");
        moreAppManager = new com.garvevex.extraforall.MoreAppsManager(this);
        // A refresh is requested only when online and moreAppFlag equals "500"; the grid below is
        // filled from the cached list either way.
        if (isNetworkAvailable(this) && moreAppsString.equals("500")) {
            moreAppManager.refresh();
        }
        loadMoreApps();
        refreshMoreAppsAdapter();
        moreAppsGrid.setOnItemClickListener(new MoreAppsItemClickListener(this));
    }

    /**
     * Each array element needs id, myID, app_name, app_desc, app_icon_url and market_url. Bad JSON
     * or a missing key throws, and the catch keeps the entries added so far but skips the sort. An
     * empty stored string does not parse, leaving the list empty.
     */
    private void loadMoreApps() {
        String appsString = appManagerPrefs.getString("moreapps", "");
        try {
            JSONArray jArray = new JSONArray(appsString);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject oneObject = jArray.getJSONObject(i);
                com.garvevex.extraforall.AppInfo appObject = new com.garvevex.extraforall.AppInfo();
                appObject.setId(oneObject.getInt("id"));
                appObject.setMyId(oneObject.getInt("myID"));
                appObject.setAppName(oneObject.getString("app_name"));
                appObject.setAppDesc(oneObject.getString("app_desc"));
                appObject.setAppIconUrl(oneObject.getString("app_icon_url"));
                appObject.setMarketUrl(oneObject.getString("market_url"));
                moreApps.add(appObject);
            }
            Collections.sort(moreApps);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAdvertise() {
        int advertiseFrom = 2;
        adContainer = (RelativeLayout) findViewById(R.id.rl_addvertise);
        appManagerPrefs = getSharedPreferences("myAppManagerPrefs", MODE_PRIVATE);
        // advertiseFrom defaults to 2 when unset, so without a stored value the Facebook ad is
        // loaded; only 1 selects AdMob.
        advertiseFrom = appManagerPrefs.getInt("advertiseFrom", 2);
        if (advertiseFrom == 1) {
            loadAdmobAd();
        } else {
            loadFacebookAd();
        }
    }

    /**
     * Builds a full-width native express ad 300 high, with video starting muted. The video
     * callbacks and ad listener are set before loadAd, so none of its callbacks arrive before a
     * listener is in place.
     */
    final void loadAdmobAd() {
        adView = new com.google.android.gms.ads.NativeExpressAdView(this);
        adView.setAdSize(new com.google.android.gms.ads.AdSize(com.google.android.gms.ads.AdSize.FULL_WIDTH, 300));
        adView.setAdUnitId(getResources().getString(R.string.native_large));
        adView.setVideoOptions(new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build());
        videoController = adView.getVideoController();
        videoController.setVideoLifecycleCallbacks(new TopMainVideoCallbacks(this));
        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adView.setAdListener(new TopMainAdListener(this));
        adView.loadAd(adRequestBuilder.build());
    }


    private void loadFacebookAd() {
        facebookAd = new com.facebook.ads.NativeAd(this, "YOUR_PLACEMENT_ID");
        facebookAd.setAdListener(new TopMainFacebookAdListener(this));
        facebookAd.loadAd();
    }

    /**
     * True only when an active network exists and reports connected; a null first result
     * short-circuits before isConnected is called.
     */
    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Resizes the placeholder list to match moreApps and installs a new adapter on each call, so
     * an empty moreApps gives an empty grid.
     */
    public void refreshMoreAppsAdapter() {
        adapterItems.clear();
        for (int i = 0; i < moreApps.size(); i++) {
            adapterItems.add(new Object());
        }
        moreAppsAdapter = new MoreAppsAdapter(this, adapterItems, 1);
        moreAppsGrid.setAdapter(moreAppsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.topmain);

        getSupportActionBar().hide();

        recommendText = (TextView) findViewById(R.id.tvRecom);
        startText = (TextView) findViewById(R.id.tvStart);
        adFrame = (FrameLayout) findViewById(R.id.flAd);
        topDivider = findViewById(R.id.v1);
        adDivider = findViewById(R.id.v2);
        moreAppsDivider = findViewById(R.id.v3);
        moreAppsGrid = (ExpandableHeightGridView) findViewById(R.id.GridView1);
        // Expanded so the grid takes its full height inside the scroll view rather than scrolling
        // on its own.
        moreAppsGrid.setExpanded(true);
        scrollView = (ScrollView) findViewById(R.id.sv);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        SharedPreferences managerPrefs = getSharedPreferences("myAppManagerPrefs", MODE_PRIVATE);
        String moreApp = managerPrefs.getString("moreapps", "");
        // A cached string of two characters or fewer, such as "" or "[]", has no apps, so the
        // heading and its divider are hidden.
        if (moreApp.length() <= 2) {
            moreAppsDivider.setVisibility(View.GONE);
            recommendText.setVisibility(View.GONE);
        } else {
            moreAppsDivider.setVisibility(View.VISIBLE);
            recommendText.setVisibility(View.VISIBLE);
        }
        // Being offline only hides the ad frame and its divider; setupAdvertise still runs below.
        if (!isNetworkAvailable(this)) {
            adDivider.setVisibility(View.GONE);
            adFrame.setVisibility(View.GONE);
        }

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TopMain.this, AgeCaculator.class));
            }
        });

        TextView privcyPolicy = (TextView) findViewById(R.id.tvPP);
        privcyPolicy.setClickable(true);
        privcyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "<a href='https://policy.example/privacy'>Privacy Policy</a>";
        // LinkMovementMethod lets the anchor built by Html.fromHtml respond to taps.
        privcyPolicy.setText(Html.fromHtml(text));

        setupAdvertise();
        setupMoreApps();

        new com.garvevex.extraforall.Initializer(this);

        new DialogHost(this).check();
    }

}
