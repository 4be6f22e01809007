/*
 * Pairs a File with an isGif flag given at construction. Both can be replaced later through
 * setters, and nothing checks that the flag matches the file's content.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.File;

public class UploadFileBean {
    private File file;
    private boolean isGif;

    public UploadFileBean(File file, boolean isGif) {
        this.file = file;
        this.isGif = isGif;
    }

    public File getFile() {
        return file;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }
}
