/*
 * Drives MainActivity under Robolectric after Hosts has set WiFi, saved-network and location
 * state, and checks the list rows, the automatic join of an open network, the map camera and city,
 * the detail intent on a tap, the map-type menu, ad requests and the rating dialog on back. The
 * CityGeocoder shadow makes every reverse geocode give the city a test sets. start runs the whole
 * creation lifecycle, so state must be set before it; text, icon and mapTypeMenu are shared with
 * CustomAdapterTest and SecondActivity1Test.
 */
package wifi.locator.map.zeshantech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static wifi.locator.map.zeshantech.Hosts.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.maps.GoogleMap;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hosts.CityGeocoder.class)
public class MainActivityTest {

	static MainActivity start() {
		// setup() runs create, start and resume and makes the activity visible, so onCreate has
		// listed networks and moved the map by the time it returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int icon(View row, int id) {
		// Reads the resource id the row's drawable was created from, so an icon can be compared
		// with R.drawable values.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void connectedListsOneRowPerScanResult() {
		wifiConnected("Home");
		scans(scan("Home", "[WPA2-PSK]", -30, 2412), scan("Cafe", "[WEP]", -65, 5180));
		MainActivity activity = start();

		// setSSID was given Home; the activity holds the name with quotes around it.
		assertEquals("\"Home\"", activity.quotedSsid);
		assertEquals(2, activity.listView.getChildCount());
		View home = activity.listView.getChildAt(0), cafe = activity.listView.getChildAt(1);
		assertEquals("Home", text(home, R.id.ssidTextview));
		// The channel column shows the scan's frequency as given.
		assertEquals("2412", text(home, R.id.channeltextView));
		assertEquals("[WPA2-PSK]", text(home, R.id.wpaTextView));
		// -30 lies in -21 to -40, so icon4; Cafe's -65 lies in -61 to -75, giving icon2 below.
		assertEquals(R.drawable.icon4, icon(home, R.id.signalImage));
		// Connected because the row's name in quotes equals quotedSsid; Cafe, with security text,
		// is locked.
		assertEquals(R.drawable.connected, icon(home, R.id.statusImage));
		assertEquals("Cafe", text(cafe, R.id.ssidTextview));
		assertEquals(R.drawable.icon2, icon(cafe, R.id.signalImage));
		assertEquals(R.drawable.locked, icon(cafe, R.id.statusImage));
	}

	@Test
	public void notConnectedOrFailingListsAvailableNetworks() {
		wifiConnected(null);
		scans(scan("Cafe", "[WEP]", -65, 5180));
		MainActivity activity = start();
		assertEquals("No Network Coverage. . .!!!! Turn on Wi-Fi", ShadowToast.getTextOfLatestToast());
		// With no connection the placeholder "AAA" stays as the current name, and the list still
		// holds the one scanned network.
		assertEquals("\"AAA\"", activity.quotedSsid);
		assertEquals(1, activity.listView.getAdapter().getCount());

		// No WiFi network info at all: both classes fail on it and fall back to a plain scan.
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		activity = start();
		assertEquals("\"AAA\"", activity.quotedSsid);
		assertEquals(1, activity.listView.getAdapter().getCount());
	}

