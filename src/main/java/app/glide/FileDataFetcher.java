package app.glide;

import java.io.File;

import app.resource.SimpleResource;

/**
 * Passes the file straight to SimpleResource and adds nothing of its own.
 */
public class FileDataFetcher extends SimpleResource<File> {

  public FileDataFetcher(File data) {
    super(data);
  }
}
