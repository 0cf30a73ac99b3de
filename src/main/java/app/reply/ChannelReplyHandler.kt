/*
 * Turns a raw reply from a message channel into one call on a ResultCallback. A list with more
 * than one element becomes a failure carrying a FlutterError built from its first three entries,
 * which is passed on through CallbackInvoker.invokeWithResult. A list of zero or one element leads
 * to CallbackInvoker.invokeWithValue with ReplyConstants.NONE. Any non-list response becomes a
 * channel-error failure that names channelName. caseIndex selects one of three branches, all of
 * which take these same steps.
 */
package app.reply

import callbacks.CallbackInvoker
import reply.ReplyCallback
import results.ReplyConstants
import results.WrappedResult
import strings.StringConcat

/**
 * Handles a channel reply: a list of more than one element is an error
 * (code, message, details), a shorter list is success, and anything else
 * means the channel could not be reached.
 */
class ChannelReplyHandler(
    val callback: ResultCallback,
    val channelName: String,
    val caseIndex: Int
) : ReplyCallback {

    /**
     * Each call makes exactly one callback invocation, because the success path returns before the
     * failure dispatch is reached.
     */
    override final fun reply(response: Any?) {
        if (caseIndex == 1) {
            var wrappedError: WrappedResult
            if (response is List<*>) {
                // Example: the list ["code", "msg", null] gives FlutterError("code", "msg", null);
                // the casts expect Strings in the first two entries and a String or null in the
                // third.
                if (response.size > 1) {
                    wrappedError = WrappedResult.failure(
                        FlutterError(
                            response[0] as String,
                            response[1] as String,
                            response[2] as String?
                        )
                    )
                } else {
                    // A list of size 0 or 1 counts as success, and its contents are not passed on,
                    // only ReplyConstants.NONE.
                    CallbackInvoker.invokeWithValue(ReplyConstants.NONE, callback)
                    // Without this return, the dispatch below would be reached with wrappedError
                    // unassigned.
                    return
                }
            } else {
                // Null and every non-list response land here; for channelName "foo" the message
                // reads: Unable to establish connection on channel: 'foo'. The details are an
                // empty string.
                wrappedError = WrappedResult.failure(
                    FlutterError(
                        "channel-error",
                        StringConcat.concat("Unable to establish connection on channel: '", channelName, "'."),
                        ""
                    )
                )
            }
            CallbackInvoker.invokeWithResult(wrappedError, callback)
        } else if (caseIndex == 0) {
            // caseIndex 0 takes the same steps as caseIndex 1.
            var wrappedError: WrappedResult
            if (response is List<*>) {
                if (response.size > 1) {
                    wrappedError = WrappedResult.failure(
                        FlutterError(
                            response[0] as String,
                            response[1] as String,
                            response[2] as String?
                        )
                    )
                } else {
                    CallbackInvoker.invokeWithValue(ReplyConstants.NONE, callback)
                    return
                }
            } else {
                wrappedError = WrappedResult.failure(
                    FlutterError(
                        "channel-error",
                        StringConcat.concat("Unable to establish connection on channel: '", channelName, "'."),
                        ""
                    )
                )
            }
            CallbackInvoker.invokeWithResult(wrappedError, callback)
        } else {
            // Any caseIndex other than 0 or 1, negatives included, reaches this branch.
            var wrappedError: WrappedResult
            if (response is List<*>) {
                if (response.size > 1) {
                    wrappedError = WrappedResult.failure(
                        FlutterError(
                            response[0] as String,
                            response[1] as String,
                            response[2] as String?
                        )
                    )
                } else {
                    CallbackInvoker.invokeWithValue(ReplyConstants.NONE, callback)
                    return
                }
            } else {
                wrappedError = WrappedResult.failure(
                    FlutterError(
                        "channel-error",
                        StringConcat.concat("Unable to establish connection on channel: '", channelName, "'."),
                        ""
                    )
                )
            }
            // Only failures reach this call, since success has already returned above.
            CallbackInvoker.invokeWithResult(wrappedError, callback)
        }
    }
}
