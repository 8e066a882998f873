/*
 * When connected, records the scan results into parallel lists and tracks the strongest level in
 * bestSignal. It then walks the scan results again and, for an open network whose level reaches
 * bestSignal, shows a toast, adds a keyless configuration and asks WifiManager to switch to it.
 * When not connected, it only shows a toast. If a connection attempt throws, the lists are cleared
 * and rebuilt from fresh scan results. If anything else throws, the fresh results are appended to
 * the lists instead.
 */
package wifi.locator.map.zeshantech;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class liveNetworkClass {
    List<String> etWifiList,wpa,bss;
    ArrayList<Integer> channel;
    /**
     * This is never reset in getCurrentSsid, so it holds the highest level seen across all calls
     * on the same instance.
     */
    int bestSignal=Integer.MIN_VALUE;
    String ssid,networkSSID;
    List<ScanResult> results;
    int level;
    String wpaCheck,tempWpa;
    List<bean> signalLevels;
    ProgressDialog dialogProgress;
    Handler handler;

    public void getCurrentSsid(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
     final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        etWifiList=new ArrayList<>();
        bss=new ArrayList<>();
        signalLevels=new ArrayList<>();
        channel=new ArrayList<>();
        wpa=new ArrayList<>();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread, which the toasts need as well.
        handler=new Handler();
        try{
            if (networkInfo.isConnected()) {
                if (connectionInfo != null && !connectionInfo.getSSID().equals("")) {
                    ssid = connectionInfo.getSSID();
                }
                List<ScanResult> results = wifiManager.getScanResults();

                for(ScanResult sresults: results){
                    etWifiList.add(sresults.SSID);
                    level = sresults.level;
                    bss.add(sresults.BSSID);
                    bean b=new bean();
                    b.setLevel(level);
                    signalLevels.add(b);
                    channel.add(sresults.frequency);
                    wpa.add(sresults.capabilities);

                    // Levels are negative dBm values, so -40 replaces -70. The <= also lets a tie
                    // reassign the same value.
                    if(bestSignal<=level){
                        bestSignal=level;
                    }

                }
                List<ScanResult> results1 = wifiManager.getScanResults();

                // Join an open network (no WEP/WPA) whose level is bestSignal, the strongest scanned
                for(ScanResult sresults: results1){
                    // A capabilities string such as "[ESS]" passes, while "[WPA2-PSK-CCMP][ESS]"
                    // or one containing WEP fails.
                    if(!sresults.capabilities.toUpperCase().contains("WEP") &&!sresults.capabilities.toUpperCase().contains("WPA") &&!sresults.capabilities.toUpperCase().contains("WPA2") )
                    {

                        // bestSignal is at least every level in this scan, so only networks tying
                        // the maximum pass. Several networks tied at that level each get an
                        // attempt in turn.
                        if(sresults.level>=bestSignal){
                            try{
                                tempWpa="wpa";
                                Toast.makeText(context, "Open Wifi With Best Signal Strength Detected \n Connecting. . . .", Toast.LENGTH_LONG).show();
                                networkSSID=sresults.SSID;

                                ssid = connectionInfo.getSSID();
                                WifiConfiguration conf = new WifiConfiguration();
                                // WifiConfiguration expects the SSID wrapped in double quotes, and
                                // the same quoted form is matched below to find the stored entry.
                                conf.SSID = "\"" + sresults.SSID + "\"";
                                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                                wifiManager.addNetwork(conf);
                                // The id returned by addNetwork is not kept, so the new entry is
                                // found by searching configured networks for the quoted SSID.
                                List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
                                for (WifiConfiguration i : list) {

                                    if (i.SSID != null && i.SSID.equals("\"" + sresults.SSID + "\"")) {
                                        wifiManager.disconnect();
                                        // Disconnecting first, then enabling with true and
                                        // reconnecting, makes the device drop its current network
                                        // and try this one.
                                        wifiManager.enableNetwork(i.networkId, true);
                                        wifiManager.reconnect();

                                        break;
                                    }
                                }
                            }

                            catch (Exception e){
                                // Once the lists are rebuilt and bestSignal updated from the fresh
                                // scan, the outer loop continues over results1.
                                List<ScanResult> results4 = wifiManager.getScanResults();
                                etWifiList.clear();
                                bss.clear();
                                signalLevels.clear();
                                channel.clear();
                                wpa.clear();

                                for(ScanResult sresultss: results4){
                                    etWifiList.add(sresultss.SSID);
                                    level = sresultss.level;
                                    bss.add(sresultss.BSSID);
                                    bean b=new bean();
                                    b.setLevel(level);
                                    signalLevels.add(b);
                                    channel.add(sresultss.frequency);
                                    wpa.add(sresultss.capabilities);

                                    if(bestSignal<=level){
                                        bestSignal=level;
                                    }

                                }
                            }

                        }

                    }

                }

            }
            else {
                // No lists are filled on this path, so they stay empty.
                Toast.makeText(context, "No Network Coverage. . .!!!! Turn on Wi-Fi", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e){
            // This path appends without clearing, so entries added before the failure can appear
            // twice.
            List<ScanResult> results4 = wifiManager.getScanResults();

            for(ScanResult sresultss: results4){
                etWifiList.add(sresultss.SSID);
                level = sresultss.level;
                bss.add(sresultss.BSSID);
                bean b=new bean();
                b.setLevel(level);
                signalLevels.add(b);
                channel.add(sresultss.frequency);
                wpa.add(sresultss.capabilities);

                if(bestSignal<=level){
                    bestSignal=level;
                }

            }
        }


    }
}