	@Test
	public void joinsTheOpenNetworkAtBestSignalAndListsLater() {
		wifiConnected("Home");
		scans(scan("Home", "[WPA2-PSK]", -60, 2412), scan("Open", "[ESS]", -30, 2437),
				scan("Weak", "[ESS]", -80, 2462));
		// Taken before start so the 6500 ms delay can be measured from onCreate rather than from
		// when start returns.
		long started = SystemClock.uptimeMillis();
		MainActivity activity = start();

		assertEquals("Open Wifi With Best Signal Strength Detected \n Connecting. . . .",
				ShadowToast.getTextOfLatestToast());
		// Only Open is saved and enabled: it is open and has the strongest signal, -30 against
		// Weak's -80, while Home is secured.
		assertEquals(1, wifi().getConfiguredNetworks().size());
		assertEquals("\"Open\"", wifi().getConfiguredNetworks().get(0).SSID);
		assertEquals(wifi().getConfiguredNetworks().get(0).networkId,
				(int) shadowOf(wifi()).getLastEnabledNetwork().first);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Connecting...", shadowOf(dialog).getMessage());
		// The list is not built until the connect delay ends.
		assertNull(activity.listView.getAdapter());

		// Starting takes the host's clock a few milliseconds on: the list comes 6500 ms after onCreate.
		ShadowLooper.idleMainLooper(started + 6499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertNull(activity.listView.getAdapter());
		// 100 ms more passes the 6500 ms mark: the dialog is dismissed and all three scans are
		// listed.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertFalse(dialog.isShowing());
		assertEquals(3, activity.listView.getAdapter().getCount());
	}

	@Test
	public void joinsNoSecuredOrWeakerOpenNetwork() {
		wifiConnected("Home");
		// The open network at -80 is not joined, and neither are the WEP and WPA networks at -30.
		scans(scan("Open", "[ESS]", -80, 2412), scan("Old", "[WEP]", -30, 2437),
				scan("Mixed", "[WPA-PSK][WPA2-PSK]", -30, 2462));
		MainActivity activity = start();
		// Nothing to join means no toast, no saved network and no dialog, and the list is there at
		// once.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(wifi().getConfiguredNetworks().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(3, activity.listView.getAdapter().getCount());
	}

	@Test
	public void mapMovesToNetworkLocationAndFindsCity() {
		wifiConnected("Home");
		scans();
		networkLocation(location(31.5, 74.3));
		CityGeocoder.city = "Lahore";
		MainActivity activity = start();
		// The camera goes to the network location at zoom 10, and the geocoder's locality becomes
		// cityName.
		assertTrue(activity.mMap.myLocationEnabled);
		assertEquals(31.5, activity.mMap.camera.target.latitude, 0);
		assertEquals(74.3, activity.mMap.camera.target.longitude, 0);
		assertEquals(10, activity.mMap.camera.zoom, 0);
		assertEquals("Lahore", activity.cityName);

		// With the provider off the map keeps no camera and cityName stays null.
		networkLocation(null);
		activity = start();
		assertNull(activity.mMap.camera);
		assertNull(activity.cityName);
	}

	@Test
	public void tapOpensDetailWithSavedStatus() {
		wifiConnected("Home");
		scans(scan("Home", "[WPA2-PSK]", -30, 2412), scan("Cafe", "[WEP]", -65, 5180));
		saved("Office", "Home");
		networkLocation(location(31.5, 74.3));
		CityGeocoder.city = "Lahore";
		MainActivity activity = start();

		// Row 0 is Home, which is saved, so its status is Saved Network; address and locality both
		// carry the geocoded city.
		shadowOf(activity.listView).performItemClick(0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SecondActivity1.class.getName(), intent.getComponent().getClassName());
		assertEquals("Home", intent.getStringExtra("name"));
		assertEquals("Lahore", intent.getStringExtra("address"));
		assertEquals("Lahore", intent.getStringExtra("locality"));
		assertEquals("Saved Network", intent.getStringExtra("status"));

		// Cafe is not saved, so its status is Protected.
		shadowOf(activity.listView).performItemClick(1);
		assertEquals("Protected", shadowOf(activity).getNextStartedActivity().getStringExtra("status"));
		// With nothing saved, the status of the earlier tap is not carried over.
		shadowOf(activity.listView).performItemClick(0);
		// Takes this tap's intent so the next read gets the later one.
		shadowOf(activity).getNextStartedActivity();
		for (WifiConfiguration conf : wifi().getConfiguredNetworks())
			wifi().removeNetwork(conf.networkId);
		shadowOf(activity.listView).performItemClick(1);
		assertEquals("Protected", shadowOf(activity).getNextStartedActivity().getStringExtra("status"));

		// Position 5 lies past the two rows: no activity is started and the toast names the
		// position.
		activity.onItemClick(activity.listView, null, 5, 5);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("5"));
	}

	@Test
	public void mapTypeMenuSetsTypeAndShowsBubble() {
		wifiConnected("Home");
		scans();
		MainActivity activity = start();
		// The PopupMenu only supplies an empty Menu to inflate into.
		Menu menu = new PopupMenu(activity, activity.listView).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Satellite", menu.findItem(R.id.mapTypeSatellite).getTitle());
		mapTypeMenu(activity, activity.mMap, activity.appnext);
		// Without a map, as when initMap fails, the menu still shows its ad.
		activity.mMap = null;
		shadowOf(activity).clickMenuItem(R.id.mapTypeNormal);
		// 4 = 1 bubble from onCreate, 2 from normal and terrain in mapTypeMenu, and 1 from this
		// click.
		assertEquals(4, activity.appnext.bubbles);
	}

	/** Normal and terrain show the bubble; satellite and hybrid the interstitial, which never loads. */
	static void mapTypeMenu(Activity activity, GoogleMap map, Appnext appnext) {
		// Each row holds the menu item id, the map type it must set, and how many bubbles the
		// click adds.
		int[][] items = { { R.id.mapTypeSatellite, GoogleMap.MAP_TYPE_SATELLITE, 0 },
				{ R.id.mapTypeNormal, GoogleMap.MAP_TYPE_NORMAL, 1 },
				{ R.id.mapTypeHybrid, GoogleMap.MAP_TYPE_HYBRID, 0 },
				{ R.id.mapTypeTerrain, GoogleMap.MAP_TYPE_TERRAIN, 1 } };
		for (int[] item : items) {
			// Compared with the count before each click, so bubbles shown earlier do not matter.
			int bubbles = appnext.bubbles;
			shadowOf(activity).clickMenuItem(item[0]);
			assertEquals(item[1], map.mapType);
			assertEquals(bubbles + item[2], appnext.bubbles);
		}
	}

	@Test
	public void adsAreRequested() {
		wifiConnected("Home");
		scans();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertNotNull(((com.google.android.gms.ads.AdView) activity.findViewById(R.id.adView)).request);
		// onCreate shows one bubble.
		assertEquals(1, activity.appnext.bubbles);
		assertEquals(activity.getString(R.string.interstitial_id), activity.interstitial.adUnitId);
		assertNotNull(activity.interstitial.request);
		Object first = activity.interstitial;
		// A pause and resume creates a new interstitial and loads a request on it.
		controller.pause().resume();
		assertNotSame(first, activity.interstitial);
		assertNotNull(activity.interstitial.request);
	}

	@Test
	public void backAsksForRating() {
		wifiConnected("Home");
		scans();
		MainActivity activity = start();

		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Rate This App", shadowOf(dialog).getTitle());
		// Negative dismisses the dialog and leaves the activity open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// No handler for the market link is registered yet, and Positive starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		Intent market = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=wifi.locator.map.zeshantech"));
		// Once a handler is registered, Positive starts the market link with the app's package.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		// Neutral finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
