/*
 * Walks every field of R.layout and, for each package in PACKAGES that has a matching *BindingImpl
 * class, inflates that layout through DataBindingUtil. It checks that the binding is that exact
 * class and that it accepts each object-typed setM variable under its BR id. Failures are
 * collected, not thrown, so one run lists them all, and a count guards against a run that checked
 * nothing. A second test binds VideoDetailViewModel to the video detail layout and checks that a
 * related video added after the first bind reaches the RecyclerView as one row showing its title.
 */
package com.garlenia.chncpa.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.RelateVideoItemViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.VideoDetailViewModel;
import com.google.gson.Gson;
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Every layout that the mappers register inflates through DataBindingUtil into its own *BindingImpl,
 * and that binding takes each of its variables under the BR id the screens and item bindings pass.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Packages whose databinding subpackages are searched; a layout is checked once for each
     * package that has its Impl class.
     */
    private static final String[] PACKAGES = {"com.garlenia.chncpa", "com.km.kmbaseui"};

    /**
     * Returns null instead of throwing when the class is absent or cannot be loaded, so the caller
     * skips that package.
     */
    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
    }

    /**
     * Turns a layout name into its binding class stem: activity_video_detail gives
     * ActivityVideoDetail. Empty parts from doubled or edge underscores are dropped, and the rest
     * of each part keeps its case.
     */
    private static String camel(String layout) {
        StringBuilder b = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return b.toString();
    }

    @Test
    public void registeredLayoutsInflateIntoTheirBindingAndTakeTheirVariables() throws Exception {
        // The screens inflate these in a themed activity (material views and fragment containers need one).
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The inflater below is taken from this activity, so inflation uses the AppTheme set here.
        host.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(host);
        // BR's static int fields map variable names such as mVideoDetailViewModel to the ids that
        // setVariable expects.
        Class<?> br = Class.forName("com.garlenia.chncpa.BR");
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Field f : R.layout.class.getFields()) {
            String layout = f.getName();
            for (String pkg : PACKAGES) {
                Class<?> impl = find(pkg + ".databinding." + camel(layout) + "BindingImpl");
                if (impl == null) {
                    continue;
                }
                ViewDataBinding binding;
                try {
                    // A RuntimeException from inflation is recorded for that layout, and the next
                    // package is tried.
                    binding = DataBindingUtil.inflate(inflater, f.getInt(null), null, false);
                } catch (RuntimeException e) {
                    failures.add(layout + ": " + e);
                    continue;
                }
                if (binding == null) {
                    continue; // an older layout the mappers do not register
                }
                checked++;
                // The binding must be exactly the Impl class found by name.
                if (binding.getClass() != impl) {
                    failures.add(layout + ": " + binding.getClass().getName());
                }
                for (Method m : impl.getDeclaredMethods()) {
                    String name = m.getName();
                    // Only one-parameter setters named setM... with an object parameter are tried,
                    // because setVariable is passed null below and a primitive cannot take it.
                    if (!name.startsWith("setM") || m.getParameterTypes().length != 1
                            || m.getParameterTypes()[0].isPrimitive()) {
                        continue;
                    }
                    // Rebuilds the variable name from the setter: setMVideoDetailViewModel becomes
                    // mVideoDetailViewModel.
                    String variable = "m" + name.substring(4);
                    int id;
                    try {
                        id = br.getField(variable).getInt(null);
                    } catch (NoSuchFieldException e) {
                        continue; // an older screen's variable, passed by its own literal id
                    }
                    // setVariable returns false when the binding does not know the id; that case
                    // is recorded with the variable name and id.
                    if (!binding.setVariable(id, null)) {
                        failures.add(layout + ": " + variable + " (" + id + ")");
                    }
                }
            }
        }
        // All failures appear together in the message; the second assertion fails when no layout
        // produced a non-null binding.
        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue("no layout checked", checked > 0);
    }

    @Test
    public void videoDetailListsItsModelsRelatedVideos() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ActivityVideoDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.activity_video_detail, null, false);
        // The view model is built on the host's Application and bound before any related video
        // exists.
        VideoDetailViewModel vm = new VideoDetailViewModel(host.getApplication());
        binding.setMVideoDetailViewModel(vm);
        binding.executePendingBindings();
        // a related video arrives after the first bind, as the album list's answer does
        VideoCollectionDetailBean bean = new Gson().fromJson("{\"guid\":\"vm2\",\"title\":\"Clair de lune\"}", VideoCollectionDetailBean.class);
        // Adding to the observable list after the first bind is what must reach the adapter.
        vm.getObservableList().add(new RelateVideoItemViewModel(vm, bean, bean.getTitle(), ""));
        binding.executePendingBindings();
        assertNotNull("no list on the related videos", binding.rvVideo.getAdapter());
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its rows,
        // so the child count reflects the one added item.
        binding.rvVideo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.rvVideo.layout(0, 0, 1080, 1920);
        assertEquals(1, binding.rvVideo.getChildCount());
        // The title is read from the row's second child, so the row layout must keep that TextView
        // at index 1.
        assertEquals("Clair de lune", ((TextView) ((ViewGroup) binding.rvVideo.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
