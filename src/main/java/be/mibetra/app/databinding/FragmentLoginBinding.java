/*
 * Binds R.layout.fragment_login to twelve views under a FrameLayout root, including both the
 * register panel and the login panel. inflate makes the tree unattached and passes its root to
 * bind, which finds every view by ID in field order and returns the binding, or throws naming the
 * first absent ID. The binding does not set which panel is visible.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_login: the register panel, the login panel and the loading layer.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConnect;

  /**
   * Shares the ID name of ActivityHomeBinding.btnRegister, but each binding searches only under
   * its own root, so each finds its own view.
   */
  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final EditText et2FA;

  @NonNull
  public final EditText etCompName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Both lyLogin and lyRegister must be present; a hidden view still counts as found, and only one
   * absent from the tree fails bind.
   */
  @NonNull
  public final LinearLayout lyLogin;

  @NonNull
  public final LinearLayout lyRegister;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLgnCompanyId;

  @NonNull
  public final TextView tvLgnCompanyN;

  /**
   * Private; bind supplies the twelve views in field order.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConnect,
      @NonNull MaterialButton btnRegister,
      @NonNull EditText et2FA,
      @NonNull EditText etCompName,
      @NonNull EditText etPassword,
      @NonNull EditText etUsername,
      @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout lyLogin,
      @NonNull LinearLayout lyRegister,
      @NonNull TextView tvError,
      @NonNull TextView tvLgnCompanyId,
      @NonNull TextView tvLgnCompanyN) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnRegister = btnRegister;
    this.et2FA = et2FA;
    this.etCompName = etCompName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.loadingLayout = loadingLayout;
    this.lyLogin = lyLogin;
    this.lyRegister = lyRegister;
    this.tvError = tvError;
    this.tvLgnCompanyId = tvLgnCompanyId;
    this.tvLgnCompanyN = tvLgnCompanyN;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root for bind; the parent only
    // gives LayoutParams.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // On break, id still holds the failed lookup's ID, and lookups after it are skipped; with
    // et2FA and etPassword both absent, the message names et2FA.
    missingId: {
      id = R.id.btnConnect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et2FA;
      EditText et2FA = ViewBindings.findChildViewById(rootView, id);
      if (et2FA == null) {
        break missingId;
      }

      id = R.id.etCompName;
      EditText etCompName = ViewBindings.findChildViewById(rootView, id);
      if (etCompName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lyLogin;
      LinearLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.lyRegister;
      LinearLayout lyRegister = ViewBindings.findChildViewById(rootView, id);
      if (lyRegister == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // tvLgnCompanyId and tvLgnCompanyN are plain TextViews; the binding fills in no text.
      id = R.id.tvLgnCompanyId;
      TextView tvLgnCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (tvLgnCompanyId == null) {
        break missingId;
      }

      id = R.id.tvLgnCompanyN;
      TextView tvLgnCompanyN = ViewBindings.findChildViewById(rootView, id);
      if (tvLgnCompanyN == null) {
        break missingId;
      }

      // Reached only with all twelve views found; the cast needs a FrameLayout root.
      return new FragmentLoginBinding((FrameLayout) rootView, btnConnect, btnRegister, et2FA, etCompName, etPassword, etUsername, loadingLayout, lyLogin, lyRegister, tvError, tvLgnCompanyId, tvLgnCompanyN);
    }
    // Example: an absent tvLgnCompanyN gives a message ending in :id/tvLgnCompanyN.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, before any field could be left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
