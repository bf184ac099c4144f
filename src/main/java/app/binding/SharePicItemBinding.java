/*
 * Binds the item_share_pic layout, whose root is an AspectRatioFrameLayout. inflate creates the
 * tree and bind requires two images below the root, the picture first and then the delete icon.
 * The first missing one throws a NullPointerException naming its id; after both are found the root
 * is cast and stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rensarix.lydti.widget.AspectRatioFrameLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SharePicItemBinding {
    /**
     * bind casts the root to AspectRatioFrameLayout only after both images are found, so a layout
     * with another root type fails at that final step.
     */
    public final AspectRatioFrameLayout root;
    public final ImageView image, deleteImage;

    public SharePicItemBinding(AspectRatioFrameLayout root, ImageView image,
            ImageView deleteImage) {
        this.root = root;
        this.image = image;
        this.deleteImage = deleteImage;
    }

    public AspectRatioFrameLayout getRoot() {
        return root;
    }

    public static SharePicItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation, so bind always receives the item root; a true
        // flag needs a non-null parent.
        final var root = inflater.inflate(R.layout.item_share_pic, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SharePicItemBinding bind(View rootView) {
        // The picture is checked first, so when both images are missing, the error names iv and
        // not iv_pic_delete.
        final int id = ViewIds.iv;
        final var image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            final int id_deleteImage = ViewIds.iv_pic_delete;
            final var deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id_deleteImage);
            if (deleteImage != null) {
                return new SharePicItemBinding((AspectRatioFrameLayout) rootView, image, deleteImage);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_deleteImage)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
