/*
 * Gives the lydt_activity_enter_info screen typed access to the thirteen child views it needs,
 * among them text rows with their containing layouts, a RecyclerView and a selection panel with
 * its own title and close control. The one-argument inflate delegates with no parent; the
 * three-argument form builds the tree and calls bind. bind resolves the children in a fixed order
 * and throws on the first missing one, so only a full set reaches the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class EnterInfoActivityBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull ImageView backView;

  public final @NonNull ConstraintLayout cityLayout;

  public final @NonNull TextView cityTv;

  public final @NonNull TextView completeBtn;

  public final @NonNull ConstraintLayout educationLayout;

  public final @NonNull TextView educationTv;

  public final @NonNull RecyclerView rcView;

  public final @NonNull ImageView selectClose;

  public final @NonNull ConstraintLayout selectLayout;

  public final @NonNull TextView selectTitle;

  public final @NonNull ConstraintLayout subjectLayout;

  public final @NonNull TextView subjectTv;

  public final @NonNull ConstraintLayout topLayout;

  /**
   * Stores references only and does no lookups or null checks, so any caller other than bind must
   * supply non-null views itself.
   */
  public EnterInfoActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView backView,
      @NonNull ConstraintLayout cityLayout, @NonNull TextView cityTv,
      @NonNull TextView completeBtn, @NonNull ConstraintLayout educationLayout,
      @NonNull TextView educationTv, @NonNull RecyclerView rcView,
      @NonNull ImageView selectClose, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectTitle, @NonNull ConstraintLayout subjectLayout,
      @NonNull TextView subjectTv, @NonNull ConstraintLayout topLayout) {
    this.root = root;
    this.backView = backView;
    this.cityLayout = cityLayout;
    this.cityTv = cityTv;
    this.completeBtn = completeBtn;
    this.educationLayout = educationLayout;
    this.educationTv = educationTv;
    this.rcView = rcView;
    this.selectClose = selectClose;
    this.selectLayout = selectLayout;
    this.selectTitle = selectTitle;
    this.subjectLayout = subjectLayout;
    this.subjectTv = subjectTv;
    this.topLayout = topLayout;
  }

  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no parent to build the root's layout params from, and
   * attachToParent false keeps the three-argument form from touching parent.
   */
  public static @NonNull EnterInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull EnterInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when an attach is requested it is done with addView, so bind sees
    // the same root in both cases.
    View root = inflater.inflate(R.layout.lydt_activity_enter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull EnterInfoActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // Lookups run in the order the fields are declared; each break skips every later lookup, so
    // only the first missing view is reported even if several are absent.
    missingId: {
      id = ViewIds.back;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = ViewIds.city_layout;
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // Example: with city_tv and top_layout both missing, id is ViewIds.city_tv at the break, and
      // the message names only city_tv.
      id = ViewIds.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = ViewIds.complete_btn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = ViewIds.education_layout;
      ConstraintLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = ViewIds.education_tv;
      TextView educationTv = ViewBindings.findChildViewById(rootView, id);
      if (educationTv == null) {
        break missingId;
      }

      id = ViewIds.rc_view;
      // The generic lookup is cast to RecyclerView at assignment; if the id resolves to another
      // view type, this throws ClassCastException rather than the missing-view exception.
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = ViewIds.select_close;
      ImageView selectClose = ViewBindings.findChildViewById(rootView, id);
      if (selectClose == null) {
        break missingId;
      }

      id = ViewIds.select_layout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = ViewIds.select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = ViewIds.subject_layout;
      ConstraintLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = ViewIds.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = ViewIds.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because bind's argument is the root itself.
      return new EnterInfoActivityBinding((ConstraintLayout) rootView, backView, cityLayout,
          cityTv, completeBtn, educationLayout, educationTv, rcView, selectClose, selectLayout,
          selectTitle, subjectLayout, subjectTv, topLayout);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
