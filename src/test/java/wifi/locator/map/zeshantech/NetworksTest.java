/*
 * Checks the lists that knownNetworkClass and AvailableNetworks fill from the scan results and
 * saved networks set through Hosts, read straight from their fields after getCurrentSsid.
 */
package wifi.locator.map.zeshantech;

import static org.junit.Assert.*;
import static wifi.locator.map.zeshantech.Hosts.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworksTest {

	@Test
	public void knownNetworksJoinScannedAndSavedNames() {
		wifiConnected("Home");
		scans(scan("Cafe", "[WEP]", -65, 5180), scan("Home", "[WPA2-PSK]", -30, 2412));
		saved("Home", "Office");
		knownNetworkClass known = new knownNetworkClass();
		known.getCurrentSsid(app());
		assertEquals("\"Home\"", known.ssid);
		assertEquals(Arrays.asList("Home", "Office"), known.saveNetworks);
		// Scanned names come first in scan order, then saved names without quotes; listDuplicate
		// keeps each name once, in first-seen order.
		assertEquals(Arrays.asList("Cafe", "Home", "Home", "Office"), known.etWifiList);
		assertEquals(Arrays.asList("Cafe", "Home", "Office"), known.listDuplicate);
		assertEquals(Arrays.asList("bss-Cafe", "bss-Home"), known.bss);
		assertEquals(Arrays.asList(5180, 2412), known.channel);
		assertEquals(-30, known.signalLevels.get(1).getLevel());

		// After disconnecting, a second call on the same object leaves etWifiList empty instead of
		// keeping the earlier names.
		wifiConnected(null);
		known.getCurrentSsid(app());
		assertTrue(known.etWifiList.isEmpty());
	}

	@Test
	public void availableNetworksScanIntoParallelLists() {
		scans(scan("Cafe", "[WEP]", -65, 5180), scan("Home", "[WPA2-PSK]", -30, 2412));
		AvailableNetworks available = new AvailableNetworks();
		available.getCurrentSsid(app());
		// The second call leaves two entries in each list, not four.
		available.getCurrentSsid(app());
		assertEquals(Arrays.asList("Cafe", "Home"), available.etWifiList);
		assertEquals(Arrays.asList("bss-Cafe", "bss-Home"), available.bss);
		assertEquals(Arrays.asList(5180, 2412), available.channel);
		assertEquals(Arrays.asList("[WEP]", "[WPA2-PSK]"), available.wpa);
		assertEquals(-65, available.signalLevels.get(0).getLevel());
		assertEquals(-30, available.signalLevels.get(1).getLevel());
	}
}
