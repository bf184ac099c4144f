/*
 * Binds the activity_select_city layout: a LinearLayout root holding a LetterBarView and a
 * RecyclerView. The one-argument inflate delegates with no parent; the three-argument form
 * inflates detached, optionally adds the root to parent, then calls bind, which finds both
 * children or throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.lydti.widget.LetterBarView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SelectCityActivityBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull LetterBarView letterBar;

  public final @NonNull RecyclerView recyclerView;

  public SelectCityActivityBinding(@NonNull LinearLayout root, @NonNull LetterBarView letterBar,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.letterBar = letterBar;
    this.recyclerView = recyclerView;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  /**
   * Passing null and false means parent is never touched, so this form cannot reach addView.
   */
  public static @NonNull SelectCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull SelectCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SelectCityActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.letter_bar;
      // letter_bar is searched first; if it and recycler_view are both absent, the exception names
      // letter_bar.
      LetterBarView letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; otherwise
      // ClassCastException follows the successful lookups.
      return new SelectCityActivityBinding((LinearLayout) rootView, letterBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
