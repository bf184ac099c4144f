/*
 * Builds a typed holder for the fragment_chapter layout. inflate creates the view tree and passes
 * its root to bind, which looks up the one required RecyclerView below that root and throws if it
 * is absent, so a returned binding never holds a null list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ChapterFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public ChapterFragmentBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChapterFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching is done by hand on the next line, so
        // the inflated root is always what gets bound and never the parent; a true flag needs a
        // non-null parent.
        final var root = inflater.inflate(R.layout.fragment_chapter, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChapterFragmentBinding bind(View rootView) {
        final int id = ViewIds.recycler_view;
        // The search starts at this rootView, so a recycler_view elsewhere on screen cannot be
        // picked up.
        final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new ChapterFragmentBinding((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
