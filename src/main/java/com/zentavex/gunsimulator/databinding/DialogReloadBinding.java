/*
 * Binds the reload dialog layout, a LinearLayout root holding one LinearLayout named layoutReload.
 * inflate builds the tree and bind finds that child, throwing with its resource name if it is
 * missing.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentavex.gunsimulator.R;

public final class DialogReloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutReload;

  private DialogReloadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutReload) {
    this.rootView = rootView;
    this.layoutReload = layoutReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent layout parameters apply; attaching follows only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutReload;
      // Searched below the root; a view of another type under this id would fail the assignment.
      LinearLayout layoutReload = ViewBindings.findChildViewById(rootView, id);
      if (layoutReload == null) {
        break missingId;
      }

      return new DialogReloadBinding((LinearLayout) rootView, layoutReload);
    }
    // Reached only when layoutReload is absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
