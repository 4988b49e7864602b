/*
 * Binds R.layout.fragment_home: bind finds the grid and the refresh layout by ID under a
 * FrameLayout root and wraps them, or throws naming the first absent one.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

/**
 * Holds the views of R.layout.fragment_home: the operator grid inside its refresh layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sGridOp;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sGridOp,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.sGridOp = sGridOp;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; a parent is added to afterwards when
    // attachToParent is true, and a null one then throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // sGridOp is looked up first, so if both views are absent the message names sGridOp.
      id = R.id.sGridOp;
      RecyclerView sGridOp = ViewBindings.findChildViewById(rootView, id);
      if (sGridOp == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, sGridOp, swipe);
    }
    // For a missing swipe, the message ends with :id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
