/*
 * Looks up the four required views of the home layout once and keeps them in final fields, so
 * callers reach them without searching the tree again. Both inflate overloads end in bind. bind
 * fails with a NullPointerException naming the first required id it cannot find.
 */
package com.zentavex.gunsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zentavex.gunsimulator.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final LottieAnimationView premiumLottie;

  @NonNull
  public final RecyclerView rvHomeItems;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banner, @NonNull ImageView imageSettings, @NonNull LottieAnimationView premiumLottie, @NonNull RecyclerView rvHomeItems) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageSettings = imageSettings;
    this.premiumLottie = premiumLottie;
    this.rvHomeItems = rvHomeItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout parameters. The view is
    // then added by hand, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the view that was missing. The
    // searches run in order and stop at the first miss.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imageSettings;
      ImageView imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.premiumLottie;
      LottieAnimationView premiumLottie = ViewBindings.findChildViewById(rootView, id);
      if (premiumLottie == null) {
        break missingId;
      }

      id = R.id.rvHomeItems;
      RecyclerView rvHomeItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeItems == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, banner, imageSettings, premiumLottie, rvHomeItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
