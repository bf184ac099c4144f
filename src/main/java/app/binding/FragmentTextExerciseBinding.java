/*
 * Binds the fragment_text_exercise layout: a NestedScrollView root holding an answer field, two
 * ExerciseTextLayout views and a title text. bind resolves the four children by id in order and
 * throws on the first one it cannot find, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.rensarix.lydti.widget.ExerciseTextLayout;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentTextExerciseBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found by the id et_answer, not by an id named input.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ExerciseTextLayout layoutExplain;

  /**
   * Found by the id layout_title, not by an id named question.
   */
  @NonNull
  public final ExerciseTextLayout question;

  @NonNull
  public final TextView tvTitleExplain;

  public FragmentTextExerciseBinding(@NonNull NestedScrollView rootView, @NonNull EditText input, @NonNull ExerciseTextLayout layoutExplain, @NonNull ExerciseTextLayout question, @NonNull TextView tvTitleExplain) {
    this.rootView = rootView;
    this.input = input;
    this.layoutExplain = layoutExplain;
    this.question = question;
    this.tvTitleExplain = tvTitleExplain;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextExerciseBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw. id keeps the value of the lookup that failed, so
    // the message names it.
    missingId: {
      id = ViewIds.et_answer;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.layout_explain;
      ExerciseTextLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = ViewIds.layout_title;
      ExerciseTextLayout question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = ViewIds.tv_title_explain;
      TextView tvTitleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplain == null) {
        break missingId;
      }

      // The root is not looked up. It is cast directly, so the layout's top element must be a
      // NestedScrollView.
      return new FragmentTextExerciseBinding((NestedScrollView) rootView, input, layoutExplain, question, tvTitleExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
