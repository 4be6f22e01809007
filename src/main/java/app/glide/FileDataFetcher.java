package app.glide;

import java.io.File;

import app.resource.m_2;

/**
 * Passes the file straight to m_2 and adds nothing of its own.
 */
public class FileDataFetcher extends m_2<File> {

  public FileDataFetcher(File data) {
    super(data);
  }
}
