/*
 * Constants naming the target application's jar and the server base URL it is downloaded from.
 */
package updater.util;

public class ApplicationProperties {

    public static final String TARGET_NAME = "NotesFx";
    public static final String SESSION_NAME = "notefx";
    public static final String JAR_NAME = TARGET_NAME + ".jar";

    /**
     * Read once at class load, so the updater.server system property must be set before this class
     * is first used.
     */
    public static final String SERVER_URL = System.getProperty("updater.server", "https://downloads.example/NotesFx/raw/master/update/");

}
