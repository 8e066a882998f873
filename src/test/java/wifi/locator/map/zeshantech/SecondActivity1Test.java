/*
 * Opens SecondActivity1 with the extras MainActivity puts on a tapped row and checks the texts it
 * shows, the marker and camera it puts on the map, its map-type menu, its ads and back. The
 * network location set through Hosts decides whether the map gets a marker and camera; the address
 * extra, null or a city, decides the address text.
 */
package wifi.locator.map.zeshantech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static wifi.locator.map.zeshantech.Hosts.*;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivity1Test {

	static SecondActivity1 open(String address) {
		Intent intent = new Intent(app(), SecondActivity1.class).putExtra("name", "Home")
				.putExtra("address", address).putExtra("status", "Saved Network")
				.putExtra("locality", address);
		return Robolectric.buildActivity(SecondActivity1.class, intent).setup().get();
	}

	static String text(SecondActivity1 activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsNetworkAndMarksItsLocation() {
		networkLocation(location(31.5, 74.3));
		SecondActivity1 activity = open("Lahore");
		assertEquals("Home", text(activity, R.id.nameTextView));
		assertEquals("Lahore", text(activity, R.id.AddressTextView));
		assertEquals("Saved Network", text(activity, R.id.statusTextView));
		MarkerOptions marker = activity.mMap.markers.get(0);
		// The marker takes the address as its title and sits at the network location; the camera
		// zooms to 12 there.
		assertEquals("Lahore", marker.title);
		assertEquals(31.5, marker.position.latitude, 0);
		assertEquals(74.3, marker.position.longitude, 0);
		assertEquals(31.5, activity.mMap.camera.target.latitude, 0);
		assertEquals(74.3, activity.mMap.camera.target.longitude, 0);
		assertEquals(12, activity.mMap.camera.zoom, 0);
		assertTrue(activity.mMap.myLocationEnabled);
	}

	@Test
	public void withoutCityOrLocationSaysNotAvailable() {
		networkLocation(null);
		SecondActivity1 activity = open(null);
		// A null address shows this fallback text exactly as written.
		assertEquals("Not Avialable:Low Connection", text(activity, R.id.AddressTextView));
		assertEquals("Map Not Available", ShadowToast.getTextOfLatestToast());
		// With the provider off, no marker is added and the camera is never moved.
		assertTrue(activity.mMap.markers.isEmpty());
		assertNull(activity.mMap.camera);
	}

	@Test
	public void mapTypeMenuSetsTypeAndShowsBubble() {
		SecondActivity1 activity = open("Lahore");
		MainActivityTest.mapTypeMenu(activity, activity.mMap, activity.appnext);
		// Without a map, as when initMap fails, the menu still shows its ad.
		activity.mMap = null;
		shadowOf(activity).clickMenuItem(R.id.mapTypeTerrain);
		// 3 = 2 bubbles from normal and terrain in mapTypeMenu plus 1 from this click; onCreate
		// shows none here.
		assertEquals(3, activity.appnext.bubbles);
	}

	@Test
	public void adsAreRequestedWithoutBubble() {
		SecondActivity1 activity = open("Lahore");
		assertNotNull(((AdView) activity.findViewById(R.id.adView2)).request);
		assertEquals(activity.getString(R.string.interstitial_id), activity.interstitial.adUnitId);
		assertNotNull(activity.interstitial.request);
		assertEquals(0, activity.appnext.bubbles);
	}

	@Test
	public void backLeavesAtOnce() {
		SecondActivity1 activity = open("Lahore");
		activity.onBackPressed();
		// Unlike MainActivity, back asks nothing and finishes.
		assertTrue(activity.isFinishing());
	}
}
