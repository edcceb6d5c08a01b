/*
 * Keeps the shut screen's views in step with a ShutViewModel and routes button taps to that view
 * model or to a ShutFragment. Setting either variable, or a change in one of six observed LiveData
 * values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose bits are set. The sound, vibration,
 * torch and camera flags choose on/off icons, the eye flag shows or hides the controls, and the
 * bullet count feeds a text view. Six click callbacks are attached on a full rebind, and
 * _internalCallbackOnClick maps each one's id back to a fragment or view model method.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentavex.gunsimulator.BR;
import com.zentavex.gunsimulator.R;

import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so that the ClickCallback objects built in the constructor,
 * each given this object and a numeric id, can report taps back through _internalCallbackOnClick.
 */
public class FragmentShutBindingImpl extends FragmentShutBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have ids but no binding expression to slots 13 and 14 of the
     * 15-entry array that mapBindings fills; the private constructor reads those slots as the
     * preview view and the eye animation.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutPreviewView, 13);
        sViewsWithIds.put(R.id.animationEye, 14);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept only so its tag can be cleared and has no
     * binding expression of its own.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * LinearLayout from slot 10 that the superclass does not expose; its visibility follows the
     * eye flag together with the other controls.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * mCallback4 through mCallback9 carry source ids 1 through 6 in that order. They are created
     * once in the constructor and attached to views only when executeBindings sees the
     * full-invalidate bit 0x100.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root's view tree into a 15-slot array, indices 0 to 14, using the
     * layout's tags and sViewsWithIds, then passes the array to the private constructor.
     */
    public FragmentShutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the superclass fields; the 6 is the number of local
     * observable fields, matching LiveData slots 0 to 5 in onFieldChange.
     */
    private FragmentShutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (androidx.camera.view.PreviewView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Each bound view's tag is cleared once the view has been found and placed in the array.
        this.imageBack.setTag(null);
        this.imageCamera.setTag(null);
        this.imageFlash.setTag(null);
        this.imageReload.setTag(null);
        this.imageSound.setTag(null);
        this.imageVibration.setTag(null);
        this.imageVisibility.setTag(null);
        this.layoutPreviewView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.rvBullet.setTag(null);
        this.rvShutMode.setTag(null);
        this.textBulletCount.setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick; for example, id 3 on
        // mCallback6 reaches changeTorchStatus, and executeBindings puts mCallback6 on imageFlash.
        mCallback6 = new ClickCallback(this, 3);
        mCallback9 = new ClickCallback(this, 6);
        mCallback5 = new ClickCallback(this, 2);
        mCallback8 = new ClickCallback(this, 5);
        mCallback4 = new ClickCallback(this, 1);
        mCallback7 = new ClickCallback(this, 4);
        // Runs last, so the first binding pass sees 0x100, evaluates every expression and attaches
        // the listeners; it replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: it is contained in every
                // mask executeBindings tests (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1bf and
                // 0x100), so one bit forces all views and listeners to refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x40 after setFragment, even though
            // no view depends on the fragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 3 go to setFragment and setViewModel, and the cast throws ClassCastException
        // on a wrong type, while null passes through. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.zentavex.gunsimulator.ui.shut.ShutFragment) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.zentavex.gunsimulator.ui.shut.ShutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zentavex.gunsimulator.ui.shut.ShutFragment Fragment) {
        // mFragment is read only when a tap arrives, and bit 0x40 appears in no mask in
        // executeBindings. A new fragment therefore changes what taps call but redraws nothing.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zentavex.gunsimulator.ui.shut.ShutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-field mask, so a new view model, or null, makes the next
            // pass re-read all six LiveData values and move the observers to the new objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // sound, 1 vibration, 2 eye, 3 torch, 4 bullet count and 5 camera. Unknown ids return
        // false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSoundEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVibrationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEyeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTorchEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBulletCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCameraEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit, and only for BR._all, the id reported for a whole-value
     * change. Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeViewModelIsSoundEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSoundEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVibrationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVibrationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEyeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTorchEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTorchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only mask 0x190, so a count change redoes just the bullet text and no
     * icons.
     */
    private boolean onChangeViewModelBulletCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBulletCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCameraEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCameraEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every block of this pass works against the same object even if
        // setViewModel runs meanwhile.
        com.zentavex.gunsimulator.ui.shut.ShutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSoundEnabled = null;
        boolean ViewModelIsSoundEnabledGetValue = false;
        android.graphics.drawable.Drawable drawableJavaLangObjectRImage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVibrationEnabled = null;
        boolean ViewModelIsVibrationEnabledGetValue = false;
        android.graphics.drawable.Drawable drawableJavaLangObjectRImage1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEyeVisible = null;
        boolean ViewModelEyeVisibleGetValue = false;
        android.graphics.drawable.Drawable drawableJavaLangObjectRImage2 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTorchEnabled = null;
        boolean ViewModelIsTorchEnabledGetValue = false;
        android.graphics.drawable.Drawable drawableJavaLangObjectRImage3 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBulletCount = null;
        java.lang.Integer ViewModelBulletCountGetValue = null;
        java.lang.String viewModelBulletCountGetValueToString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCameraEnabled = null;
        boolean ViewModelIsCameraEnabledGetValue = false;
        android.graphics.drawable.Drawable drawableJavaLangObjectRImage4 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraEnabledGetValueViewVISIBLEViewGONE = 0;

        // 0x1bf is 0x100 | 0x80 | 0x3f, meaning a full rebind, a new view model or any LiveData
        // change; a lone 0x40 from a new fragment skips every read.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Each block tests 0x100 | 0x80 | its own LiveData bit. For example, a sound change
            // sets 0x1, and since 0x1 & 0x181 is non-zero, only this block and the matching
            // imageSound write run.
            if ((dirtyFlags & 0x181L) != 0) {
                // With a null view model the LiveData stays null, the registration below drops any
                // earlier observer in slot 0, and safeUnbox turns the missing value into false, so
                // the sound-off icon is shown.
                if (viewModel != null) {
                    // read viewModel.isSoundEnabled
                    ViewModelIsSoundEnabled = viewModel.isSoundEnabled();
                }
                updateLiveDataRegistration(0, ViewModelIsSoundEnabled);
                // read safeUnbox(viewModel.isSoundEnabled.getValue())
                ViewModelIsSoundEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsSoundEnabled != null ? ViewModelIsSoundEnabled.getValue() : null);

                if((dirtyFlags & 0x181L) != 0) {
                    if(ViewModelIsSoundEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The drawable is loaded through AppCompatResources with the image view's own
                // context on every pass that reaches this block.
                drawableJavaLangObjectRImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageSound.getContext(), ViewModelIsSoundEnabledGetValue ? R.drawable.sound_on : R.drawable.sound_off);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVibrationEnabled
                    ViewModelIsVibrationEnabled = viewModel.isVibrationEnabled();
                }
                updateLiveDataRegistration(1, ViewModelIsVibrationEnabled);
                // read safeUnbox(viewModel.isVibrationEnabled.getValue())
                ViewModelIsVibrationEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsVibrationEnabled != null ? ViewModelIsVibrationEnabled.getValue() : null);

                if((dirtyFlags & 0x182L) != 0) {
                    if(ViewModelIsVibrationEnabledGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                drawableJavaLangObjectRImage1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageVibration.getContext(), ViewModelIsVibrationEnabledGetValue ? R.drawable.vibration_on : R.drawable.vibration_off);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEyeVisible
                    ViewModelEyeVisible = viewModel.getEyeVisible();
                }
                updateLiveDataRegistration(2, ViewModelEyeVisible);
                // read safeUnbox(viewModel.getEyeVisible.getValue())
                ViewModelEyeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelEyeVisible != null ? ViewModelEyeVisible.getValue() : null);

                if((dirtyFlags & 0x184L) != 0) {
                    if(ViewModelEyeVisibleGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                drawableJavaLangObjectRImage2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageVisibility.getContext(), ViewModelEyeVisibleGetValue ? R.drawable.eye_open : R.drawable.eye_closed);
                // read safeUnbox(viewModel.getEyeVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE = ((ViewModelEyeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTorchEnabled
                    ViewModelIsTorchEnabled = viewModel.isTorchEnabled();
                }
                updateLiveDataRegistration(3, ViewModelIsTorchEnabled);
                // read safeUnbox(viewModel.isTorchEnabled.getValue())
                ViewModelIsTorchEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsTorchEnabled != null ? ViewModelIsTorchEnabled.getValue() : null);

                if((dirtyFlags & 0x188L) != 0) {
                    if(ViewModelIsTorchEnabledGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                drawableJavaLangObjectRImage3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageFlash.getContext(), ViewModelIsTorchEnabledGetValue ? R.drawable.torch_on : R.drawable.torch_off);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBulletCount
                    ViewModelBulletCount = viewModel.getBulletCount();
                }
                updateLiveDataRegistration(4, ViewModelBulletCount);
                // A null LiveData, or a null value inside it, leaves the string null, and that
                // null is what setText receives; an Integer 7 becomes "7".
                if (ViewModelBulletCount != null) {
                    // read viewModel.getBulletCount.getValue()
                    ViewModelBulletCountGetValue = ViewModelBulletCount.getValue();
                }
                if (ViewModelBulletCountGetValue != null) {
                    // read viewModel.getBulletCount.getValue().toString()
                    viewModelBulletCountGetValueToString = ViewModelBulletCountGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCameraEnabled
                    ViewModelIsCameraEnabled = viewModel.isCameraEnabled();
                }
                updateLiveDataRegistration(5, ViewModelIsCameraEnabled);
                // read safeUnbox(viewModel.isCameraEnabled.getValue())
                ViewModelIsCameraEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsCameraEnabled != null ? ViewModelIsCameraEnabled.getValue() : null);

                if((dirtyFlags & 0x1a0L) != 0) {
                    if(ViewModelIsCameraEnabledGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read safeUnbox(viewModel.isCameraEnabled.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraEnabledGetValueViewVISIBLEViewGONE = ((ViewModelIsCameraEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A false camera flag yields GONE for the preview view, so unlike the eye case it
                // gives up its space.
                drawableJavaLangObjectRImage4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCamera.getContext(), ViewModelIsCameraEnabledGetValue ? R.drawable.camera_on : R.drawable.camera_off);
            }
        }

        // Views are written only after all reads, and each write uses the same mask as the read
        // that produced its value, so no value is applied without having been computed in this
        // pass.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBulletCount, viewModelBulletCountGetValueToString);
        }
        // The camera flag drives both the camera icon and layoutPreviewView's visibility, while
        // imageCamera's own visibility comes from the eye flag below.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageCamera, drawableJavaLangObjectRImage4);
            this.layoutPreviewView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraEnabledGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageVibration, drawableJavaLangObjectRImage1);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFlash, drawableJavaLangObjectRImage3);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageSound, drawableJavaLangObjectRImage);
        }
        // With the eye flag false, every view listed here becomes INVISIBLE, while imageVisibility
        // only switches its icon and so stays visible as the toggle.
        if ((dirtyFlags & 0x184L) != 0) {
            this.imageBack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            this.imageCamera.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            this.imageFlash.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            this.imageReload.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            this.imageSound.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            this.imageVibration.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageVisibility, drawableJavaLangObjectRImage2);
            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            this.rvBullet.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
            this.rvShutMode.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeVisibleGetValueViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full invalidation; imageBack gets none here. The
        // callbacks are final and read the fragment and view model at tap time, so changing
        // variables needs no reattaching.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imageCamera.setOnClickListener(mCallback7);
            this.imageFlash.setOnClickListener(mCallback6);
            this.imageReload.setOnClickListener(mCallback5);
            this.imageSound.setOnClickListener(mCallback9);
            this.imageVibration.setOnClickListener(mCallback8);
            this.imageVisibility.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mFragment or mViewModel at tap time and does nothing when it is null, so
        // taps before setFragment or setViewModel are dropped. Ids 1 and 2 go to the fragment, 3
        // to 6 to the view model, and any other id does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback4 on imageVisibility.
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zentavex.gunsimulator.ui.shut.ShutFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.changeEyeVisibility();
                }
                break;
            }
            // Id 2 comes from mCallback5 on imageReload.
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zentavex.gunsimulator.ui.shut.ShutFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.resetBulletCount();
                }
                break;
            }
            // Id 3 comes from mCallback6 on imageFlash.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentavex.gunsimulator.ui.shut.ShutViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeTorchStatus();
                }
                break;
            }
            // Id 4 comes from mCallback7 on imageCamera.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentavex.gunsimulator.ui.shut.ShutViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeCameraStatus();
                }
                break;
            }
            // Id 5 comes from mCallback8 on imageVibration.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentavex.gunsimulator.ui.shut.ShutViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeVibrationStatus();
                }
                break;
            }
            // Id 6 comes from mCallback9 on imageSound.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentavex.gunsimulator.ui.shut.ShutViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeSoundStatus();
                }
                break;
            }
        }
    }
    // flag definitions: 0x1-0x20 the view model's LiveData fields, 0x40 fragment, 0x80 viewModel, 0x100 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
