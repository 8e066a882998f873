// Stand-in for Google Maps' GoogleMap: draws nothing, keeps what the app sets so a run can read it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;
	public static final int MAP_TYPE_HYBRID = 4;

	public int mapType = MAP_TYPE_NORMAL;
	public boolean myLocationEnabled;
	public CameraUpdate camera;
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	public final void setMapType(int type) {
		mapType = type;
	}

	public final void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public final void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public final void addMarker(MarkerOptions options) {
		markers.add(options);
	}
}
