/*
 * Runs MainController against a local HTTP server that serves a three-byte jar. It checks a normal
 * download, then a download into a nonexistent subfolder, which must leave a message starting with
 * "Failed! error:", and then a download into a fresh folder while the response declares no length.
 */
package updater.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import updater.util.ApplicationProperties;

public class MainControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsJarIntoFolderOrSaysWhy() throws Exception {
        byte[] jar = {1, 2, 3};
        // A one-element array lets the handler lambda, which can only capture effectively final
        // variables, read a length that the test changes between runs.
        long[] length = {jar.length};
        // Port 0 asks the system for any free port, read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/" + ApplicationProperties.JAR_NAME, exchange -> {
            exchange.sendResponseHeaders(200, length[0]);
            exchange.getResponseBody().write(jar);
            exchange.close();
        });
        server.start();
        System.setProperty("updater.server", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            String dir = folder.getRoot().getPath();
            MainController.main(new String[] {dir});
            assertArrayEquals(jar, Files.readAllBytes(new File(dir, ApplicationProperties.JAR_NAME).toPath()));
            MainController.main(new String[] {dir + "/missing"});
            assertTrue(MainController.msg.startsWith("Failed! error:"));
            length[0] = 0; // chunked, no content length
            dir = folder.newFolder().getPath();
            MainController.main(new String[] {dir});
            assertArrayEquals(jar, Files.readAllBytes(new File(dir, ApplicationProperties.JAR_NAME).toPath()));
        } finally {
            // A delay of zero stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

}
