/*
 * Binds the settings_premium_dialog layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds the close image and the subscription text by id and wraps them
 * together with the root. bind needs a LinearLayout root that holds both ids, and a missing id
 * ends in an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentavex.gunsimulator.R;

public final class SettingsPremiumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textSubscription;

  private SettingsPremiumDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose, @NonNull TextView textSubscription) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textSubscription = textSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params; the view is added by hand below, and a null parent with attachToParent true fails at
    // that addView.
    View root = inflater.inflate(R.layout.settings_premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPremiumDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id of the view
    // that is missing, and the exception turns that id into its resource name.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textSubscription;
      TextView textSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscription == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SettingsPremiumDialogBinding((LinearLayout) rootView, imageClose, textSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
