package flags;

import g1.n_2;

/**
 * Shared holder of every constructed flag value.
 */
public final class FlagRegistry {
	public final n_2 entries = new n_2(7);
	public static FlagRegistry instance;

	static {
		// Publishes the instance under the class lock that FlagValue reads it with.
		FlagRegistry preset = new FlagRegistry();
		synchronized (FlagRegistry.class) {
			instance = preset;
		}
	}
}
