/*
 * Detail screen opened from MainActivity's list: shows the network name, address and status passed
 * as intent extras, and puts a marker titled with the passed locality at the current
 * network-provider location on a map. The map is set up through initMap and gotoLocation as on the
 * main screen, but with fragment map2 and zoom 12. Ads load in onCreate and onResume, and the
 * map-type menu items show them.
 */
package wifi.locator.map.zeshantech;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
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
import com.google.android.gms.maps.model.MarkerOptions;

public class SecondActivity1 extends FragmentActivity {

	private static final int GPS_ERRORDIALOG_REQUEST = 9001;
	TextView nameTextView, addressTextView, statusTextView;
	GoogleMap mMap;
	AppLocationService appLocationService;
	/**
	 * Static, so shared by every instance; 12 zooms in closer than MainActivity's 10.
	 */
	public static float zoom=12;
	 // interstitial ads
	InterstitialAd interstitial;
	Appnext appnext;
	private static final String APP_API_KEY = "YOUR_APPNEXT_APP_ID";
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_second_activity1);
	        //apnext int
	        appnext = new Appnext(this);
    		// The Appnext id is set here, but the bubble appears only from the options menu.
    		appnext.setAppID(APP_API_KEY);
    		
    		//for Displaing ADs
    		AdView mAdView = findViewById(R.id.adView2);
    	    AdRequest adRequest = new AdRequest.Builder().build();
    	    mAdView.loadAd(adRequest);
    	    
	        //for finding view by id
	        
	        nameTextView=findViewById(R.id.nameTextView);
	        addressTextView=findViewById(R.id.AddressTextView);
	        statusTextView=findViewById(R.id.statusTextView);
	        
	        //setting data
	         Intent intent  = getIntent();
	         nameTextView.setText(intent.getStringExtra("name"));
	        
	         // A null address, sent when MainActivity could not resolve a locality, shows the
	         // fallback text instead.
	         String addressValue=intent.getStringExtra("address");
	         
	         if(addressValue==null)
	         addressTextView.setText("Not Avialable:Low Connection");
	         else
	        	 addressTextView.setText(intent.getStringExtra("address"));
	         // status is "Saved Network" or "Protected", as decided in MainActivity's onItemClick.
	         statusTextView.setText(intent.getStringExtra("status"));
	         // locality can be null, and then the marker gets no title.
	         String locality=intent.getStringExtra("locality");
	     
	        //for implementing map
	        if(initMap()){
	        	 appLocationService = new AppLocationService(SecondActivity1.this);
	        	Location nwLocation=appLocationService.getLocation(LocationManager.NETWORK_PROVIDER);
	        	mMap.setMyLocationEnabled(true);
	        	if(nwLocation!=null)
	        	{
	        		double latitude=nwLocation.getLatitude();
	        		double longitude=nwLocation.getLongitude();
	        		
	        		//setting marker
	        		MarkerOptions markerOption=new MarkerOptions().title(locality).position(new LatLng(latitude,longitude)); 
	        		mMap.addMarker(markerOption);
	        		
	        		gotoLocation(latitude,longitude,zoom);
	        	}
	        	else
	    			Toast.makeText(this, "Map Not Available", Toast.LENGTH_SHORT).show();
	        }
	
	    }
	 /**
	  * Builds a fresh interstitial and requests an ad for it; the menu reads this field, so it
	  * must run before any menu selection.
	  */
	 private void loadInterstitial() {
			interstitial = new InterstitialAd(SecondActivity1.this);
			interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	 /**
	  * Runs on every resume, so the interstitial is replaced each time the screen returns.
	  */
	 protected void onResume() {
			
			super.onResume();
			loadInterstitial();
			interstitial.show();

		}
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.main, menu);
	        return true;
	    }

	    /**
	     * Same menu handling as the main screen: change the map type if a map exists, then show
	     * the bubble or the interstitial.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item)
	    {
	        //Handle item selection
	        switch (item.getItemId())
	        {
	            case R.id.mapTypeNormal:
	                if (mMap != null)
	                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
	                appnext.showBubble();
	                break;
	            case R.id.mapTypeSatellite:
	                if (mMap != null)
	                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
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
	     * Same as MainActivity's initMap but with fragment map2; returns false and leaves mMap
	     * null if the fragment is missing or has no map.
	     */
	    public boolean initMap() {
	        if (mMap == null) {
	            try {

	                MapFragment mapFrag = (MapFragment) getFragmentManager().findFragmentById(R.id.map2);
	                mMap = mapFrag.getMap();
	            } catch (Exception e) {
	                e.getMessage();
	            }

	        }

	        return (mMap != null);
	    }

		/**
		 * Jumps the camera without animation; call only after initMap has returned true.
		 */
		public void gotoLocation(double lat, double lng, float zoom) {
			LatLng ll = new LatLng(lat, lng);
			CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, zoom);
			mMap.moveCamera(update);

		}
		
		/**
		 * Unlike MainActivity, back keeps the default action and finishes this screen, returning
		 * to the list.
		 */
		public void onBackPressed()
		{
			super.onBackPressed();
		}
		
	
}
