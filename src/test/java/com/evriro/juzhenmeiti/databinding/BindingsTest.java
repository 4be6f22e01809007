/*
 * Checks every generated view binding through reflection. It lists the compiled classes of the
 * databinding package from the class path and calls each public inflate overload of each class.
 * Every failure is recorded with its deepest cause, and all of them are reported together at the
 * end. More than 300 classes must be checked, so a scan that finds nothing cannot pass.
 */
package com.evriro.juzhenmeiti.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import com.evriro.juzhenmeiti.R;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every binding class in the build inflates its layout and binds each view it declares. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // views that belong to a screen take the activity they are in from their context
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get();
        // The app theme lets theme attributes referenced by the layouts resolve during inflation.
        screen.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(screen);
        List<String> failed = new ArrayList<>();
        int checked = 0;
        List<String> names = new ArrayList<>();
        for (URL dir : Collections.list(BindingsTest.class.getClassLoader().getResources("com/evriro/juzhenmeiti/databinding"))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        for (String name : names) {
            // Inner classes such as FooBinding$1.class do not end in Binding.class and are
            // skipped.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.evriro.juzhenmeiti.databinding." + name.replace(".class", ""));
            try {
                android.widget.FrameLayout parent = new android.widget.FrameLayout(inflater.getContext());
                for (java.lang.reflect.Method m : binding.getMethods()) {
                    if (!m.getName().equals("inflate")) continue;
                    Object[] args = {inflater, parent, false};
                    // inflate(inflater), inflate(inflater, parent, attach) or, for a <merge> root, inflate(inflater, parent)
                    m.invoke(null, java.util.Arrays.copyOf(args, m.getParameterCount()));
                }
                checked++;
            } catch (Exception e) {
                // invoke wraps the layout's exception in an InvocationTargetException; walking
                // down to the deepest cause reports the real error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no binding classes found", checked > 300);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
