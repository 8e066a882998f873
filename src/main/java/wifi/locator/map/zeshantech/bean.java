/*
 * Holds one scan result's signal level, in dBm, for CustomAdapter's icon choice.
 */
package wifi.locator.map.zeshantech;

public class bean {

	int level;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
