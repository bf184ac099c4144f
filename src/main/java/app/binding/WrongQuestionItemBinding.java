/*
 * Binds the item_wrong_question layout: a LinearLayout root holding three text views, which the
 * code names countText, nameText and updatedText. inflate inflates the layout, optionally adds it
 * to parent, and passes the root to bind. bind looks the three views up in order and builds the
 * binding only when all of them are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WrongQuestionItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView updatedText;

  public WrongQuestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView updatedText) {
    this.rootView = rootView;
    this.countText = countText;
    this.nameText = nameText;
    this.updatedText = updatedText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params; attaching is left to the addView below,
    // so it happens once and only when asked.
    View root = inflater.inflate(R.layout.item_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongQuestionItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found;
    // e.g. a layout lacking tv_name throws with that name, even though tv_wrong_count was found.
    int id;
    missingId: {
      id = ViewIds.tv_wrong_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      return new WrongQuestionItemBinding((LinearLayout) rootView, countText, nameText, updatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
