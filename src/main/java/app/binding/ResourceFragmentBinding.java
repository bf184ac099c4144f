/*
 * Binds the fragment_resource layout to three image views, a MagicIndicator and a ViewPager2 under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the five
 * children in order and throws on the first absent one. The constructor only stores the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ResourceFragmentBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull ImageView addButton;

  public final @NonNull ImageView moreTypeButton;

  public final @NonNull ImageView searchButton;

  public final @NonNull MagicIndicator magicIndicator;

  public final @NonNull ViewPager2 viewPager;

  public ResourceFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView addButton,
      @NonNull ImageView moreTypeButton, @NonNull ImageView searchButton,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.addButton = addButton;
    this.moreTypeButton = moreTypeButton;
    this.searchButton = searchButton;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull ResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent only shapes the root's layout params, and the optional
    // attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ResourceFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // Five lookups run in field order; the first null breaks to the throw, so later views are
    // never searched.
    missingId: {
      id = ViewIds.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.iv_more_type;
      ImageView moreTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (moreTypeButton == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.magic_indicator;
      // The generic lookup casts to MagicIndicator at assignment, so an id bound to a different
      // view type throws ClassCastException, not the missing-view exception.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds.view_pager2;
      // The ViewPager2 is resolved after the indicator; if only it is absent, id equals
      // ViewIds.view_pager2 at the break, and the message names that id.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ResourceFragmentBinding((ConstraintLayout) rootView, addButton, moreTypeButton,
          searchButton, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
