/*
 * Binds the views of the fragment_product layout, whose root must be a FrameLayout. Both inflate
 * methods inflate the layout detached and hand its root to bind. bind looks up the five required
 * views in a fixed order and builds the binding only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_product: the product grid, the flash-print button and the loading layer.
 */
public final class FragmentProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the other five fields are views found under
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPrintOne;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView sGridPrd;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvError;

  private FragmentProductBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnPrintOne,
      @NonNull LinearLayout loadingLayout,
      @NonNull RecyclerView sGridPrd,
      @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnPrintOne = btnPrintOne;
    this.loadingLayout = loadingLayout;
    this.sGridPrd = sGridPrd;
    this.swipe = swipe;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The layout is always inflated detached and added
   * afterwards, so the root passed to bind is the layout itself.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btnPrintOne and loadingLayout are found but sGridPrd is not, the block breaks with
   * id set to R.id.sGridPrd. The message then names sGridPrd, even when swipe and tvError are
   * missing too.
   */
  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnPrintOne;
      MaterialButton btnPrintOne = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintOne == null) {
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

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // FrameLayout, else ClassCastException.
      return new FragmentProductBinding((FrameLayout) rootView, btnPrintOne, loadingLayout, sGridPrd, swipe, tvError);
    }
    // getResourceName gives the full resource name of the id, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
