/*
 * Binds the activity_all_wrong_question_collect layout, a LinearLayout root with an empty-state
 * view and one RecyclerView. inflate and bind both return a binding only when both children are
 * found, and the two views are then read from final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AllWrongQuestionCollectBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * emptyView is a plain View, so the lookup accepts any widget at empty_view.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public AllWrongQuestionCollectBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllWrongQuestionCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllWrongQuestionCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name differs from the layout it inflates. The root is added to the parent only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_wrong_question_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllWrongQuestionCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty view is checked first, so a layout missing both children reports empty_view.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new AllWrongQuestionCollectBinding((LinearLayout) rootView, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
