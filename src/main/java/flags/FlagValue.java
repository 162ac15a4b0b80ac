package flags;

/**
 * A flag value that adds itself to the shared {@link FlagRegistry} when constructed.
 */
@Deprecated
public abstract class FlagValue<T> {
	public final T value;

	/**
	 * Only flagValue is kept. The id, name and parser are ignored, and every instance joins the
	 * shared registry.
	 */
	public FlagValue(int defaultFlagId, String flagName, Object flagValue, j.b_2 parser) {
		this.value = (T)flagValue;
		FlagRegistry current;
		// Reads the instance under the same class lock that FlagRegistry's static initializer
		// writes it with.
		synchronized (FlagRegistry.class) {
			current = FlagRegistry.instance;
		}
		current.entries.add(this);
	}

	@Deprecated
	public static class BooleanFlagValue extends FlagValue<Boolean> {
		public BooleanFlagValue(int defaultFlagId, String flagName, Boolean flagValue) {
			super(defaultFlagId, flagName, flagValue, null);
		}
	}
}
