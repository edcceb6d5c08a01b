/*
 * Exposes the thirteen views of the fragment_shut layout and two bindable variables that its
 * bindings read: a ShutFragment and a ShutViewModel. setFragment and setViewModel are abstract, so
 * storing each variable and triggering a rebind is left to a subclass. getFragment and
 * getViewModel return the stored fields. bind and inflate resolve the layout's binding with the
 * default binding component.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.zentavex.gunsimulator.R;
import com.zentavex.gunsimulator.ui.shut.ShutFragment;
import com.zentavex.gunsimulator.ui.shut.ShutViewModel;

/** Binding of layout fragment_shut, in the form the data-binding compiler gives it. */
public abstract class FragmentShutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCamera;
    @NonNull
    public final ImageView imageFlash;
    @NonNull
    public final ImageView imageReload;
    @NonNull
    public final ImageView imageSound;
    @NonNull
    public final ImageView imageVibration;
    @NonNull
    public final ImageView imageVisibility;
    /** The weapon, the area that a touch fires. */
    @NonNull
    public final LinearLayout layoutWeapon;
    @NonNull
    public final LottieAnimationView animationEye;
    /**
     * Its type is CameraX's PreviewView, which displays a camera preview stream.
     */
    @NonNull
    public final PreviewView layoutPreviewView;
    @NonNull
    public final RecyclerView rvBullet;
    @NonNull
    public final RecyclerView rvShutMode;
    @NonNull
    public final AppCompatTextView textBulletCount;

    /**
     * Null until a value is given through setFragment; read through getFragment.
     */
    @Bindable
    protected ShutFragment mFragment;
    /**
     * Null until a value is given through setViewModel; read through getViewModel.
     */
    @Bindable
    protected ShutViewModel mViewModel;

    /**
     * Takes the views a subclass has already found. _localFieldCount goes to the base class, which
     * tracks that many observed fields.
     */
    protected FragmentShutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageBack, ImageView imageCamera, ImageView imageFlash, ImageView imageReload,
            ImageView imageSound, ImageView imageVibration, ImageView imageVisibility, LinearLayout layoutWeapon,
            LottieAnimationView animationEye, PreviewView layoutPreviewView, RecyclerView rvBullet,
            RecyclerView rvShutMode, AppCompatTextView textBulletCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageCamera = imageCamera;
        this.imageFlash = imageFlash;
        this.imageReload = imageReload;
        this.imageSound = imageSound;
        this.imageVibration = imageVibration;
        this.imageVisibility = imageVisibility;
        this.layoutWeapon = layoutWeapon;
        this.animationEye = animationEye;
        this.layoutPreviewView = layoutPreviewView;
        this.rvBullet = rvBullet;
        this.rvShutMode = rvShutMode;
        this.textBulletCount = textBulletCount;
    }

    /**
     * Abstract: how the fragment is stored and a rebind triggered is left to the subclass.
     */
    public abstract void setFragment(@Nullable ShutFragment fragment);

    @Nullable
    public ShutFragment getFragment() {
        return mFragment;
    }

    /**
     * Abstract like setFragment; the value read back by getViewModel is whatever the subclass
     * stores in mViewModel.
     */
    public abstract void setViewModel(@Nullable ShutViewModel viewModel);

    @Nullable
    public ShutViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the binding of a view inflated from fragment_shut, resolved through the default
     * binding component.
     */
    @NonNull
    public static FragmentShutBinding bind(@NonNull View view) {
        return (FragmentShutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shut);
    }

    /**
     * Inflates fragment_shut. root gives layout parameters and, if attachToRoot is true, receives
     * the view.
     */
    @NonNull
    public static FragmentShutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentShutBinding>inflateInternal(inflater, R.layout.fragment_shut, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
