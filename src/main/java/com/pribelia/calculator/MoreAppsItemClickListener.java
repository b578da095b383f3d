/*
 * Looks up the tapped position in TopMain.moreApps and opens that entry's market URL with an
 * ACTION_VIEW intent, so grid positions must line up with that list.
 */
package com.pribelia.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.garvevex.extraforall.AppInfo;

/**
 * A tapped cell opens that app's market URL.
 */
class MoreAppsItemClickListener implements AdapterView.OnItemClickListener {
    final TopMain topMain;

    MoreAppsItemClickListener(TopMain activity){
        topMain = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo app = (AppInfo) topMain.moreApps.get(position);
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        topMain.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getMarketUrl())));
    }
}
