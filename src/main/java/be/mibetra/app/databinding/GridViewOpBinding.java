/*
 * Wraps the grid_view_op layout, a MaterialCardView root holding an ImageView and a TextView, as
 * typed references. Both inflate overloads end in bind, and bind can also be called directly on a
 * view that is already inflated. bind either finds every child by ID and builds the binding, or
 * throws, so no instance ever holds a missing view.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

import com.google.android.material.card.MaterialCardView;

public final class GridViewOpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView opImage;

  @NonNull
  public final TextView opTitle;

  private GridViewOpBinding(@NonNull MaterialCardView rootView, @NonNull ImageView opImage,
      @NonNull TextView opTitle) {
    this.rootView = rootView;
    this.opImage = opImage;
    this.opTitle = opTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets the parent so the root's layout
    // parameters are resolved against it. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.grid_view_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewOpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.op_image;
      ImageView opImage = ViewBindings.findChildViewById(rootView, id);
      if (opImage == null) {
        break missingId;
      }

      id = R.id.op_title;
      TextView opTitle = ViewBindings.findChildViewById(rootView, id);
      if (opTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a MaterialCardView,
      // even when both children were found.
      return new GridViewOpBinding((MaterialCardView) rootView, opImage, opTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
