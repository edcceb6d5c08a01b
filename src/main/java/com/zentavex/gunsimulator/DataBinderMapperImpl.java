/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a small internal number, checks the root view's tag against that layout's tag
 * and builds the binding; getLayoutId maps a tag back to the layout id. convertBrIdToString names
 * the variable ids, and collectDependencies adds the base adapters mapper so that it is searched
 * as well.
 */
package com.zentavex.gunsimulator;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.leo.databinding.RDialogRateBindingImpl;
import com.zentavex.gunsimulator.databinding.FragmentBombFireBindingImpl;
import com.zentavex.gunsimulator.databinding.FragmentShutBindingImpl;
import java.util.ArrayList;
import java.util.List;

/** The module's data-binding mapper (made by the data-binding compiler in a usual build): layout id to binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_RDIALOGRATE = 1;
    private static final int LAYOUT_FRAGMENTSHUT = 2;
    private static final int LAYOUT_FRAGMENTBOMBFIRE = 3;
    /**
     * Layout resource id to the internal numbers above; a missing key reads as 0, which the test
     * below treats as not this module's layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_dialog_rate, LAYOUT_RDIALOGRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shut, LAYOUT_FRAGMENTSHUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bomb_fire, LAYOUT_FRAGMENTBOMBFIRE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts get 0 and fall through to null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched and fails at once.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_RDIALOGRATE:
                    if ("layout/r_dialog_rate_0".equals(tag)) return new RDialogRateBindingImpl(component, view);
                    throw new IllegalArgumentException("The tag for r_dialog_rate is invalid. Received: " + tag);
                // For example R.layout.fragment_shut maps to 2 and needs the tag
                // "layout/fragment_shut_0"; any other tag throws.
                case LAYOUT_FRAGMENTSHUT:
                    if ("layout/fragment_shut_0".equals(tag)) return new FragmentShutBindingImpl(component, view);
                    throw new IllegalArgumentException("The tag for fragment_shut is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTBOMBFIRE:
                    if ("layout/fragment_bomb_fire_0".equals(tag)) return new FragmentBombFireBindingImpl(component, view);
                    throw new IllegalArgumentException("The tag for fragment_bomb_fire is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every multi-root request returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/r_dialog_rate_0": return R.layout.r_dialog_rate;
            case "layout/fragment_shut_0": return R.layout.fragment_shut;
            case "layout/fragment_bomb_fire_0": return R.layout.fragment_bomb_fire;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all: return "_all";
            // Id 1 comes from BindingVariables, not BR, so BR's ids 0, 2 and 3 and this one name
            // four variables.
            case binding.BindingVariables.dialog: return "dialog";
            case BR.fragment: return "fragment";
            case BR.viewModel: return "viewModel";
            default: return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The returned list holds this one dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
