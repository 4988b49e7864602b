/*
 * Wraps the grid_view_prd layout, a MaterialCardView root with six required children: an
 * ImageButton, a RelativeLayout, an ImageView and three TextViews. Callers reach bind either
 * through one of the inflate overloads or directly with an inflated view. bind checks every child
 * and returns a binding only when all six are present, otherwise it throws. Because the
 * constructor is private and only bind calls it, every public field is non-null on any instance.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

import com.google.android.material.card.MaterialCardView;

public final class GridViewPrdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnCountMinus;

  @NonNull
  public final RelativeLayout countButton;

  @NonNull
  public final ImageView prdImage;

  @NonNull
  public final TextView prdSubtitle;

  @NonNull
  public final TextView prdTitle;

  @NonNull
  public final TextView tvCount;

  private GridViewPrdBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnCountMinus, @NonNull RelativeLayout countButton,
      @NonNull ImageView prdImage, @NonNull TextView prdSubtitle, @NonNull TextView prdTitle,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCountMinus = btnCountMinus;
    this.countButton = countButton;
    this.prdImage = prdImage;
    this.prdSubtitle = prdSubtitle;
    this.prdTitle = prdTitle;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewPrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewPrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here, while still supplying the parent, lets the parent's
    // layout parameters apply without attaching yet; the manual addView below attaches only when
    // the caller asked.
    View root = inflater.inflate(R.layout.grid_view_prd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewPrdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in a fixed order, from btnCountMinus to tvCount, and id is set before each
    // search. If several views are absent, only the first one in this order is reported. For
    // example, with both prd_title and tvCount missing, the break happens at prd_title and the
    // message names it.
    missingId: {
      id = R.id.btnCountMinus;
      ImageButton btnCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnCountMinus == null) {
        break missingId;
      }

      id = R.id.countButton;
      RelativeLayout countButton = ViewBindings.findChildViewById(rootView, id);
      if (countButton == null) {
        break missingId;
      }

      id = R.id.prd_image;
      ImageView prdImage = ViewBindings.findChildViewById(rootView, id);
      if (prdImage == null) {
        break missingId;
      }

      id = R.id.prd_subtitle;
      TextView prdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (prdSubtitle == null) {
        break missingId;
      }

      id = R.id.prd_title;
      TextView prdTitle = ViewBindings.findChildViewById(rootView, id);
      if (prdTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all six children are found, so a root of
      // another type still fails with ClassCastException at this point.
      return new GridViewPrdBinding((MaterialCardView) rootView, btnCountMinus, countButton,
          prdImage, prdSubtitle, prdTitle, tvCount);
    }
    // getResourceName turns the integer ID left by the break into its full package:type/entry
    // name, so the exception names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
