/*
 * Answers the app's HTTP and HTTPS calls from JSON files instead of the real hosts. start() makes
 * one instance per JVM, and listen() sets the dispatchers, signs a certificate naming every host
 * folder of the data folder, starts both servers on free ports, and only then points the JVM's
 * proxy and trust-store properties at them. Each request runs answer, reply, urlOf and fileFor,
 * and a URL that cannot be built or a file that is missing or unreadable gives the same 404 JSON.
 * answer also stamps lastAnswer, which quietFor compares with the clock.
 */
package server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's backend hosts (*.example and the other hosts the code calls), which
 * cannot be reached here. Two okhttp MockWebServers on 127.0.0.1 act as the JVM's HTTP and HTTPS
 * proxies (http.proxyHost / https.proxyHost), so the URLs in the code stay as written. Each request
 * is answered with the JSON file data/&lt;host&gt;/&lt;path&gt;.json; where one path serves
 * several endpoints, a file named &lt;path&gt;@&lt;key&gt;=&lt;value&gt;.json for one of the
 * request's query or form values is taken first. Anything else gets a "not found" JSON with
 * status 404. The HTTPS proxy tunnels CONNECT and serves TLS with a certificate made here, which
 * the JVM is set to trust (javax.net.ssl.trustStore).
 */
public final class Backend {

    private static Backend running;

    private final File data;
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();

    private Backend(File data) {
        this.data = data;
    }

    /** Starts the stand-in once per JVM, with the data folder stubs/server/data. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            running = new Backend(new File("stubs/server/data"));
            running.listen();
        }
        return running;
    }

    private void listen() throws Exception {
        // Each answered request would otherwise be logged at INFO.
        java.util.logging.Logger.getLogger(MockWebServer.class.getName())
                .setLevel(java.util.logging.Level.WARNING);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        // The HTTPS proxy first answers a CONNECT, which peek() tells MockWebServer to upgrade.
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "CONNECT".equals(request.getMethod()) ? peek() : answer(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });

        HeldCertificate.Builder certificate = new HeldCertificate.Builder().commonName("localhost");
        // Read once per JVM, so a host folder added after start is missing from the certificate
        // and its HTTPS calls fail the hostname check until the JVM restarts.
        File[] hosts = data.listFiles(File::isDirectory);
        if (hosts != null) {
            for (File host : hosts) {
                certificate.addSubjectAlternativeName(host.getName());
            }
        }
        HeldCertificate held = certificate.build();
        HandshakeCertificates server = new HandshakeCertificates.Builder()
                .heldCertificate(held).build();
        https.useHttps(server.sslSocketFactory(), true);
        // Sets up the TLS classes of this server now: set up at the first connection, under the
        // Conscrypt provider Robolectric puts first meanwhile, the JDK's fail for the whole JVM.
        server.sslSocketFactory().createSocket().close();
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        InetAddress local = InetAddress.getByName("127.0.0.1");
        http.start(local, 0);
        https.start(local, 0);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", held.certificate());
        File store = File.createTempFile("backend", ".p12");
        store.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(store)) {
            trust.store(out, "backend".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** When the stand-in last answered, in System.currentTimeMillis(). */
    private static volatile long lastAnswer;

    /** True when no request reached the stand-in for the given time. */
    public static boolean quietFor(long millis) {
        return System.currentTimeMillis() - lastAnswer >= millis;
    }

    private MockResponse answer(RecordedRequest request) {
        MockResponse response = reply(request);
        lastAnswer = System.currentTimeMillis();
        return response.setHeader("Date", okhttp3.internal.http.HttpDate.format(new java.util.Date()));
    }

    private MockResponse reply(RecordedRequest request) {
        HttpUrl url = urlOf(request);
        if (url != null) {
            File file = fileFor(url, request);
            if (file != null) {
                try {
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return notFound();
                }
            }
        }
        return notFound();
    }

    /** The request's full URL: proxied HTTP carries it in the request line, HTTPS in Host. */
    private static HttpUrl urlOf(RecordedRequest request) {
        String[] line = request.getRequestLine().split(" ");
        String target = line.length > 1 ? line[1] : "/";
        if (target.startsWith("http://") || target.startsWith("https://")) {
            return HttpUrl.parse(target);
        }
        String host = request.getHeader("Host");
        return host == null ? null : HttpUrl.parse("https://" + host + target);
    }

    private File fileFor(HttpUrl url, RecordedRequest request) {
        String path = url.encodedPath().replaceAll("/+$", "");
        File base = new File(new File(data, url.host()), path.isEmpty() ? "index" : path);
        List<String[]> values = new ArrayList<>();
        for (String name : url.queryParameterNames()) {
            values.add(new String[] {name, url.queryParameter(name)});
        }
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.parse("http://form/?" + request.getBody().readUtf8());
            if (form != null) {
                for (String name : form.queryParameterNames()) {
                    values.add(new String[] {name, form.queryParameter(name)});
                }
            }
        }
        for (String[] value : values) {
            File file = new File(base.getPath() + "@" + value[0] + "=" + value[1] + ".json");
            if (file.isFile()) {
                return file;
            }
        }
        File file = new File(base.getPath() + ".json");
        return file.isFile() ? file : null;
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"error_code\":\"404\",\"msg\":\"not found\"}");
    }
}
