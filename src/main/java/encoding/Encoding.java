/*
 * Value type wrapping a non-null encoding name; two instances are equal exactly when their names
 * are equal.
 */
package encoding;

public final class Encoding {
	public final String name;

	public Encoding(String encoding) {
		if (encoding == null)
			throw new NullPointerException("name is null");
		name = encoding;
	}

	@Override public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Encoding)) {
			return false;
		}
		Encoding that = (Encoding) o;
		return this.name.equals(that.name);
	}

	@Override public int hashCode() {
		int result = name.hashCode();
		// XOR with a fixed constant keeps equal names at equal hashes, consistent with equals.
		result = 0xf4243 ^ result;
		return result;
	}

	@Override public String toString() {
		return "Encoding{" +
						"name=\"" + name + "\"" +
						"}";
	}
}
