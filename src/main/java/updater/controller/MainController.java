/*
 * Downloads the application jar into the directory named by the first argument, or the current
 * directory, and prints a status message.
 */
package updater.controller;

import updater.util.ApplicationProperties;
import updater.util.Downloader;

public class MainController {

    public static String msg;

    public static void main(String[] args) {
        String targetDir = args.length > 0 ? args[0] : ".";
        // On a false result msg is not assigned here, so whatever value it already holds is
        // printed.
        if (new Downloader().downloadApp(targetDir)) {
            msg = "Downloaded " + targetDir + "/" + ApplicationProperties.JAR_NAME;
        }
        System.out.println(msg);
    }

}
