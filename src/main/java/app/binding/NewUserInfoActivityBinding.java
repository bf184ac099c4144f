/*
 * Binds the activity_new_user_info layout. inflate creates the tree, and bind checks seven
 * required children in order: two images, two selectable rows and three texts. Each check is
 * nested in the one before, so the first miss throws a NullPointerException naming that id, and
 * the holder is built only when all seven are found.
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

public final class NewUserInfoActivityBinding {
    /**
     * The root is a LinearLayout, like the two row fields below, but bind casts only the root
     * itself; the rows are cast as they are found.
     */
    public final LinearLayout root;
    public final ImageView headImage, nextImage;
    /**
     * These rows are cast to LinearLayout during lookup, so a row of another type in the layout
     * fails bind with ClassCastException.
     */
    public final LinearLayout selectAddressLayout, selectSubjectLayout;
    /**
     * The three texts are checked in the order address, content, subject; for example, when
     * tv_content and tv_subject are both missing, the error names tv_content.
     */
    public final TextView addressText, contentText, subjectText;

    public NewUserInfoActivityBinding(LinearLayout root, ImageView headImage, ImageView nextImage,
            LinearLayout selectAddressLayout, LinearLayout selectSubjectLayout,
            TextView addressText, TextView contentText, TextView subjectText) {
        this.root = root;
        this.headImage = headImage;
        this.nextImage = nextImage;
        this.selectAddressLayout = selectAddressLayout;
        this.selectSubjectLayout = selectSubjectLayout;
        this.addressText = addressText;
        this.contentText = contentText;
        this.subjectText = subjectText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not resolved against any
     * container; the null parent is never touched because attach is false.
     */
    public static NewUserInfoActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewUserInfoActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next line, so the inflated root, not the parent, is always what
        // bind receives.
        final var root = inflater.inflate(R.layout.activity_new_user_info, parent, false);
        // A true flag with a null parent throws NullPointerException here, before any lookup runs.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NewUserInfoActivityBinding bind(View rootView) {
        final int id = ViewIds.iv_head;
        final var headImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (headImage != null) {
            final int id_nextImage = ViewIds.iv_next;
            final var nextImage = (ImageView) ViewBindings.findChildViewById(rootView, id_nextImage);
            if (nextImage != null) {
                final int id_selectAddressLayout = ViewIds.layout_select_address;
                final var selectAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id_selectAddressLayout);
                if (selectAddressLayout != null) {
                    final int id_selectSubjectLayout = ViewIds.layout_select_subject;
                    final var selectSubjectLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id_selectSubjectLayout);
                    if (selectSubjectLayout != null) {
                        final int id_addressText = ViewIds.tv_address;
                        final var addressText = (TextView) ViewBindings.findChildViewById(rootView, id_addressText);
                        if (addressText != null) {
                            final int id_contentText = ViewIds.tv_content;
                            final var contentText = (TextView) ViewBindings.findChildViewById(rootView, id_contentText);
                            if (contentText != null) {
                                final int id_subjectText = ViewIds.tv_subject;
                                final var subjectText = (TextView) ViewBindings.findChildViewById(rootView, id_subjectText);
                                if (subjectText != null) {
                                    // Reached only after all seven lookups succeed; the
                                    // LinearLayout cast of the root comes last.
                                    return new NewUserInfoActivityBinding((LinearLayout) rootView, headImage, nextImage, selectAddressLayout, selectSubjectLayout, addressText, contentText, subjectText);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_subjectText)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_contentText)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_addressText)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_selectSubjectLayout)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_selectAddressLayout)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_nextImage)));
        }
        // iv_head is checked first, so its absence is reported ahead of any other missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
