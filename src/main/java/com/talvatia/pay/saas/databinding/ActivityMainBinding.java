/*
 * Gives typed access to the activity_main layout under a RelativeLayout root: a FyKeyboardView,
 * five FrameLayout slots on the left and right, and a TopMenuView. inflate creates the tree and
 * bind resolves all seven children by id, stopping with an exception at the first one absent, so a
 * constructed instance never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.views.TopMenuView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * RelativeLayout here, unlike the ConstraintLayout roots of the logistics and 2024 main
     * bindings, so the return type of getRoot differs between them.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FyKeyboardView keyboardView;

    /**
     * The id name leftLayout also appears in the logistics binding as a LinearLayout; R.id values
     * are shared by all layouts, and each binding resolves the id in its own tree and checks it
     * against its own field type.
     */
    @NonNull
    public final FrameLayout leftLayout;

    @NonNull
    public final FrameLayout leftRoowLayout;

    @NonNull
    public final FrameLayout rightFirstLayout;

    @NonNull
    public final FrameLayout rightLayout;

    @NonNull
    public final FrameLayout rightSecondLayout;

    @NonNull
    public final TopMenuView topMenuView;

    /**
     * Private; bind calls it only once all seven lookups succeed, and it performs no checks of its
     * own.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FyKeyboardView keyboardView,
            @NonNull FrameLayout leftLayout, @NonNull FrameLayout leftRoowLayout,
            @NonNull FrameLayout rightFirstLayout, @NonNull FrameLayout rightLayout,
            @NonNull FrameLayout rightSecondLayout, @NonNull TopMenuView topMenuView) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
        this.leftLayout = leftLayout;
        this.leftRoowLayout = leftRoowLayout;
        this.rightFirstLayout = rightFirstLayout;
        this.rightLayout = rightLayout;
        this.rightSecondLayout = rightSecondLayout;
        this.topMenuView = topMenuView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root; with true the inflater would
        // return parent instead.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching by hand after inflation keeps the binding rooted at the layout; parent must be
        // non-null here or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Lookup order follows the fields, keyboardView first; the first null lookup is the only
        // one reported.
        missingId: {
            id = R.id.keyboardView;
            FyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.leftRoowLayout;
            FrameLayout leftRoowLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftRoowLayout == null) {
                break missingId;
            }

            id = R.id.rightFirstLayout;
            FrameLayout rightFirstLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightFirstLayout == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.rightSecondLayout;
            FrameLayout rightSecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightSecondLayout == null) {
                break missingId;
            }

            id = R.id.topMenuView;
            TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
            if (topMenuView == null) {
                break missingId;
            }

            // Reached only when all seven children were found; the cast to RelativeLayout throws
            // ClassCastException if the root has another type.
            return new ActivityMainBinding((RelativeLayout) rootView, keyboardView, leftLayout, leftRoowLayout,
                    rightFirstLayout, rightLayout, rightSecondLayout, topMenuView);
        }
        // id is the value set immediately before the failed lookup, turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
