// Stand-in for the game's web servers: the time server (http://chronic.herokuapp.com/gmt, read
// by ai/FetchDateCallback) and the version server (http://www.studio.example/rungameversion and
// /loonyrunupdatepkg.txt, read by ai/VersionCheckTask and ai/UpdatePackageFetcher).
// A small HTTP server on 127.0.0.1 at a free port. start() points the JVM's http.proxyHost and
// http.proxyPort at it, so the game's own URLs reach it whatever their host; stop() undoes that.
// Answers, one line each, by the last path segment:
//   gmt                    the clock's time in UTC, e.g. 2024-05-17T10:11:12Z (day = 3rd token of "T- "),
//                          unless the folder holds a file of that name
//   any other name         the file of that name in the folder (system property "loonyrun.web",
//                          default target/web), e.g. rungameversion or loonyrunupdatepkg.txt, its
//                          first line (an empty file gives an empty body);
//                          when absent, rungameversion is the app's own versionName and
//                          loonyrunupdatepkg.txt its package, both read from the manifest
//                          (property "loonyrun.manifest", default src/main/AndroidManifest.xml),
//                          so no update is reported. Anything else: 404.
package standin.web;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalWebServer {
    private final File dir;
    private final Clock clock;
    private ServerSocket socket;

    public LocalWebServer() {
        this(new File(System.getProperty("loonyrun.web", "target/web")), Clock.systemUTC());
    }

    public LocalWebServer(File dir, Clock clock) {
        this.dir = dir;
        this.clock = clock;
    }

    public synchronized LocalWebServer start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port()));
        final ServerSocket s = socket;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!s.isClosed()) {
                    try (Socket c = s.accept()) {
                        serve(c);
                    } catch (IOException e) {
                        // closed by stop(), or a client gone: go on with the next one
                    }
                }
            }
        }, "LocalWebServer");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public synchronized int port() { return socket.getLocalPort(); }

    public synchronized void stop() throws IOException {
        if (Integer.toString(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        socket.close();
    }

    private void serve(Socket c) throws IOException {
        c.setSoTimeout(10000);
        BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = in.readLine();
        for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
            // headers are not needed
        }
        String body = requestLine == null ? null : answer(requestLine.split(" ")[1]);
        byte[] bytes = (body == null ? "Not Found\n" : body.isEmpty() ? "" : body + "\n").getBytes(StandardCharsets.UTF_8);
        OutputStream out = c.getOutputStream();
        out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    /** The body for a request target (a full URL when reached as a proxy), or null for 404. */
    String answer(String target) throws IOException {
        String path = target.replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("[?#].*", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("gmt") && !new File(dir, name).isFile()) {
            return clock.instant().truncatedTo(ChronoUnit.SECONDS).toString();
        }
        File f = new File(dir, name);
        if (!name.isEmpty() && f.isFile()) {
            BufferedReader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
            try {
                String line = r.readLine();
                return line == null ? "" : line;
            } finally {
                r.close();
            }
        }
        if (name.equals("rungameversion")) {
            return fromManifest("android:versionName=\"([^\"]*)\"");
        }
        if (name.equals("loonyrunupdatepkg.txt")) {
            return fromManifest("package=\"([^\"]*)\"");
        }
        return null;
    }

    private static String fromManifest(String regex) throws IOException {
        File manifest = new File(System.getProperty("loonyrun.manifest", "src/main/AndroidManifest.xml"));
        Matcher m = Pattern.compile(regex).matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }
}
