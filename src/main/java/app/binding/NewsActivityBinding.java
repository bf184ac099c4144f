/*
 * Binds the activity_news layout. inflate produces the tree and bind requires two children below
 * the root: the list first, then the pull-to-refresh container. A missing one stops bind with a
 * NullPointerException naming its id, and the root is cast to LinearLayout once both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * News screen binding with a RecyclerView and a SmartRefreshLayout.
 */
public final class NewsActivityBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public NewsActivityBinding(LinearLayout root, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NewsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the inflated root is what gets bound and returned;
        // attaching happens by hand and then needs a non-null parent.
        final var root = inflater.inflate(R.layout.activity_news, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NewsActivityBinding bind(View rootView) {
        // recycler_view is shared with other bindings; searching from this rootView keeps the
        // lookup inside this screen's tree.
        final int id = ViewIds.recycler_view;
        final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The refresh container is checked second, so a layout missing both views reports only
            // recycler_view.
            final int id_refreshLayout = ViewIds.smart_refresh_layout;
            final var refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id_refreshLayout);
            if (refreshLayout != null) {
                // The SmartRefreshLayout reference is stored as found; this class neither
                // configures it nor links it to the list.
                return new NewsActivityBinding((LinearLayout) rootView, recyclerView, refreshLayout);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_refreshLayout)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
