/*
 * Reads the Wi-Fi manager's latest scan results and copies each result's SSID, BSSID, signal
 * level, frequency and capabilities into lists that MainActivity reads and hands to CustomAdapter.
 * Every call replaces all five lists with new ones, so callers must read the fields after
 * getCurrentSsid returns, and lists taken from an earlier call are left as they were.
 */
package wifi.locator.map.zeshantech;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans once per call into parallel lists: index i of etWifiList, bss, signalLevels, channel and
 * wpa all come from the same ScanResult.
 */
public  class AvailableNetworks {
	 List<String> etWifiList;
	 List<bean> signalLevels;
	 /**
	  * Holds only the level of the result being copied; after the loop it keeps the last result's
	  * level.
	  */
	 int level;
	 List<ScanResult> results;
	 List<String> bss;
	 ArrayList<Integer> channel;
	 List<String> wpa;
	 String ssid;
	
	public void getCurrentSsid(Context context) { 
        	ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);        	
        	connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        	etWifiList = new ArrayList<String>();
        	bss = new ArrayList<String>();
        	signalLevels = new ArrayList<bean>();
        	channel= new ArrayList<Integer>();
        	wpa= new ArrayList<String>();
        	
        	WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); 
        	wifiManager.getConnectionInfo();
        	 // ssid is fixed text, not read from the connection; MainActivity wraps it as "AAA"
        	 // and CustomAdapter strips the quotes, so only rows named AAA, ignoring case, count
        	 // as the current network.
        	 ssid="AAA"; 
        	List<ScanResult> results = wifiManager.getScanResults();
        	for(ScanResult result : results) {
        		etWifiList.add(result.SSID);
        		level=result.level;
        		bss.add(result.BSSID);
        		bean bean1 = new bean();
        		bean1.setLevel(level);
        		signalLevels.add(bean1);
        		// The channel list holds the frequency in MHz, not a channel number, and
        		// CustomAdapter shows it as is.
        		channel.add(result.frequency);
        		wpa.add(result.capabilities);
        		
        		
        		}
        
         
       }
	

}
