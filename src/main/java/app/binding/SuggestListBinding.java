/*
 * Binds the fragment_suggest_list layout, whose root is itself a RecyclerView, so root and
 * recyclerView hold the same object. inflate creates the view and calls bind, which only
 * null-checks and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

public final class SuggestListBinding {
  public final @NonNull RecyclerView root;

  public final @NonNull RecyclerView recyclerView;

  public SuggestListBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  public @NonNull RecyclerView getRoot() {
    return root;
  }

  public static @NonNull SuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SuggestListBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below accepts null, which would leave null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SuggestListBinding((RecyclerView) rootView, recyclerView);
  }
}
