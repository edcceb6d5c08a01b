/*
 * Concrete binding for r_dialog_rate that resolves every id-bearing view in one pass, hands them
 * to the abstract parent, and tracks rebinding with a single dirty-flag word. The layout binds no
 * expressions, so the dialog variable is only stored and executeBindings just clears the pending
 * state. mDirtyFlags is guarded by the instance lock in every method that reads or writes it.
 */
package com.leo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leo.R;
import com.cyrilix.RateDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.willy.ratingbar.ScaleRatingBar;

import binding.BindingVariables;

/**
 * This class aggregates all views from layout r_dialog_rate
 * To access individual component, access to its property in this class.
 */
public class RDialogRateBindingImpl extends RDialogRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * fifteen entries take indices 1 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.dismissDialog, 3);
        sViewsWithIds.put(R.id.rateTitle, 4);
        sViewsWithIds.put(R.id.rateBar, 5);
        sViewsWithIds.put(R.id.layFeedback, 6);
        sViewsWithIds.put(R.id.fbSpinner, 7);
        sViewsWithIds.put(R.id.layEdt, 8);
        sViewsWithIds.put(R.id.edtFeedback, 9);
        sViewsWithIds.put(R.id.btnSendFeedback, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
        sViewsWithIds.put(R.id.btnRateNow, 12);
        sViewsWithIds.put(R.id.rateNowText, 13);
        sViewsWithIds.put(R.id.btnMaybeLater, 14);
        sViewsWithIds.put(R.id.txtMaybeLater, 15);
    }

    public RDialogRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-element array, the root plus the
        // fifteen ids above; sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RDialogRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnMaybeLater comes
        // first but sits in slot 14. A local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[3]
            , (MaterialEditText) bindings[9]
            , (PowerSpinnerView) bindings[7]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (ScaleRatingBar) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (MotionLayout) bindings[0]
            , (TextView) bindings[15]
            );
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view, so the binding can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags, including the all-ones starting value, with a single
                // bit; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the dialog variable id; any other id leaves state unchanged and
        // returns false, and a value that is not a RateDialog throws ClassCastException on the
        // cast.
        if (BindingVariables.dialog == variableId) {
            setDialog((RateDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable RateDialog Dialog) {
        // Only stores the value; since nothing reads it, no dirty bit is set and no rebind is
        // requested.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: hasPendingBindings turns false and no view
            // is touched.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so any pending-bindings check made before invalidateAll runs in
     * the constructor reports true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
