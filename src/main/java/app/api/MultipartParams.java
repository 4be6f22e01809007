/*
 * Three parallel lists in which index i of names, values and files describes one multipart part.
 * add appends to all three together, so they stay the same length, which uploadFiles relies on
 * when it walks them by index.
 */
package app.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipartParams {

    public final List<String> names = new ArrayList<>();
    public final List<String> values = new ArrayList<>();
    public final List<File> files = new ArrayList<>();

    public MultipartParams add(String name, String value, File file) {
        names.add(name);
        values.add(value);
        files.add(file);
        return this;
    }
}
