/*
 * Wraps the item_select_city_empty layout, which has no required children, so the binding holds
 * only the LinearLayout root. inflate builds the tree and passes it to bind, which checks the root
 * for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;

public final class ItemSelectCityEmptyBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSelectCityEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_city_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null root throws
    // NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemSelectCityEmptyBinding((LinearLayout) rootView);
  }
}
