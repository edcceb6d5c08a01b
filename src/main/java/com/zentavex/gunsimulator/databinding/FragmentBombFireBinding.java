/*
 * Holds typed references to the ten views of the bomb screen layout, plus the view model variable
 * that its bindings read. The subclass stores the view model through setViewModel and does the
 * binding itself. The static bind and inflate methods resolve the layout's binding through the
 * default binding component.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.zentavex.gunsimulator.R;
import com.zentavex.gunsimulator.ui.bomb.BombFireViewModel;

/** Binding of layout fragment_bomb_fire, in the form the data-binding compiler gives it. */
public abstract class FragmentBombFireBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageBrokenScreen;
    @NonNull
    public final ImageView imageBrokenScreenClose;
    @NonNull
    public final ImageView imageMinus;
    @NonNull
    public final ImageView imagePlus;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textStart;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final VideoView videoView;

    /**
     * Current view model, read through getViewModel. It is null until setViewModel gives it a
     * value, and setViewModel may set it back to null.
     */
    @Bindable
    protected BombFireViewModel mViewModel;

    /**
     * Receives the views the subclass has already found. _localFieldCount is the number of
     * observed values the subclass registers, passed on so the base class can track that many
     * fields.
     */
    protected FragmentBombFireBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageBack, ImageView imageBrokenScreen, ImageView imageBrokenScreenClose, ImageView imageMinus,
            ImageView imagePlus, LottieAnimationView lottieAnimation, TextView textSecond, TextView textStart,
            TextView textTitle, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageBrokenScreen = imageBrokenScreen;
        this.imageBrokenScreenClose = imageBrokenScreenClose;
        this.imageMinus = imageMinus;
        this.imagePlus = imagePlus;
        this.lottieAnimation = lottieAnimation;
        this.textSecond = textSecond;
        this.textStart = textStart;
        this.textTitle = textTitle;
        this.videoView = videoView;
    }

    /**
     * Abstract: storing the value and scheduling a rebind are left to the subclass.
     */
    public abstract void setViewModel(@Nullable BombFireViewModel viewModel);

    @Nullable
    public BombFireViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the binding for a view already inflated from fragment_bomb_fire, resolved with the
     * default component.
     */
    @NonNull
    public static FragmentBombFireBinding bind(@NonNull View view) {
        return (FragmentBombFireBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bomb_fire);
    }

    /**
     * Inflates fragment_bomb_fire and returns its binding. root supplies layout parameters and,
     * when attachToRoot is true, receives the new view.
     */
    @NonNull
    public static FragmentBombFireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentBombFireBinding>inflateInternal(inflater, R.layout.fragment_bomb_fire, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
