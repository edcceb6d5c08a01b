/*
 * Binds the item_subs_image layout, whose FrameLayout root holds one required ImageView,
 * imageViewPager. Both inflate overloads inflate the layout and pass its root to bind. bind either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentavex.gunsimulator.R;

public final class ItemSubsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPager;

  private ItemSubsImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewPager) {
    this.rootView = rootView;
    this.imageViewPager = imageViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_subs_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw is reached only when imageViewPager is absent.
    missingId: {
      id = R.id.imageViewPager;
      ImageView imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout.
      return new ItemSubsImageBinding((FrameLayout) rootView, imageViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
