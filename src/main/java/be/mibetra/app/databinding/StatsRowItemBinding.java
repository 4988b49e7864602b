/*
 * Wraps stats_row_item, a LinearLayout with one ImageButton bound as c0 and five TextViews bound
 * as c1 through c5. The inflate overloads and direct calls all pass through bind. bind finds each
 * of the six children by ID in order and returns a binding only if none is missing, so every field
 * is non-null on any instance.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

public final class StatsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton c0;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView c4;

  @NonNull
  public final TextView c5;

  private StatsRowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton c0,
      @NonNull TextView c1, @NonNull TextView c2, @NonNull TextView c3, @NonNull TextView c4,
      @NonNull TextView c5) {
    this.rootView = rootView;
    this.c0 = c0;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself, but it gets the parent so the row takes layout
    // parameters suited to it. Attaching happens below only when the caller asks for it.
    View root = inflater.inflate(R.layout.stats_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The search order is c0, then c1 to c5, and id is updated before each search, so the first
    // missing view decides the error. For example, if c3 and c5 are both absent, the break leaves
    // id at R.id.c3 and only c3 is named.
    missingId: {
      id = R.id.c0;
      ImageButton c0 = ViewBindings.findChildViewById(rootView, id);
      if (c0 == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups succeed. A root of another type therefore
      // throws ClassCastException here rather than the missing-view exception.
      return new StatsRowItemBinding((LinearLayout) rootView, c0, c1, c2, c3, c4, c5);
    }
    // The numeric ID is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
