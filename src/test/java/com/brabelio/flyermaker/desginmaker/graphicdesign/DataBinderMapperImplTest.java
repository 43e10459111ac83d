/*
 * Checks the generated data binding mapper. It lists exactly two dependencies, the base adapters
 * mapper first and the com.lw.internalmarkiting mapper second. For activity_main it returns no
 * binder from an untagged view, a view array, an empty array or a null array.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.databinding.DataBinderMapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void handsOnBothMappersAndBindsNoLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        // Order is asserted, so the list must start with the base adapters mapper.
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, dependencies.get(0).getClass());
        assertEquals(com.lw.internalmarkiting.DataBinderMapperImpl.class, dependencies.get(1).getClass());
        assertEquals(2, dependencies.size());

        View untagged = new View(RuntimeEnvironment.getApplication());
        assertNull(mapper.getDataBinder(null, untagged, R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, new View[]{untagged}, R.layout.activity_main));
        // Empty and null arrays give null rather than an exception.
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, (View[]) null, R.layout.activity_main));
    }
}
