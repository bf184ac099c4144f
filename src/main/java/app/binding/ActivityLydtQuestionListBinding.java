/*
 * Binds the activity_lydt_question_list layout: a LinearLayout root with a back image, a title, an
 * empty-state view and two RecyclerViews, one for questions and one for tabs. A binding comes
 * either from inflate followed by bind, or from bind alone on a view the caller already has. bind
 * finds each view once, in field order, and the binding then only hands those references out.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import res.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityLydtQuestionListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any widget the layout puts at empty_view satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView questionRecycler;

  @NonNull
  public final RecyclerView tabRecycler;

  public ActivityLydtQuestionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView title, @NonNull View emptyView, @NonNull RecyclerView questionRecycler, @NonNull RecyclerView tabRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.emptyView = emptyView;
    this.questionRecycler = questionRecycler;
    this.tabRecycler = tabRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLydtQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLydtQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so the root passed to bind is
    // always the layout's own top view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lydt_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLydtQuestionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views are required, so a layout without empty_view fails here even when both
      // lists are present.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.question_recycler;
      RecyclerView questionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionRecycler == null) {
        break missingId;
      }

      id = R.id.tab_recycler;
      RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabRecycler == null) {
        break missingId;
      }

      // The cast is unchecked: the top element must be a LinearLayout or this throws
      // ClassCastException.
      return new ActivityLydtQuestionListBinding((LinearLayout) rootView, back, title, emptyView, questionRecycler, tabRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
