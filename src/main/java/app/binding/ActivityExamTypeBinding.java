/*
 * Wraps the activity_exam_type layout: a LinearLayout root holding three LinearLayout entries
 * (layout_exam_type1, layout_exam_type2, layout_history_exam) and a title bar. inflate creates the
 * view tree and forwards it to bind, which finds all four children in order. bind returns a
 * binding only when none is missing; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.res2.ViewIds;
import com.rensarix.lydti.widget.TitleBar;
import androidx.viewbinding.ViewBindings;

public final class ActivityExamTypeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutExamType1;

  @NonNull
  public final LinearLayout layoutExamType2;

  @NonNull
  public final LinearLayout layoutHistoryExam;

  @NonNull
  public final TitleBar titleBar;

  public ActivityExamTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutExamType1, @NonNull LinearLayout layoutExamType2,
      @NonNull LinearLayout layoutHistoryExam, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutExamType1 = layoutExamType1;
    this.layoutExamType2 = layoutExamType2;
    this.layoutHistoryExam = layoutHistoryExam;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params. addView below attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The first failed lookup breaks out with id pointing at that view, so later ids are never
    // checked. With layout_exam_type2 missing, the message names layout_exam_type2 even if
    // title_bar is also absent.
    missingId: {
      id = ViewIds.layout_exam_type1;
      LinearLayout layoutExamType1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamType1 == null) {
        break missingId;
      }

      id = ViewIds.layout_exam_type2;
      LinearLayout layoutExamType2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamType2 == null) {
        break missingId;
      }

      id = ViewIds.layout_history_exam;
      LinearLayout layoutHistoryExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryExam == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityExamTypeBinding((LinearLayout) rootView, layoutExamType1, layoutExamType2,
          layoutHistoryExam, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
