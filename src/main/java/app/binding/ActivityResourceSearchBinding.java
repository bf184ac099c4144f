/*
 * Gives the search screen typed access to its four views after one checked lookup each. Only the
 * one-argument inflate exists, and it inflates with no parent. Callers who need the root in a
 * container add it themselves, or bind a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import res.R;
import androidx.viewbinding.ViewBindings;

/**
 * The resource search screen: the search field and button, the history row and the results.
 */
public final class ActivityResourceSearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityResourceSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView btnSearch, @NonNull LinearLayout layoutHistory,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.btnSearch = btnSearch;
    this.layoutHistory = layoutHistory;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating and binding happen in one expression, so a lookup failure throws before the caller
    // ever sees the inflated view.
    return bind(inflater.inflate(R.layout.activity_resource_search, null, false));
  }

  @NonNull
  public static ActivityResourceSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves id pointing at it. For example, with no btn_search the message names
    // btn_search, and layout_history and recycler_view are never searched.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // layoutHistory is typed LinearLayout, so a container of another type at layout_history
      // throws ClassCastException at this assignment instead of being reported as missing.
      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ActivityResourceSearchBinding((LinearLayout) rootView, etSearch, btnSearch,
          layoutHistory, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
