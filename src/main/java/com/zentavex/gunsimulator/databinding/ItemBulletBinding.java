/*
 * Binds the item_bullet layout, a LinearLayout root holding one required ImageView, to typed
 * fields. inflate inflates without attaching, optionally adds the root to the parent, and bind
 * then looks up imageBullet and throws if it is absent.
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

public final class ItemBulletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBullet;

  private ItemBulletBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBullet) {
    this.rootView = rootView;
    this.imageBullet = imageBullet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletBinding bind(@NonNull View rootView) {
    // Leaving the block jumps to the error for the view that could not be found.
    int id;
    missingId: {
      id = R.id.imageBullet;
      ImageView imageBullet = ViewBindings.findChildViewById(rootView, id);
      if (imageBullet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails with ClassCastException.
      return new ItemBulletBinding((LinearLayout) rootView, imageBullet);
    }
    // id holds imageBullet's id here, and its resource name is put in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
