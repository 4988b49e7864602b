/*
 * Wraps ticket_layout, a ScrollView root with thirteen required children: three ImageViews, a
 * LinearLayout bound as root, and nine TextViews. Both inflate overloads end in bind, which can
 * also take a view that is already inflated. bind finds every child by ID in a fixed order. It
 * builds the binding only when all are present, and otherwise throws naming the first one missing.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

public final class TicketLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgProd;

  /**
   * This field is the LinearLayout found by R.id.root inside the layout, not the top-level view.
   * getRoot returns the ScrollView, so code that needs the outermost view must use getRoot, not
   * this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuplicata;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopRef;

  /**
   * The constructor is private and called only from bind, after every lookup has succeeded, which
   * is what keeps the NonNull fields honest.
   */
  private TicketLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView imgBarcode,
      @NonNull ImageView imgLogo, @NonNull ImageView imgProd, @NonNull LinearLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvDuplicata, @NonNull TextView tvExpireDate,
      @NonNull TextView tvPin, @NonNull TextView tvProductTitle, @NonNull TextView tvPurchaseDate,
      @NonNull TextView tvSerial, @NonNull TextView tvShopName, @NonNull TextView tvShopRef) {
    this.rootView = rootView;
    this.imgBarcode = imgBarcode;
    this.imgLogo = imgLogo;
    this.imgProd = imgProd;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvDuplicata = tvDuplicata;
    this.tvExpireDate = tvExpireDate;
    this.tvPin = tvPin;
    this.tvProductTitle = tvProductTitle;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvSerial = tvSerial;
    this.tvShopName = tvShopName;
    this.tvShopRef = tvShopRef;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the whole inflated ScrollView, unrelated to the root field. It is
    // inflated without attaching so the parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each of the thirteen searches first stores its ID in id, so a break leaves the ID of the
    // first view missing in this order. For example, if tvPin and tvShopRef are both absent, the
    // lookups stop at tvPin, and tvShopRef is never checked.
    missingId: {
      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgProd;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      // The child with ID root is searched for under the ScrollView like any other view. Its
      // absence reports the name root in the message, even though the top-level view itself
      // exists.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuplicata;
      TextView tvDuplicata = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicata == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDate;
      TextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopRef;
      TextView tvShopRef = ViewBindings.findChildViewById(rootView, id);
      if (tvShopRef == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all children are found. A root of another type
      // throws ClassCastException here, not the missing-view exception.
      return new TicketLayoutBinding((ScrollView) rootView, imgBarcode, imgLogo, imgProd, root,
          tvDescription, tvDuplicata, tvExpireDate, tvPin, tvProductTitle, tvPurchaseDate,
          tvSerial, tvShopName, tvShopRef);
    }
    // getResourceName gives the full name of the ID left in id, so the NullPointerException text
    // names the view that was not found instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
