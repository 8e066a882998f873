/*
 * Checks which signal and status icons CustomAdapter puts on its rows, and the "-" it shows where
 * data is missing. The rows helper builds parallel name, security, channel and level lists, adds
 * one extra name with no entry in the others, and inflates every row through getView; the tests
 * read icon ids and texts back through MainActivityTest's helpers.
 */
package wifi.locator.map.zeshantech;

import static org.junit.Assert.*;
import static wifi.locator.map.zeshantech.MainActivityTest.icon;
import static wifi.locator.map.zeshantech.MainActivityTest.text;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomAdapterTest {
	/**
	 * Passed to the adapter in this order, so a level's expected icon is named by its index here.
	 */
	static final int[] IMAGES = { R.drawable.icon0, R.drawable.icon1, R.drawable.icon2,
			R.drawable.icon3, R.drawable.icon4, R.drawable.icon5 };
	static final int[] STATUS = { R.drawable.connected, R.drawable.locked, R.drawable.save };

	/** Rows named after their levels; the last row has no security, channel or level entry. */
	static List<View> rows(String temp, int... levels) {
		List<String> names = new ArrayList<String>(), wpa = new ArrayList<String>();
		ArrayList<Integer> channel = new ArrayList<Integer>();
		List<bean> signal = new ArrayList<bean>();
		for (int level : levels) {
			names.add("n" + level);
			wpa.add("[WPA2-PSK]");
			channel.add(2412);
			bean b = new bean();
			b.setLevel(level);
			signal.add(b);
		}
		names.add("bare");
		CustomAdapter adapter = new CustomAdapter(RuntimeEnvironment.getApplication(), names,
				IMAGES, signal, channel, wpa, STATUS, temp);
		ListView parent = new ListView(RuntimeEnvironment.getApplication());
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < names.size(); i++)
			views.add(adapter.getView(i, null, parent));
		return views;
	}

	@Test
	public void signalIconFollowsLevelRanges() {
		int[] levels = { 0, -1, -20, -21, -40, -41, -60, -61, -75, -76, -90, -91, -100 };
		// Bounds on each side of every range: 0 gives icon0, -1 to -20 icon5, -21 to -40 icon4,
		// -41 to -60 icon3, -61 to -75 icon2, -76 to -90 icon1, -91 and below icon0.
		int[] expected = { 0, 5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0 };
		List<View> rows = rows("\"x\"", levels);
		for (int i = 0; i < levels.length; i++)
			assertEquals("level " + levels[i], IMAGES[expected[i]], icon(rows.get(i), R.id.signalImage));
		View bare = rows.get(levels.length);
		assertEquals(R.drawable.icon0, icon(bare, R.id.signalImage));
		assertEquals("-", text(bare, R.id.channeltextView));
		assertEquals("-", text(bare, R.id.wpaTextView));
	}

	@Test
	public void statusIconOrder() {
		// Row 0 is n-30, matching the quoted name; row 1 has security text; row 2, the bare row,
		// has none.
		List<View> rows = rows("\"n-30\"", -30, -50);
		assertEquals(R.drawable.connected, icon(rows.get(0), R.id.statusImage));
		assertEquals(R.drawable.locked, icon(rows.get(1), R.id.statusImage));
		assertEquals(R.drawable.save, icon(rows.get(2), R.id.statusImage));
		// With on or OFF as the name, every row, the bare one included, gets the same icon.
		for (View row : rows("\"on\"", -30))
			assertEquals(R.drawable.connected, icon(row, R.id.statusImage));
		for (View row : rows("\"OFF\"", -30))
			assertEquals(R.drawable.locked, icon(row, R.id.statusImage));
	}
}
