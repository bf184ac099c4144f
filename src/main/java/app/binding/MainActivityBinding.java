/*
 * Binds the activity_main layout. inflate builds the tree, and bind requires a TabLayout and a
 * ViewPager2 below the root, in that order. It throws a NullPointerException naming the first one
 * that is missing, and casts the root to LinearLayout only once both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MainActivityBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the inflated root is returned even when attachToParent
        // is true; in that case the parent must be non-null for addView.
        final var root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MainActivityBinding bind(View rootView) {
        final int id = ViewIds.tab_layout;
        final var tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            // This view_pager2 id is also used by ExerciseActivityBinding; the lookup is limited
            // to this rootView, so the two layouts do not interfere.
            final int id_viewPager = ViewIds.view_pager2;
            final var viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id_viewPager);
            if (viewPager != null) {
                return new MainActivityBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_viewPager)));
        }
        // The tab layout is checked first, so when both views are absent only tab_layout is named
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
