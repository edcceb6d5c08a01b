/*
 * Binds the subs_price layout, whose RadioGroup root is the only view bound. inflate builds the
 * tree, and bind checks the root for null and wraps it, with no child lookups.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zentavex.gunsimulator.R;

public final class SubsPriceBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  private SubsPriceBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand after inflation.
    View root = inflater.inflate(R.layout.subs_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsPriceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view is not a RadioGroup.
    return new SubsPriceBinding((RadioGroup) rootView);
  }
}
