/*
 * A Glide decoder that accepts every File and wraps it, unchanged, in a FileDataFetcher resource,
 * so no decoding or resizing takes place.
 */
package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoaderFactory implements ResourceDecoder<File, File> {

  @Override
  public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
    // Width, height and options are ignored; the resource holds the model File itself.
    return new FileDataFetcher(model);
  }

  @Override
  public boolean handles(@NonNull File model, @NonNull Options options) {
    return true;
  }
}
