/*
 * Binds the reward dialog layout: an included weapon item, an unlock container, a title and a
 * description. bind finds each under the root in order, wraps the included item in its own
 * ItemWeaponBinding, and throws naming the first missing id; inflate builds the tree first.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentavex.gunsimulator.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemWeaponBinding itemWeapon;

  @NonNull
  public final LinearLayout layoutUnlock;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private DialogRewardBinding(@NonNull LinearLayout rootView, @NonNull ItemWeaponBinding itemWeapon, @NonNull LinearLayout layoutUnlock, @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.itemWeapon = itemWeapon;
    this.layoutUnlock = layoutUnlock;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemWeapon;
      // The include is found as a plain View, since its own binding is built from it next.
      View itemWeapon = ViewBindings.findChildViewById(rootView, id);
      if (itemWeapon == null) {
        break missingId;
      }
      // Binding the include checks its inner views too, so a gap inside the weapon item fails here
      // before layoutUnlock is looked up.
      ItemWeaponBinding binding_itemWeapon = ItemWeaponBinding.bind(itemWeapon);

      id = R.id.layoutUnlock;
      LinearLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Built only once all four are present; the included item is held as its binding, not as a
      // view.
      return new DialogRewardBinding((LinearLayout) rootView, binding_itemWeapon, layoutUnlock, textDesc, textTitle);
    }
    // id still holds the id whose lookup failed, for example R.id.textDesc when only the
    // description is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
