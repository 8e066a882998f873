/*
 * Main screen: shows a Google map centred on the network-provider location, looks up the device's
 * locality with Geocoder, and lists nearby Wi-Fi networks through CustomAdapter. onCreate fills
 * the shared list fields from a liveNetworkClass object, either 6.5 seconds later when its tempWpa
 * test passes or at once when Wi-Fi is connected, and from an AvailableNetworks scan otherwise or
 * after an exception. Tapping a row checks the network against the configured networks and opens
 * SecondActivity1 with its name, locality and status. Banner, interstitial and Appnext bubble ads
 * are shown around these steps.
 */
package wifi.locator.map.zeshantech;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MainActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener {

	private static final int GPS_ERRORDIALOG_REQUEST = 9001;
	GoogleMap mMap;
	public static String networkPass;
	/**
	 * Signal icons for CustomAdapter, indexed from weakest at 0 to strongest at 5 by its level
	 * ranges.
	 */
	int[] images = { R.drawable.icon0, R.drawable.icon1, R.drawable.icon2,
			R.drawable.icon3, R.drawable.icon4, R.drawable.icon5 };

	/**
	 * Status icons in the order CustomAdapter expects: connected at 0, locked at 1, save at 2.
	 */
	int[] statusImages = { R.drawable.connected, R.drawable.locked,
			R.drawable.save };

	ListView listView;
	Geocoder geocoder;

	AppLocationService appLocationService;

	ConnectivityManager connectivityManager;
	WifiManager wifiManager;
	NetworkInfo networkInfo;
	List<WifiConfiguration> list;
	List<String> listDuplicate, wpa2;
	String nameOfWifi, status;

	Location nwLocation;
	String quotedSsid, networkSSID;

	CustomAdapter adapter;
	List<String> etWifiList, saveNetworks;
	List<ScanResult> results;
	String ssidWithoutQuote;
	/**
	 * Start-up camera zoom for gotoLocation; it is static, so every instance shares it.
	 */
	public static float zoom = 10;

	List<Address> addressList;

	/**
	 * cityName is set only when the geocoder returns an address, so it can stay null;
	 * SecondActivity1 then shows its fallback text.
	 */
	String city,cityName;
	String temp;
	Context context;
	Button buttonOk, cancel, cancel2, change, forget, forget2;
	TextView bssId1, frequency1, security1, signalLevel1, ssid1, passwordLabel;
	EditText password;
	//for signal level
	List<bean> signalLevels;
	int level;
	char first;
	List<String> bss;
	ArrayList<Integer> channel;
	List<String> wpa;
	int bestSignal;
	Handler handler;
	ProgressDialog dialogProgress;
	// for Save Network
	String savedName = null, tempFinal = null;
	// interstitial ads
	InterstitialAd interstitial;
	// Bubble Ads
	private static final String APP_API_KEY = "YOUR_APPNEXT_APP_ID";
	ImageButton mapViewButton;
	String PROVIDER = LocationManager.NETWORK_PROVIDER;
	String ssid;
	Appnext appnext;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// implemtating bubble ad
		appnext = new Appnext(this);
		appnext.setAppID(APP_API_KEY);
		appnext.showBubble();

		// for Displaing ADs
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		handler = new Handler();
		// initilizing the listView
		listView = findViewById(R.id.wifiList);
		listView.setOnItemClickListener(this);

		// getting the Connecitivity confirmation
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		wifiManager = (WifiManager) getSystemService((Context.WIFI_SERVICE));
		networkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// getCurrentSsid fills the object's fields; tempWpa is read at once, while the list fields
		// are copied later inside the chosen branch.
		final liveNetworkClass obj = new liveNetworkClass();
		obj.getCurrentSsid(this);
		String tempWpa = obj.tempWpa;
		// The location and geocoding steps run only when a map was obtained; an IOException from
		// the geocoder just leaves cityName unset.
		if (initMap()) {
			mMap.setMyLocationEnabled(true);
			appLocationService = new AppLocationService(MainActivity.this);

			nwLocation = appLocationService
					.getLocation(LocationManager.NETWORK_PROVIDER);

			if (nwLocation != null) {
				double latitude = nwLocation.getLatitude();
				double longitude = nwLocation.getLongitude();
				geocoder = new Geocoder(this, Locale.getDefault());
				try {
					// maxResults is 1, so only the first address can be used.
					addressList = geocoder.getFromLocation(latitude, longitude,
							1);
					if (addressList != null && addressList.size() > 0) {
						Address address = addressList.get(0);
						cityName=address.getLocality();
					}} catch (IOException e) {
					e.printStackTrace();
				}
				// Safe to move the camera here because initMap has just confirmed mMap is not
				// null.
				gotoLocation(latitude,longitude,zoom);
			}

		}  else
			Toast.makeText(this, "Map Not Available", Toast.LENGTH_SHORT)
					.show();

		try {
			
			// When this test passes, a progress dialog is shown and the adapter is built 6500 ms
			// later on the main thread through handler, from the object's fields as they are at
			// that time.
			if (tempWpa == "wpa") {
				dialogProgress = ProgressDialog.show(MainActivity.this, "",
						"Connecting...", true);
				dialogProgress.show();
				// Code inside run executes after onCreate returns, so the surrounding try and
				// catch do not cover its exceptions.
				handler.postDelayed(new Runnable() {

					@SuppressLint("DefaultLocale")
					@Override
					public void run() {

						dialogProgress.dismiss();
						signalLevels = obj.signalLevels;
						channel = obj.channel;
						wpa = obj.wpa;
						ssid = obj.ssid;
						bestSignal = obj.bestSignal;
						bss = obj.bss;
						etWifiList = obj.etWifiList;
						try {
							// CustomAdapter removes one leading and one trailing character, so quotedSsid
							// must be quoted: Home becomes "Home", and "Home" stays as is. A null
							// or empty ssid throws, and quotedSsid takes ssid unchanged.
							first = ssid.charAt(0);
							if (first == '"')
								quotedSsid = ssid;
							else
								quotedSsid = '"' + ssid + '"';
						} catch (Exception e) {
							quotedSsid = ssid;
						}
						adapter = new CustomAdapter(MainActivity.this,
								etWifiList, images, signalLevels, channel, wpa,
								statusImages, quotedSsid);
						listView.setAdapter(adapter);
					}
				}, 6500);

			}

			else {
				// networkInfo was read once, near the start of onCreate; when it reports a
				// connection, the liveNetworkClass lists are used right away.
				if (networkInfo.isConnected()) {
					signalLevels = obj.signalLevels;
					channel = obj.channel;
					wpa = obj.wpa;
					ssid = obj.ssid;
					bestSignal = obj.bestSignal;
					bss = obj.bss;
					etWifiList = obj.etWifiList;
					try {
						// Same quoting rule as in the delayed branch above.
						first = ssid.charAt(0);
						if (first == '"')
							quotedSsid = ssid;
						else
							quotedSsid = '"' + ssid + '"';
					} catch (Exception e) {
						quotedSsid = ssid;
					}

					adapter = new CustomAdapter(this, etWifiList, images,
							signalLevels, channel, wpa, statusImages, quotedSsid);
					listView.setAdapter(adapter);
				}
				else {
					// Without a connection, a fresh AvailableNetworks scan supplies the lists;
					// bestSignal is not copied and keeps its earlier value.
					AvailableNetworks obj1 = new AvailableNetworks();
					obj1.getCurrentSsid(MainActivity.this);
					signalLevels = obj1.signalLevels;
					channel = obj1.channel;
					wpa = obj1.wpa;
					ssid = obj1.ssid;
					bss = obj1.bss;
					etWifiList = obj1.etWifiList;
					try {
						first = ssid.charAt(0);
						if (first == '"')
							quotedSsid = ssid;
						else
							quotedSsid = '"' + ssid + '"';
					} catch (Exception e) {
						quotedSsid = ssid;
					}
					adapter = new CustomAdapter(this, etWifiList, images,
							signalLevels, channel, wpa, statusImages, quotedSsid);
					listView.setAdapter(adapter);

				}

			}

		}

		catch (Exception e) {
			// Any exception thrown synchronously above, including one from building the adapter,
			// leads here to a new AvailableNetworks scan and a new adapter.
			AvailableNetworks obj1 = new AvailableNetworks();
			obj1.getCurrentSsid(MainActivity.this);
			signalLevels = obj1.signalLevels;
			channel = obj1.channel;
			wpa = obj1.wpa;
			ssid = obj1.ssid;
			bss = obj1.bss;
			etWifiList = obj1.etWifiList;
			try {
				first = ssid.charAt(0);
				if (first == '"')
					quotedSsid = ssid;
				else
					quotedSsid = '"' + ssid + '"';
			} catch (Exception e1) {
				quotedSsid = ssid;
			}
			adapter = new CustomAdapter(this, etWifiList, images, signalLevels,
					channel, wpa, statusImages, quotedSsid);
			listView.setAdapter(adapter);

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Each map-type item changes the map only if it exists, then shows the Appnext bubble for
	 * normal and terrain or the interstitial for satellite and hybrid.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.mapTypeNormal:
			if (mMap != null)
				mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			appnext.showBubble();
			break;
		case R.id.mapTypeSatellite:
			if (mMap != null)
				mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			// interstitial is created in onResume, which runs before the menu can be used, so it
			// is set by this point.
			interstitial.show();
			break;
		case R.id.mapTypeTerrain:
			if (mMap != null)
				mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
			appnext.showBubble();
			break;
		case R.id.mapTypeHybrid:
			if (mMap != null)
				mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			interstitial.show();
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Fetches the map once from the fragment with id map and caches it in mMap; a missing fragment
	 * or a failed getMap leaves mMap null and returns false, so callers must check the result
	 * before using mMap.
	 */
	public boolean initMap() {
		if (mMap == null) {
			try {

				MapFragment mapFrag = (MapFragment) getFragmentManager()
						.findFragmentById(R.id.map);
				mMap = mapFrag.getMap();
			} catch (Exception e) {
				e.getMessage();
			}

		}

		return (mMap != null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {

			// position indexes etWifiList, the same list the adapter shows.
			nameOfWifi = etWifiList.get(position);
			city=cityName;
			// If list is null, iterator() throws and the catch below shows the message as a toast.
			list = wifiManager.getConfiguredNetworks();
			// every configured network is compared until one matches
			Iterator<WifiConfiguration> iterator = list.iterator();
			// With no configured networks, status is Protected.
			status = "Protected";
			while (iterator.hasNext()) {
				WifiConfiguration i = iterator.next();
				// One character is cut from each end of the stored SSID, taken to be quotes:
				// "Home" becomes Home, then compared with the scanned name ignoring case. A stored
				// SSID shorter than two characters throws here and ends the click with a toast.
				savedName = i.SSID.substring(1, i.SSID.length() - 1);
				if (savedName.equalsIgnoreCase(nameOfWifi)) {
					status = "Saved Network";
					break;

				}

				else
					status = "Protected";

			}

			Intent intent = new Intent(this, SecondActivity1.class);
			intent.putExtra("name", nameOfWifi);
			// address and locality both carry cityName; SecondActivity1 shows address and uses
			// locality as the marker title.
			intent.putExtra("address",city);
			intent.putExtra("status", status);
			intent.putExtra("locality", cityName);
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Moves the camera at once, without animation; mMap must not be null.
	 */
	public void gotoLocation(double lat, double lng, float zoom) {
		LatLng ll = new LatLng(lat, lng);
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, zoom);
		mMap.moveCamera(update);

	}

	//interstitial ad loading
	private void loadInterstitial() {
		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	/**
	 * A new interstitial is made on every resume, so the menu and onBackPressed always use the
	 * latest one.
	 */
	protected void onResume() {
		
		
		super.onResume();
		loadInterstitial();
		interstitial.show();

	}

	/**
	 * Replaces the default back action: the activity closes only through Exit, NO just closes the
	 * dialog, and because the dialog is not cancelable, back cannot dismiss it.
	 */
	public void onBackPressed() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		AlertDialog.Builder ad1 = new AlertDialog.Builder(MainActivity.this);
		ad1.setMessage("Do you want to rate this app? ");
		ad1.setCancelable(false);
		ad1.setTitle("Please Rate This App");
		ad1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				
			}
		});
		ad1.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				MainActivity.this.finish();
			}
		});
		ad1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				// The link uses this app's own package name, so it opens the market details page
				// for this app.
				Uri uri = Uri.parse("market://details?id="
						+ getApplicationContext().getPackageName());
				Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
				// Starting the intent only when some activity can handle it avoids
				// ActivityNotFoundException on devices without a market app.
				if (getPackageManager().queryIntentActivities(rateAppIntent, 0)
						.size() > 0) {
					startActivity(rateAppIntent);
				}
			}
		});
		AlertDialog alert = ad1.create();
		alert.show();
	}

	protected void onPause() {
		super.onPause();
		
	}

	
}
