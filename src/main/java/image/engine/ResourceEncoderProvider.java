package image.engine;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/**
 * An encoder for Resource<T> that also picks an EncodeStrategy from the given options.
 */
public interface ResourceEncoderProvider<T> extends Encoder<Resource<T>> {
  /**
   * Returns the {@link EncodeStrategy} to use for the given options.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
