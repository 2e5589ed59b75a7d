/*
 * Inflates the app's data-binding layouts through a themed inflater. It checks both the generated
 * bindings and the mapper that picks a binding class for a tagged root view. One test follows a
 * single layout from inflation to its first executed bind, one feeds the mapper untagged and
 * mis-tagged views, and one walks every layout id the mapper knows, so any layout whose binding
 * cannot be built fails there.
 */
package com.tools.animation.batterycharging.chargingeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.PolicyBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    /**
     * The app theme is applied so that theme attributes used by the layouts resolve during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void mapsALayoutRootToItsBinding() {
        // The layout is inflated without a parent, so the binding's root is the layout's own root
        // view.
        PolicyBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_policy, null, false);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.iv_back), binding.backIcon);
        assertSame(root.findViewById(R.id.iv_arrow_2), binding.secondArrow);
        assertSame(root.findViewById(R.id.ln_disclaimer), binding.disclaimerLayout);
        assertSame(root.findViewById(R.id.tv_content_policy_1), binding.tvContentPolicy1);
        // The layout tag has been consumed: the plain tag ends up null, while the binding is kept
        // under the dataBinding key.
        assertNull(root.getTag());
        assertSame(binding, root.getTag(R.id.dataBinding));
        // Inflation only schedules the first bind. It runs once the main looper is idled, which
        // clears the pending state.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void rejectsUnknownLayoutsAndBadTags() {
        View untagged = new View(inflater.getContext());
        // A layout id the mapper does not handle yields null even for an untagged view, and its
        // tag name looks up as 0.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.included_toolbar));
        assertEquals(0, mapper.getLayoutId("layout/included_toolbar_0"));
        // BR id 0 is the catch-all "_all" entry.
        assertEquals("_all", mapper.convertBrIdToString(0));
        // A known layout on an untagged view throws. Comparing getClass pins the exact type to
        // RuntimeException, not a subclass.
        assertEquals(RuntimeException.class,
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_policy)).getClass());
        // A tag naming a different layout is rejected with IllegalArgumentException instead.
        untagged.setTag("layout/activity_splash_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_policy));
    }

    @Test
    public void everyLayoutBuildsItsBindingWithAllViews() throws IllegalAccessException {
        // layoutIds is keyed by layout resource id, so keyAt walks every layout the mapper maps.
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
            String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            // The name lookup must round-trip: "layout/<name>_0" gives back the same id.
            assertEquals(name, layoutId, mapper.getLayoutId("layout/" + name + "_0"));
            // Every public instance field of the binding must be non-null after inflation. Static
            // fields are skipped.
            for (Field field : binding.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
