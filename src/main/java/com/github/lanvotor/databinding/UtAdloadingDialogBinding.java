/*
 * Binds the ut_adloading_dialog layout; the binding exposes only its LinearLayout root because no
 * child view is looked up by id.
 */
package com.github.lanvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lanvotor.R;

public final class UtAdloadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UtAdloadingDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtAdloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtAdloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.ut_adloading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtAdloadingDialogBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is this explicit null test on the root
    // itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws.
    return new UtAdloadingDialogBinding((LinearLayout) rootView);
  }
}
