// Stand-in for the Appnext ad SDK: keeps its app id and counts bubble requests; shows nothing.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {
	public String appId;
	public int bubbles;

	public Appnext(Context context) {
	}

	public void setAppID(String appId) {
		this.appId = appId;
	}

	public void showBubble() {
		bubbles++;
	}
}
