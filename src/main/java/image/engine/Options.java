/*
 * Holds option-to-value pairs and acts as a Glide Key: equality, hash code and the disk cache key
 * all come from the map contents. get falls back to the option's default when no entry exists, and
 * putAll merges in another Options.
 */
package image.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/** A mutable map of {@link Option}s to values. */
public final class Options implements Key {
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Each entry feeds the digest through its own option's updater, which receives the option key
    // bytes and the value.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      Object value = values.valueAt(i);
      Option.CacheKeyUpdater updater = option.cacheKeyUpdater;
      // The key bytes are computed once and cached on the option.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // The key presence check, not the value, decides the fallback, so an option explicitly mapped
    // to null returns null instead of its default.
    return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.defaultValue;
  }

  public void putAll(@NonNull Options other) {
    // For an option present in both, the entry from other replaces the one here; the cast selects
    // the SimpleArrayMap overload of putAll.
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values +
            '}';
  }
}
