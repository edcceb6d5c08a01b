/*
 * Binds the tutorial page layout with a title and a description: inflate creates the view tree and
 * bind finds both text views under the root, failing loudly if either is absent. The root must be
 * a LinearLayout.
 */
package com.leo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.leo.R;

public final class ItemTutFillImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tutDesc;

  @NonNull
  public final TextView tutTitle;

  private ItemTutFillImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tutDesc, @NonNull TextView tutTitle) {
    this.rootView = rootView;
    this.tutDesc = tutDesc;
    this.tutTitle = tutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutFillImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutFillImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout parameters; attaching is done
    // separately, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_tut_fill_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutFillImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.tutDesc;
      TextView tutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tutDesc == null) {
        break missingId;
      }

      id = R.id.tutTitle;
      TextView tutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutTitle == null) {
        break missingId;
      }

      return new ItemTutFillImageBinding((LinearLayout) rootView, tutDesc, tutTitle);
    }
    // Reached only by a break; the resource name of the missing id goes into the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
