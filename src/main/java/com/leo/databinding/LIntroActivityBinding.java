/*
 * Binds the intro screen layout, which holds a Lottie animation view and a text view for the logo
 * name. inflate builds the tree and bind finds both views under the root, throwing with the
 * missing id's name if one is absent; the root must be a LinearLayout.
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
import com.airbnb.lottie.LottieAnimationView;
import com.leo.R;

public final class LIntroActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView logoName;

  private LIntroActivityBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottieAnimation, @NonNull TextView logoName) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.logoName = logoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is added only after inflation.
    View root = inflater.inflate(R.layout.l_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LIntroActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that was not found; lottieAnimation is checked before
    // logoName.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.logoName;
      TextView logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      return new LIntroActivityBinding((LinearLayout) rootView, lottieAnimation, logoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
