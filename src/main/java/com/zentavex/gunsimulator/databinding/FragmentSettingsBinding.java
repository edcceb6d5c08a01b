/*
 * Holds the five required views of the settings layout: imageBack and four LinearLayout rows,
 * found once under the root. bind looks them up in a fixed order and throws a NullPointerException
 * naming the first one absent. Both inflate overloads inflate fragment_settings and end in bind,
 * and getRoot returns the LinearLayout root.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentavex.gunsimulator.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Set from the view bind receives, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutAdSettings;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSubs;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack, @NonNull LinearLayout layoutAdSettings, @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutSubs) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutAdSettings = layoutAdSettings;
    this.layoutRate = layoutRate;
    this.layoutShare = layoutShare;
    this.layoutSubs = layoutSubs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here, so attaching happens only through addView below, after
    // layout parameters are taken from parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block. A null lookup breaks out to the throw with id set to that view, while
    // finding all five returns from inside the block.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutAdSettings;
      LinearLayout layoutAdSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdSettings == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutSubs;
      LinearLayout layoutSubs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubs == null) {
        break missingId;
      }

      // With five found views the binding is built. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentSettingsBinding((LinearLayout) rootView, imageBack, layoutAdSettings, layoutRate, layoutShare, layoutSubs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
