/*
 * Binds the activity_login layout, whose root is a ConstraintLayout. inflate produces the tree,
 * and bind checks five required children in order: two images, two frame containers and a
 * StatusBarView. It throws on the first one that is missing. The finished holder only stores
 * references and has no behaviour of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensarix.lydti.widget.StatusBarView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoginActivityBinding {
    public final ConstraintLayout root;
    public final ImageView loginRectImage, sloganImage;
    /**
     * Both are cast to FrameLayout as they are found, so changing either container to another
     * ViewGroup type in the layout makes bind fail with ClassCastException.
     */
    public final FrameLayout phoneLoginLayout, wxLoginLayout;
    /**
     * The status bar is looked up last, so a layout that lacks it still passes the four earlier
     * checks before failing.
     */
    public final StatusBarView statusBar;

    public LoginActivityBinding(ConstraintLayout root, ImageView loginRectImage,
            ImageView sloganImage, FrameLayout phoneLoginLayout, FrameLayout wxLoginLayout,
            StatusBarView statusBar) {
        this.root = root;
        this.loginRectImage = loginRectImage;
        this.sloganImage = sloganImage;
        this.phoneLoginLayout = phoneLoginLayout;
        this.wxLoginLayout = wxLoginLayout;
        this.statusBar = statusBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Used where no container exists yet: a null parent is safe because attach is false and the
     * addView step is skipped.
     */
    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the next line does it by hand, so the returned root is
        // always the inflated view, and a true flag needs a non-null parent.
        final var root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LoginActivityBinding bind(View rootView) {
        final int id = ViewIds.iv_login_rect;
        final var loginRectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (loginRectImage != null) {
            final int id_sloganImage = ViewIds.iv_slogan;
            final var sloganImage = (ImageView) ViewBindings.findChildViewById(rootView, id_sloganImage);
            if (sloganImage != null) {
                final int id_phoneLoginLayout = ViewIds.layout_phone_login;
                final var phoneLoginLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id_phoneLoginLayout);
                if (phoneLoginLayout != null) {
                    final int id_wxLoginLayout = ViewIds.layout_wx_login;
                    final var wxLoginLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id_wxLoginLayout);
                    if (wxLoginLayout != null) {
                        final int id_statusBar = ViewIds.status_bar;
                        final var statusBar = (StatusBarView) ViewBindings.findChildViewById(rootView, id_statusBar);
                        if (statusBar != null) {
                            // The root is cast to ConstraintLayout only after every child is
                            // found, so a layout with another root type fails here.
                            return new LoginActivityBinding((ConstraintLayout) rootView, loginRectImage, sloganImage, phoneLoginLayout, wxLoginLayout, statusBar);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_statusBar)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_wxLoginLayout)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_phoneLoginLayout)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_sloganImage)));
        }
        // iv_login_rect is checked first, so its absence is reported regardless of which other
        // views are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
