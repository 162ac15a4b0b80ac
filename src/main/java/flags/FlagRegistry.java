package flags;

import androidx.collection.ArraySet;

/**
 * Shared holder of every constructed flag value.
 */
public final class FlagRegistry {
	public final ArraySet<Object> entries = new ArraySet<>(7);
	public static FlagRegistry instance;

	static {
		// Publishes the instance under the class lock that FlagValue reads it with.
		FlagRegistry preset = new FlagRegistry();
		synchronized (FlagRegistry.class) {
			instance = preset;
		}
	}
}
