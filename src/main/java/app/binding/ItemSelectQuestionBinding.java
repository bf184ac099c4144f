/*
 * Binds the item_select_question layout, whose root is an AspectRatioFrameLayout holding one
 * required TextView, tv_index. inflate creates the tree and sends it to bind, which throws a
 * NullPointerException naming tv_index if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.res2.ViewIds;
import com.rensarix.lydti.widget.AspectRatioFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectQuestionBinding {
  @NonNull
  public final AspectRatioFrameLayout rootView;

  @NonNull
  public final TextView tvIndex;

  public ItemSelectQuestionBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so parent only provides layout params. addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectQuestionBinding bind(@NonNull View rootView) {
    int id = ViewIds.tv_index;
    TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
    if (tvIndex == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast targets AspectRatioFrameLayout, so the layout's root must be that type or a
    // subclass; otherwise it throws ClassCastException.
    return new ItemSelectQuestionBinding((AspectRatioFrameLayout) rootView, tvIndex);
  }
}
