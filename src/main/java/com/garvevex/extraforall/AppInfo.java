/*
 * Holds one app entry's two ids, name, description, icon URL and market URL in plain settable
 * fields. Ordering compares only id, so two entries with the same id but different myId compare as
 * equal.
 */
package com.garvevex.extraforall;

/**
 * One of the maker's other apps, as the more-apps server lists it; apps sort by id.
 */
public class AppInfo implements Comparable<AppInfo> {

	/**
	 * myId is stored and returned but plays no part in compareTo.
	 */
	int id, myId;
	String appName, appDesc, appIconUrl, marketUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMyId() {
		return myId;
	}

	public void setMyId(int myId) {
		this.myId = myId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	public String getAppIconUrl() {
		return appIconUrl;
	}

	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}

	public String getMarketUrl() {
		return marketUrl;
	}

	public void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}

	@Override
	public int compareTo(AppInfo other) {
		// Integer.compare is used instead of subtraction, so ids far apart, such as
		// Integer.MIN_VALUE and 1, still order correctly rather than overflowing.
		return Integer.compare(id, other.id);
	}
}
