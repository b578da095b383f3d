/*
 * getView inflates a new moreapps_item cell on every call, sets the app name and starts a
 * MoreAppsLoader icon download into the cell. The count comes from the items list passed in, while
 * cells read topMain.moreApps, so both lists have to match in size and order.
 */
package com.pribelia.calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevex.extraforall.AppInfo;

import java.util.ArrayList;

/**
 * One grid cell per item; the cell at a position shows the app at that position in
 * TopMain.moreApps. Nothing in the app says what the int that TopMain passes (1) means, so
 * it is not used.
 */
class MoreAppsAdapter extends BaseAdapter {
    final TopMain topMain;
    final ArrayList items;

    MoreAppsAdapter(TopMain activity, ArrayList items, int type){
        topMain = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return topMain.moreApps.get(position);
    }

    /**
     * The position also serves as the id.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new cell and starts another icon
        // download.
        View cell = topMain.getLayoutInflater().inflate(R.layout.moreapps_item, parent, false);
        // Entries must be AppInfo; the raw list accepts anything, so a wrong type fails at this
        // cast.
        AppInfo app = (AppInfo) getItem(position);
        topMain.moreAppsLoader.load(app.getAppIconUrl(), (ImageView) cell.findViewById(R.id.ivIcon));
        ((TextView) cell.findViewById(R.id.tvAppName)).setText(app.getAppName());
        return cell;
    }
}
