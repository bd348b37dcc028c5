/*
 * Inflates every generated view binding class found in the compiled output under a themed
 * Robolectric context, and collects each failure instead of stopping at the first. The directory
 * listing decides which classes are loaded by name. Each class is tried first with the
 * three-argument inflate, then with the two-argument one. The innermost cause of each thrown error
 * is recorded, and a single assertion at the end reports the class count and every failure
 * together.
 */
package com.talvatia.pay.saas.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every compiled view binding inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the working directory, so the module must be compiled and the
        // test run from the module root; an absent or empty directory fails the next assertion
        // instead of passing with nothing checked.
        File dir = new File("target/classes/com/talvatia/pay/saas/databinding");
        String[] names = dir.list();
        assertTrue("no binding classes in " + dir, names != null && names.length > 0);
        // The app theme is wrapped around the application so that layouts using theme attributes
        // can resolve them while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.talvatia.pay.saas.R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Other classes in the package, and nested class files whose names end in a $ suffix,
            // are passed over.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.talvatia.pay.saas.databinding." + name.replace(".class", ""));
            count++;
            try {
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                    // A fresh FrameLayout is given as parent with attach false, so layout params
                    // can be built without keeping the view.
                    inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                } catch (NoSuchMethodException merge) {
                    // Bindings without the three-argument form expose only inflate(inflater,
                    // parent), which the generated code uses for merge-rooted layouts.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the innermost cause so the report shows the underlying inflate error
                // rather than its wrappers; the self-reference check stops a cause that points at
                // itself.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(count + " bindings, failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
