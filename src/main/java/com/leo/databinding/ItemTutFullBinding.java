/*
 * Binds the full tutorial page layout: a card, a custom video view, an image, a title and a
 * description. inflate builds the view tree and bind looks up each of the five views under the
 * root in a fixed order, stopping at the first that is absent. The root is cast to LinearLayout.
 */
package com.leo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.leo.R;
import com.tutorial.view.CustomVideoView;

public final class ItemTutFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final TextView tutDesc;

  @NonNull
  public final ImageView tutImg;

  @NonNull
  public final TextView tutTitle;

  @NonNull
  public final CustomVideoView tutVideo;

  private ItemTutFullBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVideo, @NonNull TextView tutDesc, @NonNull ImageView tutImg, @NonNull TextView tutTitle, @NonNull CustomVideoView tutVideo) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.tutDesc = tutDesc;
    this.tutImg = tutImg;
    this.tutTitle = tutTitle;
    this.tutVideo = tutVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout parameters; with attachToParent true
    // the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.item_tut_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutFullBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up; if cardVideo and tutDesc are found but tutImg is not, the
    // error names tutImg.
    int id;
    missingId: {
      id = R.id.cardVideo;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.tutDesc;
      TextView tutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tutDesc == null) {
        break missingId;
      }

      id = R.id.tutImg;
      ImageView tutImg = ViewBindings.findChildViewById(rootView, id);
      if (tutImg == null) {
        break missingId;
      }

      id = R.id.tutTitle;
      TextView tutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutTitle == null) {
        break missingId;
      }

      id = R.id.tutVideo;
      CustomVideoView tutVideo = ViewBindings.findChildViewById(rootView, id);
      if (tutVideo == null) {
        break missingId;
      }

      // All five views were found; only now is the binding built, so a returned binding never
      // holds a null view.
      return new ItemTutFullBinding((LinearLayout) rootView, cardVideo, tutDesc, tutImg, tutTitle, tutVideo);
    }
    // Only reached through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
