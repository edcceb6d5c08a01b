/*
 * Binds the views of the leo_dialog_tutorial layout to typed fields, so callers reach each child
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds every required child by id, stops at the first one absent, and passes them all
 * to the private constructor. The resulting object only holds final references, and getRoot
 * returns the ConstraintLayout under which all the others were found.
 */
package com.leo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.leo.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tutorial.view.CustomVideoView;

/**
 * This class aggregates all views from layout leo_dialog_tutorial
 * To access individual component, access to its property in this class.
 */
public final class LeoDialogTutorialBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and exposed only through getRoot as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat bannerContainer;

    @NonNull
    public final LinearLayout bottomBanner;

    @NonNull
    public final LinearLayout bottomNative;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final DotsIndicator dots;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final FrameLayout layNative;

    @NonNull
    public final FrameLayout layNext;

    @NonNull
    public final LinearLayoutCompat nativeContainer;

    /**
     * A second ConstraintLayout found by id under rootView, distinct from the root that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootInside;

    @NonNull
    public final ViewPager tutPager;

    @NonNull
    public final CustomVideoView videoBg;

    private LeoDialogTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat bannerContainer,
            @NonNull LinearLayout bottomBanner, @NonNull LinearLayout bottomNative, @NonNull TextView btnNext,
            @NonNull DotsIndicator dots, @NonNull Guideline guideline, @NonNull ImageView imageView2,
            @NonNull ImageView imgBg, @NonNull FrameLayout layNative, @NonNull FrameLayout layNext,
            @NonNull LinearLayoutCompat nativeContainer, @NonNull ConstraintLayout rootInside,
            @NonNull ViewPager tutPager, @NonNull CustomVideoView videoBg) {
        // The constructor only stores references; bind has already checked each one for null,
        // which is what lets every field be marked NonNull.
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bottomBanner = bottomBanner;
        this.bottomNative = bottomNative;
        this.btnNext = btnNext;
        this.dots = dots;
        this.guideline = guideline;
        this.imageView2 = imageView2;
        this.imgBg = imgBg;
        this.layNative = layNative;
        this.layNext = layNext;
        this.nativeContainer = nativeContainer;
        this.rootInside = rootInside;
        this.tutPager = tutPager;
        this.videoBg = videoBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeoDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout parameters of the root element are not resolved
        // against any container; use the three-argument form when the result will be placed in a
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeoDialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the inflated view; layout params are still built
        // from parent when it is non-null, and the view is added by hand below.
        View root = inflater.inflate(R.layout.leo_dialog_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup runs on the inflated root rather than on the parent, so the search stays within
        // this layout whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static LeoDialogTutorialBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when a lookup breaks out of the labeled
        // block, it still holds the resource id that failed.
        int id;
        // Each break skips the constructor call and falls through to the error path; checks run in
        // field order, so if several views are absent only the first, bannerContainer before
        // bottomBanner and so on, is reported.
        missingId: {
            id = R.id.bannerContainer;
            LinearLayoutCompat bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bottomBanner;
            LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (bottomBanner == null) {
                break missingId;
            }

            id = R.id.bottomNative;
            LinearLayout bottomNative = ViewBindings.findChildViewById(rootView, id);
            if (bottomNative == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.dots;
            DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
            if (dots == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.layNative;
            FrameLayout layNative = ViewBindings.findChildViewById(rootView, id);
            if (layNative == null) {
                break missingId;
            }

            id = R.id.layNext;
            FrameLayout layNext = ViewBindings.findChildViewById(rootView, id);
            if (layNext == null) {
                break missingId;
            }

            id = R.id.nativeContainer;
            LinearLayoutCompat nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            id = R.id.rootInside;
            ConstraintLayout rootInside = ViewBindings.findChildViewById(rootView, id);
            if (rootInside == null) {
                break missingId;
            }

            id = R.id.tutPager;
            ViewPager tutPager = ViewBindings.findChildViewById(rootView, id);
            if (tutPager == null) {
                break missingId;
            }

            id = R.id.videoBg;
            CustomVideoView videoBg = ViewBindings.findChildViewById(rootView, id);
            if (videoBg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; rootView itself must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new LeoDialogTutorialBinding((ConstraintLayout) rootView, bannerContainer,
                    bottomBanner, bottomNative, btnNext, dots, guideline, imageView2, imgBg,
                    layNative, layNext, nativeContainer, rootInside, tutPager, videoBg);
        }
        // Turns the failing numeric id into its full resource name in package:type/entry form, so
        // the exception names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
