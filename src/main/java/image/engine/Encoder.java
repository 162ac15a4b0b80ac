package image.engine;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes data of type T to a file; callers learn of failure only through a false return.
 */
public interface Encoder<T> {

  /**
   * Writes the given data to the given file and returns true if the data was
   * successfully written and false otherwise.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The set of options to apply when encoding.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
