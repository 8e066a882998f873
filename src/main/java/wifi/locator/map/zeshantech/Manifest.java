package wifi.locator.map.zeshantech;

/**
 * Holds permission name constants, referenced as Manifest.permission.MAPS_RECEIVE.
 */
public final class Manifest {

  public static final class permission {
    /**
     * The permission string allowing this application to access the Google
     * Maps Android API service
     */
    public static final String MAPS_RECEIVE = "my.pkg.permission.MAPS_RECEIVE";
  }
}
