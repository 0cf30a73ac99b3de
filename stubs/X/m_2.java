// Stand-in for the player engine's HTTP data source factory: a(url) opens the URL (any scheme URLConnection knows) with
// user agent q, following redirects when t and also those that change protocol when u; an HTTP status >= 400 throws
// X.w_2.
package X;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class m_2 {
    public String q;
    public boolean t, u;

    public InputStream a(URL url) throws IOException {
        for (int redirects = 0; ; redirects++) {
            URLConnection connection = url.openConnection();
            if (q != null) connection.setRequestProperty("User-Agent", q);
            if (!(connection instanceof HttpURLConnection)) return connection.getInputStream();
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setInstanceFollowRedirects(t);
            int status = http.getResponseCode();
            // URLConnection never follows a redirect to another protocol; that one is followed here.
            String location = http.getHeaderField("Location");
            if (t && u && status / 100 == 3 && location != null && redirects < 20) {
                url = new URL(url, location);
                continue;
            }
            if (status >= 400) throw new w_2(status);
            return http.getInputStream();
        }
    }
}
