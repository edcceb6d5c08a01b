/*
 * Binds the debug_rc_item layout, a LinearLayout root holding a name TextView, a SwitchCompat and
 * two EditTexts. Each child is found by id once and kept in a final field, so callers need no
 * later lookups.
 */
package com.github.lanvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lanvotor.R;

public final class DebugRcItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat typeBoolean;

  @NonNull
  public final EditText typeNumeric;

  @NonNull
  public final EditText typeString;

  private DebugRcItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull SwitchCompat typeBoolean, @NonNull EditText typeNumeric,
      @NonNull EditText typeString) {
    this.rootView = rootView;
    this.name = name;
    this.typeBoolean = typeBoolean;
    this.typeNumeric = typeNumeric;
    this.typeString = typeString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the new root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, and the view is added afterwards; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.debug_rc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugRcItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the first missing view breaks out with id still
      // naming it, and later views are not checked.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.typeBoolean;
      SwitchCompat typeBoolean = ViewBindings.findChildViewById(rootView, id);
      if (typeBoolean == null) {
        break missingId;
      }

      id = R.id.typeNumeric;
      EditText typeNumeric = ViewBindings.findChildViewById(rootView, id);
      if (typeNumeric == null) {
        break missingId;
      }

      id = R.id.typeString;
      EditText typeString = ViewBindings.findChildViewById(rootView, id);
      if (typeString == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new DebugRcItemBinding((LinearLayout) rootView, name, typeBoolean, typeNumeric,
          typeString);
    }
    // The numeric id is turned into its resource name, so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
