/*
 * Keeps the bomb screen views in step with BombFireViewModel using four dirty bits: 0x1 when the
 * seconds LiveData changes, 0x2 when the state LiveData changes, 0x4 when a view model is set, and
 * 0x8 for a full rebind. Observers registered in executeBindings reach onFieldChange, which sets
 * the matching bit. executeBindings then redraws only the parts whose bits are set. Clicks arrive
 * at _internalCallbackOnClick through ClickCallback ids 1 to 3 and go to the view model held at
 * click time.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.zentavex.gunsimulator.BR;
import com.zentavex.gunsimulator.R;
import com.zentavex.gunsimulator.ui.bomb.BombFireState;
import com.zentavex.gunsimulator.ui.bomb.BombFireViewModel;
import com.zentavex.gunsimulator.ui.bomb.DisableViewAdapter;

import callback.ClickCallback;

/**
 * Binds the bomb screen: the seconds text, the minus, plus and start clicks on the view model and,
 * through DisableViewAdapter, the disabled look of those controls while the bomb counts down. The
 * view model's state flow is observed as LiveData.
 */
public class FragmentBombFireBindingImpl extends FragmentBombFireBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped to slots 5 to 10 of the
        // bindings array. Slots 0 to 4 hold the root and the four views that bindings touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.lottieAnimation, 7);
        sViewsWithIds.put(R.id.videoView, 8);
        sViewsWithIds.put(R.id.imageBrokenScreen, 9);
        sViewsWithIds.put(R.id.imageBrokenScreenClose, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private LiveData<BombFireState> mViewModelState;

    public FragmentBombFireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 11 views in one pass and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBombFireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields: index 0 for the seconds value and index
        // 1 for the state.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.VideoView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate the bound views.
        this.mboundView0.setTag(null);
        this.imageMinus.setTag(null);
        this.imagePlus.setTag(null);
        this.textSecond.setTag(null);
        this.textStart.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        // Starts with a full rebind, so the first pass sets the text, the state and all three
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. 0x8 alone is enough because both
                // binding masks, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is known. Any other id returns false so the caller can tell
        // it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((BombFireViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BombFireViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // A new LiveData is built from the state flow on every call, and executeBindings registers
        // whichever one is current under index 1.
        this.mViewModelState = ViewModel != null ? FlowLiveDataConversions.asLiveData(ViewModel.getState()) : null;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count. Local id 0 marks the seconds text dirty and id 1 the
        // disabled state; returning true asks for a rebind.
        if (fieldId != BR._all) return false;
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BombFireViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelSecond = null;
        String viewModelSecondToString = null;
        BombFireState viewModelStateValue = null;

        // Mask 0xd is 0x1, 0x4 and 0x8. Example: the seconds LiveData posts 5 and onFieldChange
        // sets 0x1. Here 0x1 & 0xd is nonzero, so the text becomes "5". Meanwhile 0x1 & 0xe and
        // 0x1 & 0x8 are zero, so the state and listeners are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelSecond = viewModel.getSecond();
            }
            // Registering under index 0 observes the current seconds LiveData, or stops observing
            // when there is none.
            updateLiveDataRegistration(0, viewModelSecond);
            Integer second = viewModelSecond != null ? viewModelSecond.getValue() : null;
            // A missing view model or an unset value leaves the text null.
            if (second != null) {
                viewModelSecondToString = second.toString();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, viewModelSecondToString);
        }
        // Mask 0xe is 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            updateLiveDataRegistration(1, mViewModelState);
            viewModelStateValue = mViewModelState != null ? mViewModelState.getValue() : null;
            // With no state value, the three controls keep whatever disabled look they had before.
            if (viewModelStateValue != null) {
                DisableViewAdapter.applyDisabledState(this.imageMinus, viewModelStateValue);
                DisableViewAdapter.applyDisabledState(this.imagePlus, viewModelStateValue);
                DisableViewAdapter.applyDisabledState(this.textStart, viewModelStateValue);
            }
        }
        // Listeners are set only on a full rebind, since they do not depend on the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageMinus.setOnClickListener(mCallback1);
            this.imagePlus.setOnClickListener(mCallback2);
            this.textStart.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        BombFireViewModel viewModel = mViewModel;
        // Clicks before a view model is set, or after it is cleared, do nothing.
        if (viewModel == null) return;
        switch(sourceId) {
            case 1:
                viewModel.decreaseSecond();
                break;
            case 2:
                viewModel.increaseSecond();
                break;
            case 3:
                viewModel.startCountDown();
                break;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
