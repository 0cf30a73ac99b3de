// Stand-in for the player engine's extractors factory, reading an HLS playlist's own description: a(text) the duration
// in us (the #EXTINF sum once #EXT-X-ENDLIST closes the list, else unset); b(text, renderers) the tracks: variants
// (#EXT-X-STREAM-INF RESOLUTION, BANDWIDTH, CODECS) as video, #EXT-X-MEDIA AUDIO and SUBTITLES renditions as audio and
// text, the first variant and DEFAULT=YES renditions selected by default, decodable as the renderers say.
package q0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps codec strings to mime types by prefix through the table alone, so VP9 (vp09) and AV1 (av01)
 * variants get a null video mime type here, while the player engine's own codec lookup maps them
 * to video/x-vnd.on2.vp9 and video/av01.
 */
public final class l_2 {
    // Codec string prefix, mime type.
    private static final String[] CODECS = {"avc", "video/avc", "hvc", "video/hevc", "hev", "video/hevc",
            "mp4a.40", "audio/mp4a-latm", "mp4a.6", "audio/mpeg", "ac-3", "audio/ac3", "ec-3", "audio/eac3",
            "ec+3", "audio/eac3-joc", "ac-4", "audio/ac4", "dtsc", "audio/vnd.dts", "dtse", "audio/vnd.dts.hd;profile=lbr",
            "dts", "audio/vnd.dts.hd", "opus", "audio/opus", "flac", "audio/flac"};
    private static final String[] MEDIA_TYPES = {"", "AUDIO", "", "SUBTITLES"};

    public long a(String text) {
        if (!text.contains("#EXT-X-ENDLIST")) return V.y_2.UNSET;
        double seconds = 0;
        for (String line : text.split("\\R")) {
            if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0]);
        }
        return Math.round(seconds * 1e6);
    }

    public S.b0_2 b(String text, Z.l_2 renderers) {
        List<S.a0_2> groups = new ArrayList<>();
        Map<String, String> audioMimeByGroup = new HashMap<>();
        for (int type : new int[] {2, 1, 3}) {
            List<S.p_2> formats = new ArrayList<>();
            List<Boolean> defaults = new ArrayList<>();
            for (String line : text.split("\\R")) {
                if (type == 2 && line.startsWith("#EXT-X-STREAM-INF:")) {
                    String video = null;
                    for (String codec : attribute(line, "CODECS", "").split(",")) {
                        String mime = mimeType(codec.trim());
                        if (mime != null && mime.startsWith("video/")) video = mime;
                        else if (mime != null) audioMimeByGroup.put(attribute(line, "AUDIO", ""), mime);
                    }
                    String[] size = attribute(line, "RESOLUTION", "-1x-1").split("x");
                    formats.add(new S.p_2(null, null, video, Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                            Integer.parseInt(attribute(line, "BANDWIDTH", "-1"))));
                    defaults.add(formats.size() == 1);
                } else if (line.startsWith("#EXT-X-MEDIA:") && MEDIA_TYPES[type].equals(attribute(line, "TYPE", null))) {
                    String mime = type == 1 ? audioMimeByGroup.get(attribute(line, "GROUP-ID", "")) : "text/vtt";
                    formats.add(new S.p_2(attribute(line, "NAME", null), attribute(line, "LANGUAGE", null), mime, -1, -1, -1));
                    defaults.add("YES".equals(attribute(line, "DEFAULT", null)));
                }
            }
            int count = formats.size();
            int[] support = new int[count];
            boolean[] selected = new boolean[count];
            for (int i = 0; i < count; i++) {
                support[i] = renderers.a(formats.get(i), type);
                selected[i] = defaults.get(i);
            }
            if (count > 0) groups.add(new S.a0_2(new S.V_2(type, formats.toArray(new S.p_2[0])), support, selected));
        }
        return new S.b0_2(groups);
    }

    private static String attribute(String line, String name, String fallback) {
        Matcher m = Pattern.compile("[:,]" + name + "=(\"([^\"]*)\"|[^,]*)").matcher(line);
        return !m.find() ? fallback : m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static String mimeType(String codec) {
        for (int i = 0; i < CODECS.length; i += 2) if (codec.startsWith(CODECS[i])) return CODECS[i + 1];
        return null;
    }
}
