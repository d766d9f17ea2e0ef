/*
 * Checks by reflection that each class whose source sits in the main databinding folder can
 * inflate its layout under the app theme inside Robolectric. It lists the folder's files and loads
 * each class by its simple name. It then calls the one-argument static inflate, or the form that
 * takes a parent for merge-rooted layouts. Each failure's cause is gathered so that one assertion
 * reports them all together.
 */
package com.bravotor.vrd.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravotor.voicerecorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Each view-binding class inflates its layout and finds every view it binds, with its class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets layouts that read theme attributes resolve
        // them during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The path is relative, so it resolves against the working directory the test runs in.
        File[] sources = new File("src/main/java/com/bravotor/vrd/databinding").listFiles();
        for (File source : sources) {
            // "Foo.java" becomes "Foo", which is joined to the package name to load the class.
            String name = source.getName().replace(".java", "");
            Class<?> binding = Class.forName("com.bravotor.vrd.databinding." + name);
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                }
            } catch (ReflectiveOperationException e) {
                // getCause unwraps an InvocationTargetException to the inflation error itself; for
                // a missing method it is null.
                failed.add(name + ": " + e.getCause());
            }
        }
        // Comparing against an empty list makes a failure message show every failed class at once.
        assertEquals(List.of(), failed);
    }
}
