package image.engine;

import androidx.annotation.NonNull;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes sources of type T into resources of type Z; both the check and the decode may throw
 * IOException while reading the source.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns {@code true} if this decoder can decode the given source.
   *
   * @param source The data.
   * @param options The set of options to apply to this call.
   */
  boolean canDecode(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Decodes the given source into a resource.
   *
   * @param source The data to decode.
   * @param width The requested width in pixels.
   * @param height The requested height in pixels.
   * @param options The set of options to apply when decoding.
   */
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
