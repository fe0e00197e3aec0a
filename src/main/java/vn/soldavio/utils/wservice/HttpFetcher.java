package vn.soldavio.utils.wservice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request through HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort apply).
 * The status is not checked: the body of an error answer is kept like any other.
 */
public class HttpFetcher {
    private final String url;
    public String body;

    public HttpFetcher(String url) {
        this.url = url;
    }

    public HttpFetcher request(String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            body = out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
        return this;
    }
}
