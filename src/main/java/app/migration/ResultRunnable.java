package app.migration;

import I2.m_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both branches post the same value as the success reply, whatever classId is.
 */
public final class ResultRunnable implements Runnable {
    // Selects which of the merged variants runs.
    public final int classId;

    public final m_2 result;

    public final String value;

    public ResultRunnable(m_2 result, String value, int classId) {
        this.classId = classId;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "$result");
                result.d(value);
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "$result");
                result.d(value);
                return;
        }
    }
}
