// Stand-in for the player engine's codec selector lambda: a(mime) tells whether the device lists a decoder for the
// mime type that this selector takes; id 25 takes software-only decoders, the default (0) any decoder.
package a0;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import java.util.Arrays;

public final class f_2 {
    private final int id;

    public f_2(int id) {
        this.id = id;
    }

    public boolean a(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder() && (id != 25 || info.isSoftwareOnly())
                    && Arrays.asList(info.getSupportedTypes()).contains(mimeType)) return true;
        }
        return false;
    }
}
