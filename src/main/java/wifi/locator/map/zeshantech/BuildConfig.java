package wifi.locator.map.zeshantech;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
