/*
 * Binds one item_weapon layout: a LinearLayout root with two images, imageGun and imageLock, and
 * two texts, textBullet and textGun. bind finds all four in that order and builds the binding, or
 * throws a NullPointerException naming the first id it cannot find. The inflate overloads inflate
 * the layout and end in bind.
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

public final class ItemWeaponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageGun;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final TextView textBullet;

  @NonNull
  public final TextView textGun;

  private ItemWeaponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageGun, @NonNull ImageView imageLock, @NonNull TextView textBullet, @NonNull TextView textGun) {
    this.rootView = rootView;
    this.imageGun = imageGun;
    this.imageLock = imageLock;
    this.textBullet = textBullet;
    this.textGun = textGun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeaponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeaponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, attaching is done by addView below, after parent has supplied layout
    // parameters; that step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_weapon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeaponBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so the throw after the block reports the view that
    // was absent.
    missingId: {
      id = R.id.imageGun;
      ImageView imageGun = ViewBindings.findChildViewById(rootView, id);
      if (imageGun == null) {
        break missingId;
      }

      id = R.id.imageLock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.textBullet;
      TextView textBullet = ViewBindings.findChildViewById(rootView, id);
      if (textBullet == null) {
        break missingId;
      }

      id = R.id.textGun;
      TextView textGun = ViewBindings.findChildViewById(rootView, id);
      if (textGun == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this cast.
      return new ItemWeaponBinding((LinearLayout) rootView, imageGun, imageLock, textBullet, textGun);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
