/*
 * Binds the item_suggest layout. inflate creates the tree, and bind requires an ImageView and a
 * TextView below the root, in that order. It throws a NullPointerException naming the first
 * missing id, and casts the root to LinearLayout only when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SuggestItemBinding {
    public final LinearLayout root;
    public final ImageView backImage;
    public final TextView titleText;

    public SuggestItemBinding(LinearLayout root, ImageView backImage, TextView titleText) {
        this.root = root;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SuggestItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the returned root is always the inflated item;
        // attaching by hand then requires a non-null parent.
        final var root = inflater.inflate(R.layout.item_suggest, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SuggestItemBinding bind(View rootView) {
        // iv_back is checked before tv_title, so a row missing both reports only iv_back.
        final int id = ViewIds.iv_back;
        final var backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backImage != null) {
            final int id_titleText = ViewIds.tv_title;
            final var titleText = (TextView) ViewBindings.findChildViewById(rootView, id_titleText);
            if (titleText != null) {
                // Reached only when both lookups succeed, so the holder never contains a null
                // child.
                return new SuggestItemBinding((LinearLayout) rootView, backImage, titleText);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_titleText)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
