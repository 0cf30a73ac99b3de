/*
 * Forwards both null checks to Kotlin's Intrinsics, so Java callers fail the same way Kotlin code
 * does.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Null checks, handed to Kotlin. */
public final class Preconditions
{
	public static void checkParameterNotNull(Object value, String name)
	{
		Intrinsics.checkNotNullParameter(value, name);
	}
	public static void checkNotNull(Object value)
	{
		Intrinsics.checkNotNull(value);
	}
}
