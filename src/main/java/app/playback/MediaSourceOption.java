package app.playback;

import java.io.IOException;
import java.util.function.BiPredicate;

/** Load error policy for the media source factory: a failed load is retried up to retryCount times, an HTTP error
 *  status only when retryHttpErrors. */
public record MediaSourceOption(int retryCount, boolean retryHttpErrors) implements BiPredicate<IOException, Integer> {
    @Override
    public boolean test(IOException error, Integer errorCount) {
        return errorCount <= retryCount && (retryHttpErrors || !(error instanceof X.w_2));
    }
}
