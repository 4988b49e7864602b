/*
 * Binds R.layout.fragment_infos to eleven views under a FrameLayout root. inflate creates the tree
 * without attaching it and hands the root to bind, which looks up each view by ID in field order
 * and builds the binding only if none is missing, or else throws with the name of the first
 * missing ID. Nothing is changed after construction.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_infos: the account, the flash-print switch and the password form.
 */
public final class FragmentInfosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDisconnect;

  @NonNull
  public final MaterialButton btnSaveInfos;

  /**
   * Typed SwitchCompat from AppCompat; the view under chkFlashPrint must be of that type, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat chkFlashPrint;

  /**
   * etI2FA and the three password fields are EditTexts; the binding reads none of their text.
   */
  @NonNull
  public final EditText etI2FA;

  @NonNull
  public final EditText etIOldPassword;

  @NonNull
  public final EditText etIPassword;

  @NonNull
  public final EditText etIRePassword;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvCompanyId;

  @NonNull
  public final TextView tvCompanyN;

  @NonNull
  public final TextView tvError;

  /**
   * Private; each argument has passed bind's null check before it gets here.
   */
  private FragmentInfosBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDisconnect,
      @NonNull MaterialButton btnSaveInfos,
      @NonNull SwitchCompat chkFlashPrint,
      @NonNull EditText etI2FA,
      @NonNull EditText etIOldPassword,
      @NonNull EditText etIPassword,
      @NonNull EditText etIRePassword,
      @NonNull LinearLayout loadingLayout,
      @NonNull TextView tvCompanyId,
      @NonNull TextView tvCompanyN,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.btnSaveInfos = btnSaveInfos;
    this.chkFlashPrint = chkFlashPrint;
    this.etI2FA = etI2FA;
    this.etIOldPassword = etIOldPassword;
    this.etIPassword = etIPassword;
    this.etIRePassword = etIRePassword;
    this.loadingLayout = loadingLayout;
    this.tvCompanyId = tvCompanyId;
    this.tvCompanyN = tvCompanyN;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; bind must get that root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_infos, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or else throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfosBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the lookup that failed; with
    // etIPassword and etIRePassword both absent, only etIPassword is reported.
    missingId: {
      id = R.id.btnDisconnect;
      MaterialButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btnSaveInfos;
      MaterialButton btnSaveInfos = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveInfos == null) {
        break missingId;
      }

      id = R.id.chkFlashPrint;
      SwitchCompat chkFlashPrint = ViewBindings.findChildViewById(rootView, id);
      if (chkFlashPrint == null) {
        break missingId;
      }

      id = R.id.etI2FA;
      EditText etI2FA = ViewBindings.findChildViewById(rootView, id);
      if (etI2FA == null) {
        break missingId;
      }

      id = R.id.etIOldPassword;
      EditText etIOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etIOldPassword == null) {
        break missingId;
      }

      id = R.id.etIPassword;
      EditText etIPassword = ViewBindings.findChildViewById(rootView, id);
      if (etIPassword == null) {
        break missingId;
      }

      id = R.id.etIRePassword;
      EditText etIRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etIRePassword == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tvCompanyId;
      TextView tvCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyId == null) {
        break missingId;
      }

      id = R.id.tvCompanyN;
      TextView tvCompanyN = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyN == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views; the cast requires the layout root
      // to be a FrameLayout.
      return new FragmentInfosBinding((FrameLayout) rootView, btnDisconnect, btnSaveInfos, chkFlashPrint, etI2FA, etIOldPassword, etIPassword, etIRePassword, loadingLayout, tvCompanyId, tvCompanyN, tvError);
    }
    // getResourceName returns the full name, for example one ending in :id/etIRePassword, and
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers get no compile-time prompt to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
