/*
 * Binds R.layout.fragment_caddy: inflate creates the tree, and bind collects five required views
 * by ID under a FrameLayout root, throwing with the resource name of the first absent one. The
 * binding is immutable once built.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_caddy: the caddy grid, its print button and the loading layer.
 */
public final class FragmentCaddyBinding implements ViewBinding {
  /**
   * Typed FrameLayout; bind casts the root it is given to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPrintCaddy;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView sGridPrd;

  @NonNull
  public final TextView tvError;

  /**
   * Only bind calls this, with views it has already checked are non-null.
   */
  private FragmentCaddyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnPrintCaddy,
      @NonNull TextView emptyMessage,
      @NonNull LinearLayout loadingLayout,
      @NonNull RecyclerView sGridPrd,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnPrintCaddy = btnPrintCaddy;
    this.emptyMessage = emptyMessage;
    this.loadingLayout = loadingLayout;
    this.sGridPrd = sGridPrd;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaddyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, comes back for bind; attaching
    // is done below when asked.
    View root = inflater.inflate(R.layout.fragment_caddy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaddyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in field order; if emptyMessage and tvError are both absent, only
    // emptyMessage is reported.
    missingId: {
      id = R.id.btnPrintCaddy;
      MaterialButton btnPrintCaddy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintCaddy == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.sGridPrd;
      RecyclerView sGridPrd = ViewBindings.findChildViewById(rootView, id);
      if (sGridPrd == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentCaddyBinding((FrameLayout) rootView, btnPrintCaddy, emptyMessage, loadingLayout, sGridPrd, tvError);
    }
    // For example, a missing sGridPrd gives a message ending in :id/sGridPrd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
