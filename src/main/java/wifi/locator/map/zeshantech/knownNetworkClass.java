/*
 * When the Wi-Fi connection is up, copies the latest scan results into parallel lists of name,
 * BSSID, signal level, frequency and capabilities, and stores the current SSID. It then appends
 * the names of saved configurations and builds an order-preserving list without duplicates in
 * listDuplicate. Every call resets the lists first, so callers read the fields after the call
 * returns. When not connected, the lists stay empty and listDuplicate keeps whatever it held
 * before.
 */
package wifi.locator.map.zeshantech;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class knownNetworkClass {
    /**
     * Index i in etWifiList, bss, channel, wpa and signalLevels describes the same scan result,
     * until the saved names are appended to etWifiList.
     */
    List<String> saveNetworks,etWifiList,bss,listDuplicate,wpa;
    ArrayList<Integer> channel;
    List<ScanResult> results;
    String ssid;
    int level;
    List<bean> signalLevels;

    public void getCurrentSsid(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        etWifiList=new ArrayList<>();
        bss=new ArrayList<>();
        saveNetworks=new ArrayList<>();
        signalLevels=new ArrayList<>();
        channel=new ArrayList<>();
        wpa=new ArrayList<>();
        if (networkInfo.isConnected()) {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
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
                // This stores the frequency in MHz, not a channel number.
                channel.add(sresults.frequency);
                wpa.add(sresults.capabilities);

            }
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            for(WifiConfiguration i : list){
                String temp = i.SSID;
                // Drops the first and last character, the quotes around a configured SSID, so
                // "Home" in quotes becomes Home.
                temp = temp.substring(1, temp.length() - 1);
                saveNetworks.add(temp);

            }
            etWifiList.addAll(saveNetworks);
            // LinkedHashSet keeps first-seen order and drops repeats, e.g. [A, B, A] gives [A, B],
            // so a saved network that is also in range is listed once.
            listDuplicate = new ArrayList<>(new LinkedHashSet(etWifiList));

        }
    }
}
