/*
 * Binds the item_resource_tab layout: a LinearLayout root and one required TextView, tv_tab.
 * inflate builds the tree and passes it to bind, which throws a NullPointerException naming tv_tab
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemResourceTabBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  public ItemResourceTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The view is added below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resource_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceTabBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single if takes the place of a labeled block.
    int id = ViewIds.tv_tab;
    TextView tvTab = ViewBindings.findChildViewById(rootView, id);
    if (tvTab == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires a LinearLayout root; another type throws ClassCastException.
    return new ItemResourceTabBinding((LinearLayout) rootView, tvTab);
  }
}
