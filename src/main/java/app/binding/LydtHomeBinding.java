/*
 * Binds the lydt_home layout under a NestedScrollView root to a RecyclerView and nine text views.
 * inflate creates the hierarchy without letting the inflater attach it, then bind resolves the
 * children by id in field order. bind either returns a binding with every field set or throws a
 * NullPointerException that names the first missing id. Later ids are never looked up after a
 * failure.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for lydt_home (the 刷题 tab): counts, the selected class, the entries and the category list.
 */
public final class LydtHomeBinding {
  /**
   * The view passed to bind, cast rather than searched for, so it never takes part in the
   * missing-view check.
   */
  public final @NonNull NestedScrollView root;
  public final @NonNull RecyclerView categoryRecycler;
  public final @NonNull TextView continuAnswer;
  public final @NonNull TextView dayCountText;
  /**
   * Held as a TextView despite its name, so error_list_image must be a TextView in the layout.
   * time_image and to_pdf_image below follow the same rule.
   */
  public final @NonNull TextView errorListImage;
  public final @NonNull TextView examDaysText;
  public final @NonNull TextView goToQusttionList;
  public final @NonNull TextView percentText;
  public final @NonNull TextView selectResultTv;
  public final @NonNull TextView timeImage;
  public final @NonNull TextView toPdfImage;

  /**
   * Takes the views in the same order as the fields. bind supplies them in exactly this order when
   * it calls the constructor.
   */
  public LydtHomeBinding(@NonNull NestedScrollView root,
      @NonNull RecyclerView categoryRecycler,
      @NonNull TextView continuAnswer,
      @NonNull TextView dayCountText,
      @NonNull TextView errorListImage,
      @NonNull TextView examDaysText,
      @NonNull TextView goToQusttionList,
      @NonNull TextView percentText,
      @NonNull TextView selectResultTv,
      @NonNull TextView timeImage,
      @NonNull TextView toPdfImage) {
    this.root = root;
    this.categoryRecycler = categoryRecycler;
    this.continuAnswer = continuAnswer;
    this.dayCountText = dayCountText;
    this.errorListImage = errorListImage;
    this.examDaysText = examDaysText;
    this.goToQusttionList = goToQusttionList;
    this.percentText = percentText;
    this.selectResultTv = selectResultTv;
    this.timeImage = timeImage;
    this.toPdfImage = toPdfImage;
  }

  public @NonNull NestedScrollView getRoot() {
    return root;
  }

  public static @NonNull LydtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. Otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lydt_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LydtHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block. For example, if day_count_text is
    // absent, id holds R.id.day_count_text and error_list_image onward are never searched.
    missingId: {
      // Assigned as a RecyclerView, so a view with this id of another type throws
      // ClassCastException here, not the missing-view error.
      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = ViewIds.continu_answer;
      TextView continuAnswer = ViewBindings.findChildViewById(rootView, id);
      if (continuAnswer == null) {
        break missingId;
      }

      id = R.id.day_count_text;
      TextView dayCountText = ViewBindings.findChildViewById(rootView, id);
      if (dayCountText == null) {
        break missingId;
      }

      id = ViewIds.error_list_image;
      TextView errorListImage = ViewBindings.findChildViewById(rootView, id);
      if (errorListImage == null) {
        break missingId;
      }

      id = R.id.exam_days_text;
      TextView examDaysText = ViewBindings.findChildViewById(rootView, id);
      if (examDaysText == null) {
        break missingId;
      }

      id = ViewIds.go_to_qusttion_list;
      TextView goToQusttionList = ViewBindings.findChildViewById(rootView, id);
      if (goToQusttionList == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = ViewIds.select_result_tv;
      TextView selectResultTv = ViewBindings.findChildViewById(rootView, id);
      if (selectResultTv == null) {
        break missingId;
      }

      id = ViewIds.time_image;
      TextView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = ViewIds.to_pdf_image;
      TextView toPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (toPdfImage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a NestedScrollView for this
      // cast.
      return new LydtHomeBinding((NestedScrollView) rootView, categoryRecycler, continuAnswer, dayCountText, errorListImage, examDaysText, goToQusttionList, percentText, selectResultTv, timeImage, toPdfImage);
    }
    // getResourceName turns the id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
