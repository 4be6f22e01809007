/*
 * Lists installed package names by running the pm list packages shell command and parsing its
 * output. A single shared instance is exposed, and the constructor is private.
 */
package app.util2;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class PackageLister{

    public static final PackageLister instance = new PackageLister();

    private PackageLister() {

    }

    public final List<String> listInstalledPackages() {
        List<String> packages = new ArrayList<String>();
        try {
            Process process = Runtime.getRuntime().exec("pm list packages");
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream(), "utf-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                String item = line.trim();
                // Only trimmed lines longer than the eight-character package: prefix, matched
                // case-insensitively, are kept; "package:a.b" yields "a.b".
                if (item.length() > 8) {
                    String prefix = item.substring(0, 8);
                    if (prefix.equalsIgnoreCase("package:")) {
                        String packageName = item.substring(8);
                        packageName = packageName.trim();
                        if (!TextUtils.isEmpty(packageName)) {
                            packages.add(packageName);
                        }
                    }
                }
            }
            reader.close();
            process.destroy();
        } catch (Throwable t) {
        }
        // Any failure, including the command failing to start, is swallowed, and the names
        // gathered so far are returned, possibly none.
        return packages;
    }
}
