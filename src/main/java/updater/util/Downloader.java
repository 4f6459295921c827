/*
 * Downloads the target jar from the server base URL into memory, then writes it into a given
 * directory. Failures are reported through MainController.msg and the log rather than thrown.
 */
package updater.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import updater.controller.MainController;

public class Downloader {

    private URL url;
    private URLConnection con;
    private DataInputStream dis;
    private FileOutputStream fos;

    public boolean downloadApp(String targetDir) {
        try {
            // The parts are joined directly, so SERVER_URL must end with a slash, as its default
            // does.
            String targetUrl = ApplicationProperties.SERVER_URL + ApplicationProperties.JAR_NAME;
            url = new URL(targetUrl);
            con = url.openConnection();
            dis = new DataInputStream(con.getInputStream());
            // The whole jar is buffered before any file is opened, so a failed download writes
            // nothing to disk.
            fileData = dis.readAllBytes();
            dis.close();

            String location = targetDir + "/" + ApplicationProperties.JAR_NAME;
            File file = new File(location);
            // An existing jar is replaced: createNewFile just returns false, and FileOutputStream
            // truncates the file.
            file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(fileData);
            fos.close();

            return true;
        } catch (Exception e) {
            MainController.msg = "Failed! error: " + e.getMessage();
            Logger.getLogger(Downloader.class.getName()).log(Level.SEVERE, null, e);
            return false;
        }
    }

    private byte[] fileData;

}
