/*
 * Binds the fragment_subs layout to typed view fields. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and then hands off to bind. bind looks up each
 * required child by id in a fixed order, wraps the rvSubs child in its own SubsPriceBinding, and
 * throws for the first missing view.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentavex.gunsimulator.R;

public final class FragmentSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final LinearLayout layoutTexts;

  /**
   * Holds a nested SubsPriceBinding built from the child with id rvSubs, not the child view
   * itself.
   */
  @NonNull
  public final SubsPriceBinding rvSubs;

  @NonNull
  public final TextView textContinue;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textRestore;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSubsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageClose,
      @NonNull ImageView imageMain, @NonNull LinearLayout layoutTexts,
      @NonNull SubsPriceBinding rvSubs, @NonNull TextView textContinue, @NonNull TextView textDesc,
      @NonNull TextView textRestore, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageMain = imageMain;
    this.layoutTexts = layoutTexts;
    this.rvSubs = rvSubs;
    this.textContinue = textContinue;
    this.textDesc = textDesc;
    this.textRestore = textRestore;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without a parent to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the layout's own root for bind.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsBinding bind(@NonNull View rootView) {
    // Leaving the block jumps to the error for the first view that could not be found.
    int id;
    // The ids are checked in the order below, so when several views are missing, the error names
    // the earliest one, for example imageClose before imageMain.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageMain;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.layoutTexts;
      LinearLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = R.id.rvSubs;
      View rvSubs = ViewBindings.findChildViewById(rootView, id);
      if (rvSubs == null) {
        break missingId;
      }
      // The nested binding is built before textContinue is checked, so any failure in
      // SubsPriceBinding.bind would surface before a missing later view is reported.
      SubsPriceBinding binding_rvSubs = SubsPriceBinding.bind(rvSubs);

      id = R.id.textContinue;
      TextView textContinue = ViewBindings.findChildViewById(rootView, id);
      if (textContinue == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textRestore;
      TextView textRestore = ViewBindings.findChildViewById(rootView, id);
      if (textRestore == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentSubsBinding((ConstraintLayout) rootView, imageClose, imageMain, layoutTexts,
          binding_rvSubs, textContinue, textDesc, textRestore, textView3, textView5, viewPager);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
