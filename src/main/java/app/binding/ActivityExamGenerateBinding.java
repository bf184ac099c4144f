/*
 * Holds typed references to the root and eleven child views of the activity_exam_generate layout:
 * a start control, a scrolling content area, a list, a paper spinner and seven text views. Callers
 * either call inflate, which builds the tree and passes it to bind, or call bind directly on a
 * tree they already have. bind checks the eleven ids one after another and constructs the binding
 * only once all are found, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ActivityExamGenerateBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerExamPaper;

  @NonNull
  public final TextView tvExamPaperName;

  @NonNull
  public final TextView tvExamPaperScore;

  @NonNull
  public final TextView tvExamPaperTip;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvExamTimeTitle;

  @NonNull
  public final TextView tvExamType;

  @NonNull
  public final TextView tvTitleExamPaperScore;

  public ActivityExamGenerateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStart,
      @NonNull NestedScrollView layoutContent, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerExamPaper, @NonNull TextView tvExamPaperName,
      @NonNull TextView tvExamPaperScore, @NonNull TextView tvExamPaperTip,
      @NonNull TextView tvExamTime, @NonNull TextView tvExamTimeTitle,
      @NonNull TextView tvExamType, @NonNull TextView tvTitleExamPaperScore) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.spinnerExamPaper = spinnerExamPaper;
    this.tvExamPaperName = tvExamPaperName;
    this.tvExamPaperScore = tvExamPaperScore;
    this.tvExamPaperTip = tvExamPaperTip;
    this.tvExamTime = tvExamTime;
    this.tvExamTimeTitle = tvExamTimeTitle;
    this.tvExamType = tvExamType;
    this.tvTitleExamPaperScore = tvTitleExamPaperScore;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // layout params from a parent and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // The explicit addView below adds it only when asked, and throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_exam_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamGenerateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Lookups run in a fixed order, btn_start first and tv_title_exam_paper_score last. The first
    // null exits the block, so later views are not searched and only the first missing id is
    // reported. For example, if both recycler_view and tv_exam_type are absent, the message names
    // recycler_view.
    missingId: {
      id = ViewIds.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.spinner_exam_paper;
      Spinner spinnerExamPaper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExamPaper == null) {
        break missingId;
      }

      id = ViewIds.tv_exam_paper_name;
      TextView tvExamPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperName == null) {
        break missingId;
      }

      id = ViewIds.tv_exam_paper_score;
      TextView tvExamPaperScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperScore == null) {
        break missingId;
      }

      id = ViewIds.tv_exam_paper_tip;
      TextView tvExamPaperTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperTip == null) {
        break missingId;
      }

      id = ViewIds.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = ViewIds.tv_exam_time_title;
      TextView tvExamTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTimeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_exam_type;
      TextView tvExamType = ViewBindings.findChildViewById(rootView, id);
      if (tvExamType == null) {
        break missingId;
      }

      id = ViewIds.tv_title_exam_paper_score;
      TextView tvTitleExamPaperScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExamPaperScore == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so this binding fits only a tree whose root is a
      // LinearLayout; other roots throw ClassCastException.
      return new ActivityExamGenerateBinding((LinearLayout) rootView, btnStart, layoutContent,
          recyclerView, spinnerExamPaper, tvExamPaperName, tvExamPaperScore, tvExamPaperTip,
          tvExamTime, tvExamTimeTitle, tvExamType, tvTitleExamPaperScore);
    }
    // Reached only through a break. The resource name of the last assigned id goes into the
    // NullPointerException message as "Missing required view with ID: " followed by
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
