/*
 * Binds R.layout.activity_home to typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up each required view by ID and either returns a binding holding all of them
 * or throws with the name of the first one absent. Callers reach the views through the public
 * fields and the LinearLayout root through getRoot; nothing changes after construction.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.activity_home: the top bar in its three states, the page title, the fragment container and the bottom navigation.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and bind passes only non-null
   * views, so none is ever null.
   */
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnHomeInit;

  @NonNull
  public final MaterialButton btnHomeOff;

  @NonNull
  public final MaterialButton btnHomeOn;

  @NonNull
  public final MaterialButton btnInfos;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ImageView iconFP;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final LinearLayout lyInfos;

  @NonNull
  public final LinearLayout lyTopInit;

  @NonNull
  public final LinearLayout lyTopOff;

  @NonNull
  public final LinearLayout lyTopOn;

  /**
   * Looked up under R.id.nav_view; the field name is that ID in camel case.
   */
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tBarSolde;

  @NonNull
  public final TextView tBarToPay;

  @NonNull
  public final TextView tBarTolerance;

  @NonNull
  public final TextView tvCaddy;

  /**
   * Private: a binding is built only by bind, directly or through inflate, and bind has checked
   * each argument first.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnHomeInit,
      @NonNull MaterialButton btnHomeOff,
      @NonNull MaterialButton btnHomeOn,
      @NonNull MaterialButton btnInfos,
      @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnRegister,
      @NonNull FrameLayout flyContainer,
      @NonNull ImageView iconFP,
      @NonNull LinearLayout lyHead,
      @NonNull LinearLayout lyInfos,
      @NonNull LinearLayout lyTopInit,
      @NonNull LinearLayout lyTopOff,
      @NonNull LinearLayout lyTopOn,
      @NonNull BottomNavigationView navView,
      @NonNull TextView tBarSolde,
      @NonNull TextView tBarToPay,
      @NonNull TextView tBarTolerance,
      @NonNull TextView tvCaddy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHomeInit = btnHomeInit;
    this.btnHomeOff = btnHomeOff;
    this.btnHomeOn = btnHomeOn;
    this.btnInfos = btnInfos;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.flyContainer = flyContainer;
    this.iconFP = iconFP;
    this.lyHead = lyHead;
    this.lyInfos = lyInfos;
    this.lyTopInit = lyTopInit;
    this.lyTopOff = lyTopOff;
    this.lyTopOn = lyTopOn;
    this.navView = navView;
    this.tBarSolde = tBarSolde;
    this.tBarToPay = tBarToPay;
    this.tBarTolerance = tBarTolerance;
    this.tvCaddy = tvCaddy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent and bind receives the right view; the parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before each lookup so that, on break, it still holds the ID that failed; if
    // several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only the descendants of rootView, skipping rootView itself, and
      // finds nothing if rootView is not a ViewGroup.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHomeInit;
      MaterialButton btnHomeInit = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeInit == null) {
        break missingId;
      }

      id = R.id.btnHomeOff;
      MaterialButton btnHomeOff = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeOff == null) {
        break missingId;
      }

      id = R.id.btnHomeOn;
      MaterialButton btnHomeOn = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeOn == null) {
        break missingId;
      }

      id = R.id.btnInfos;
      MaterialButton btnInfos = ViewBindings.findChildViewById(rootView, id);
      if (btnInfos == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.flyContainer;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.iconFP;
      ImageView iconFP = ViewBindings.findChildViewById(rootView, id);
      if (iconFP == null) {
        break missingId;
      }

      id = R.id.lyHead;
      LinearLayout lyHead = ViewBindings.findChildViewById(rootView, id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.lyInfos;
      LinearLayout lyInfos = ViewBindings.findChildViewById(rootView, id);
      if (lyInfos == null) {
        break missingId;
      }

      id = R.id.lyTopInit;
      LinearLayout lyTopInit = ViewBindings.findChildViewById(rootView, id);
      if (lyTopInit == null) {
        break missingId;
      }

      id = R.id.lyTopOff;
      LinearLayout lyTopOff = ViewBindings.findChildViewById(rootView, id);
      if (lyTopOff == null) {
        break missingId;
      }

      id = R.id.lyTopOn;
      LinearLayout lyTopOn = ViewBindings.findChildViewById(rootView, id);
      if (lyTopOn == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tBarSolde;
      TextView tBarSolde = ViewBindings.findChildViewById(rootView, id);
      if (tBarSolde == null) {
        break missingId;
      }

      id = R.id.tBarToPay;
      TextView tBarToPay = ViewBindings.findChildViewById(rootView, id);
      if (tBarToPay == null) {
        break missingId;
      }

      id = R.id.tBarTolerance;
      TextView tBarTolerance = ViewBindings.findChildViewById(rootView, id);
      if (tBarTolerance == null) {
        break missingId;
      }

      id = R.id.tvCaddy;
      TextView tvCaddy = ViewBindings.findChildViewById(rootView, id);
      if (tvCaddy == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found their view; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityHomeBinding((LinearLayout) rootView, btnBack, btnHomeInit, btnHomeOff, btnHomeOn, btnInfos, btnLogin, btnRegister, flyContainer, iconFP, lyHead, lyInfos, lyTopInit, lyTopOff, lyTopOn, navView, tBarSolde, tBarToPay, tBarTolerance, tvCaddy);
    }
    // getResourceName gives the full name in the form package:id/entry, so an absent tvCaddy
    // leaves R.id.tvCaddy in id and the message ends with :id/tvCaddy; for an ID it does not know,
    // getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout without one of these views fails at
    // bind time rather than leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
