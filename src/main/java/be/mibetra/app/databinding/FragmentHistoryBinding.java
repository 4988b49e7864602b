/*
 * Binds R.layout.fragment_history to eleven typed fields under a FrameLayout root. inflate builds
 * the tree unattached and passes its root to bind, which finds each view by ID in field order and
 * returns a binding only when all are present; otherwise it throws, naming the first absent ID.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Holds the views of R.layout.fragment_history: the date range, the sales table, its totals and the pager.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnArrowB and btnArrowF are ImageButtons, unlike btnSearch, a MaterialButton; a view of the
   * wrong type under one of these IDs fails the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final ImageButton btnArrowB;

  @NonNull
  public final ImageButton btnArrowF;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Named after the ID R.id.lyPAges, capital A included.
   */
  @NonNull
  public final LinearLayout lyPAges;

  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvRowCount;

  /**
   * The argument order matches the field order, and bind passes the views in that same order.
   */
  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnArrowB,
      @NonNull ImageButton btnArrowF,
      @NonNull MaterialButton btnSearch,
      @NonNull EditText etEndDate,
      @NonNull EditText etStartDate,
      @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout lyPAges,
      @NonNull RecyclerView rvTable,
      @NonNull TextView tvError,
      @NonNull TextView tvPage,
      @NonNull TextView tvRowCount) {
    this.rootView = rootView;
    this.btnArrowB = btnArrowB;
    this.btnArrowF = btnArrowF;
    this.btnSearch = btnSearch;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.loadingLayout = loadingLayout;
    this.lyPAges = lyPAges;
    this.rvTable = rvTable;
    this.tvError = tvError;
    this.tvPage = tvPage;
    this.tvRowCount = tvRowCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects; the
    // parent, if any, only lends LayoutParams.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // On break, id holds the ID of the lookup that failed, and later lookups are skipped; with
    // both etEndDate and etStartDate absent, only etEndDate is named.
    missingId: {
      id = R.id.btnArrowB;
      ImageButton btnArrowB = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowB == null) {
        break missingId;
      }

      id = R.id.btnArrowF;
      ImageButton btnArrowF = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowF == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      // Typed as EditText; a view of another type under this ID fails the assignment with
      // ClassCastException rather than being reported as missing.
      EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lyPAges;
      LinearLayout lyPAges = ViewBindings.findChildViewById(rootView, id);
      if (lyPAges == null) {
        break missingId;
      }

      id = R.id.rvTable;
      RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvRowCount;
      TextView tvRowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRowCount == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the cast needs a FrameLayout root.
      return new FragmentHistoryBinding((FrameLayout) rootView, btnArrowB, btnArrowF, btnSearch, etEndDate, etStartDate, loadingLayout, lyPAges, rvTable, tvError, tvPage, tvRowCount);
    }
    // Example: an absent tvPage gives "Missing required view with ID: " followed by the full name
    // ending in :id/tvPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
