/*
 * Wraps listview_chek_item, whose CardView root is exposed twice: as the root and as the chekItem
 * field, next to an ImageView, a RadioButton and a TextView. The inflate overloads create the view
 * and hand it to bind, and bind may also be called on an existing view. bind resolves the three
 * children by ID and throws naming the first one that is absent. Only then does it build the
 * binding.
 */
package be.mibetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.mibetra.app.R;

public final class ListviewChekItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView chekItem;

  @NonNull
  public final ImageView imgitem;

  @NonNull
  public final RadioButton rdbitem;

  @NonNull
  public final TextView txtitem;

  private ListviewChekItemBinding(@NonNull CardView rootView, @NonNull CardView chekItem,
      @NonNull ImageView imgitem, @NonNull RadioButton rdbitem, @NonNull TextView txtitem) {
    this.rootView = rootView;
    this.chekItem = chekItem;
    this.imgitem = imgitem;
    this.rdbitem = rdbitem;
    this.txtitem = txtitem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent is passed only for layout parameters,
    // and addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_chek_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChekItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // chekItem is the root itself and needs no lookup, so chekItem and rootView always refer to
      // the same CardView. This cast runs first, so a root that is not a CardView throws
      // ClassCastException before any child is searched.
      CardView chekItem = (CardView) rootView;

      // The children are checked in the order imgitem, rdbitem, txtitem. If both rdbitem and
      // txtitem are absent, the message names rdbitem.
      id = R.id.imgitem;
      ImageView imgitem = ViewBindings.findChildViewById(rootView, id);
      if (imgitem == null) {
        break missingId;
      }

      id = R.id.rdbitem;
      RadioButton rdbitem = ViewBindings.findChildViewById(rootView, id);
      if (rdbitem == null) {
        break missingId;
      }

      id = R.id.txtitem;
      TextView txtitem = ViewBindings.findChildViewById(rootView, id);
      if (txtitem == null) {
        break missingId;
      }

      return new ListviewChekItemBinding((CardView) rootView, chekItem, imgitem, rdbitem, txtitem);
    }
    // At this point id still holds the ID whose lookup returned null. Its resource name is built
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
