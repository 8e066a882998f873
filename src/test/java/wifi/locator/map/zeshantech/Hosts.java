/*
 * Test helpers that put Robolectric's shadowed system services into the state the app reads before
 * an activity or network class is created: scan results, the WiFi connection, saved networks and
 * the network location provider. CityGeocoder replaces Geocoder for test classes that list it in
 * @Config, and its static city stays set until a test changes it.
 */
package wifi.locator.map.zeshantech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Sets the Robolectric host's WiFi, connectivity and location state that the app reads. */
final class Hosts {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static WifiManager wifi() {
		return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
	}

	static ScanResult scan(String ssid, String capabilities, int level, int frequency) {
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		// The BSSID is derived from the name so tests can check bss lists without another
		// argument.
		result.BSSID = "bss-" + ssid;
		result.capabilities = capabilities;
		result.level = level;
		result.frequency = frequency;
		return result;
	}

	static void scans(ScanResult... results) {
		shadowOf(wifi()).setScanResults(Arrays.asList(results));
	}

	/** WiFi connected to ssid, or disconnected when ssid is null. */
	static void wifiConnected(String ssid) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = ssid == null ? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTED;
		// The detailed state is picked by name, so CONNECTED and DISCONNECTED map to the
		// DetailedState constants of the same names; the network is marked available either way.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
		WifiInfo info = ShadowWifiInfo.newInstance();
		// When disconnected no SSID is set, so the connection info keeps the shadow's default
		// name.
		if (ssid != null)
			shadowOf(info).setSSID(ssid);
		shadowOf(wifi()).setConnectionInfo(info);
	}

	static void saved(String... ssids) {
		for (String ssid : ssids) {
			WifiConfiguration conf = new WifiConfiguration();
			// Stored with quotes around the name; NetworksTest expects the saved names back
			// without them.
			conf.SSID = "\"" + ssid + "\"";
			wifi().addNetwork(conf);
		}
	}

	/** The network location, or the provider off when location is null. */
	static void networkLocation(Location location) {
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		// Turning the provider off makes AppLocationService.getLocation return null rather than
		// the last location.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, location != null);
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
	}

	static Location location(double latitude, double longitude) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	/** A Geocoder that names every place with the city given here. */
	@Implements(Geocoder.class)
	public static class CityGeocoder {
		/**
		 * Static, so it carries across activities and tests; set it before start.
		 */
		static String city;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address address = new Address(Locale.getDefault());
			address.setLocality(city);
			return Collections.singletonList(address);
		}
	}
}
