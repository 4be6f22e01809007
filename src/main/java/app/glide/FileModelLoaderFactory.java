package app.glide;

import androidx.annotation.NonNull;

import cb.e_2;
import cb.f_2;

import eb.c_2;

import java.io.File;

public class FileModelLoaderFactory implements f_2<File, File> {

  @Override
  public c_2<File> b(@NonNull File model, int width, int height, @NonNull e_2 options) {
    // Width, height and options are ignored. The fetcher gets only the file.
    return new FileDataFetcher(model);
  }

  @Override
  public boolean a(@NonNull File model, @NonNull e_2 options) {
    // Every File model is accepted.
    return true;
  }
}
