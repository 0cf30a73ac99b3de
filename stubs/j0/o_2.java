// Stand-in for the player engine's media source factory: a(url) loads the media's own description through the data
// source (for a master playlist also its first variant's playlist; nothing for media without one, such as plain .ts),
// retrying failed loads as the load error policy g(policy) says (by default up to 3 times); its extractors read it.
package j0;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class o_2 {
    private static final Pattern FIRST_VARIANT = Pattern.compile("#EXT-X-STREAM-INF:.*\\R\\s*([^#\\s].*)");
    private final X.m_2 dataSource;
    public final q0.l_2 extractors;
    private BiPredicate<IOException, Integer> retry = (error, errorCount) -> errorCount <= 3;

    public o_2(X.m_2 dataSourceFactory, q0.l_2 extractorsFactory) {
        dataSource = dataSourceFactory;
        extractors = extractorsFactory;
    }

    public o_2 g(BiPredicate<IOException, Integer> loadErrorPolicy) {
        retry = loadErrorPolicy;
        return this;
    }

    public String a(String url) throws IOException {
        String text = load(new URL(url));
        Matcher variant = FIRST_VARIANT.matcher(text);
        return variant.find() ? text + "\n" + load(new URL(new URL(url), variant.group(1).trim())) : text;
    }

    private String load(URL url) throws IOException {
        for (int errorCount = 1; ; errorCount++) {
            try (InputStream in = dataSource.a(url)) {
                // Only a playlist describes itself; other media is not read past its first bytes.
                boolean playlist = new String(in.readNBytes(7), StandardCharsets.UTF_8).equals("#EXTM3U");
                return playlist ? "#EXTM3U" + new String(in.readAllBytes(), StandardCharsets.UTF_8) : "";
            } catch (IOException e) {
                if (!retry.test(e, errorCount)) throw e;
            }
        }
    }
}
