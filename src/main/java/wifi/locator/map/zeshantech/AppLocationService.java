package wifi.locator.map.zeshantech;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives a provider's current location through the context's LocationManager.
 */
public class AppLocationService {
	LocationManager locationManager;

	public AppLocationService(Context context) {
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Null when the provider is off or has no location yet.
	 */
	public Location getLocation(String provider) {
		if (locationManager.isProviderEnabled(provider))
			return locationManager.getLastKnownLocation(provider);
		return null;
	}
}
