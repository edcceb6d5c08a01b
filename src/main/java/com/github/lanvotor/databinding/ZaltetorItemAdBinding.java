/*
 * Binds the zaltetor_item_ad layout, the same layout NativeAdAdapter inflates for its ad rows,
 * exposing the LinearLayout root and the inner addLay container.
 */
package com.github.lanvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lanvotor.R;

public final class ZaltetorItemAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the inner container that NativeAdAdapter finds by the same id and passes to show.
   */
  @NonNull
  public final LinearLayout addLay;

  private ZaltetorItemAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLay) {
    this.rootView = rootView;
    this.addLay = addLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZaltetorItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZaltetorItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent by hand only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.zaltetor_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaltetorItemAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A missing addLay breaks out with id set, so the exception below names it.
      id = R.id.addLay;
      LinearLayout addLay = ViewBindings.findChildViewById(rootView, id);
      if (addLay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ZaltetorItemAdBinding((LinearLayout) rootView, addLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
