/*
 * Declares the data-binding view for the r_dialog_rate layout: one final field per view with an
 * id, plus a bindable dialog variable whose setter is left to a subclass. Every static inflate and
 * bind overload ends in a ViewDataBinding helper given the r_dialog_rate layout id. They use the
 * default binding component unless the caller passes one, and they hand back this abstract type.
 * Callers work with this type while the subclass maps the views and handles rebinding.
 */
package com.leo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.leo.R;
import com.cyrilix.RateDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * This class aggregates all views from layout r_dialog_rate
 * To access individual component, access to its property in this class.
 */
public abstract class RDialogRateBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnMaybeLater;

    @NonNull
    public final LinearLayout btnRateNow;

    @NonNull
    public final LinearLayout btnSendFeedback;

    @NonNull
    public final ImageView dismissDialog;

    @NonNull
    public final MaterialEditText edtFeedback;

    @NonNull
    public final PowerSpinnerView fbSpinner;

    @NonNull
    public final ImageView header;

    @NonNull
    public final RelativeLayout layEdt;

    @NonNull
    public final LinearLayout layFeedback;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ScaleRatingBar rateBar;

    @NonNull
    public final TextView rateNowText;

    @NonNull
    public final TextView rateTitle;

    /**
     * Root view of the layout, held as an ordinary public field alongside the other views.
     */
    @NonNull
    public final MotionLayout rootLayout;

    @NonNull
    public final TextView txtMaybeLater;

    /**
     * Views arrive already found and cast by the subclass, in alphabetical field order;
     * _localFieldCount tells the superclass how many observable fields it must track.
     */
    protected RDialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnMaybeLater, LinearLayout btnRateNow, LinearLayout btnSendFeedback,
            ImageView dismissDialog, MaterialEditText edtFeedback, PowerSpinnerView fbSpinner,
            ImageView header, RelativeLayout layEdt, LinearLayout layFeedback,
            LinearLayout linearLayout2, LinearLayout linearLayout3, ScaleRatingBar rateBar,
            TextView rateNowText, TextView rateTitle, MotionLayout rootLayout,
            TextView txtMaybeLater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMaybeLater = btnMaybeLater;
        this.btnRateNow = btnRateNow;
        this.btnSendFeedback = btnSendFeedback;
        this.dismissDialog = dismissDialog;
        this.edtFeedback = edtFeedback;
        this.fbSpinner = fbSpinner;
        this.header = header;
        this.layEdt = layEdt;
        this.layFeedback = layFeedback;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.rateBar = rateBar;
        this.rateNowText = rateNowText;
        this.rateTitle = rateTitle;
        this.rootLayout = rootLayout;
        this.txtMaybeLater = txtMaybeLater;
    }

    @Nullable
    public RateDialog getDialog() {
        // Returns the last value stored by setDialog, or null before any dialog has been set.
        return mDialog;
    }

    /**
     * Abstract so the subclass decides what a change means for rebinding; setVariable with the
     * dialog variable id routes here as well.
     */
    public abstract void setDialog(@Nullable RateDialog dialog);

    /**
     * Marked Bindable so the dialog property gets an id in BindingVariables, which setVariable
     * compares against.
     */
    @Bindable
    protected RateDialog mDialog;

    @NonNull
    public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal inflates r_dialog_rate and binds it in one step; the deprecated
        // overloads let a caller supply a specific component instead of the default.
        return ViewDataBinding.<RDialogRateBinding>inflateInternal(inflater, R.layout.r_dialog_rate, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RDialogRateBinding>inflateInternal(inflater, R.layout.r_dialog_rate, null, false, component);
    }

    public static RDialogRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RDialogRateBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind receives the layout id so it can build the binding for that layout
        // from an existing view; the result is cast to this type.
        return (RDialogRateBinding)bind(component, view, R.layout.r_dialog_rate);
    }
}
