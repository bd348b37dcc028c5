/*
 * Binds the fragment_store_wine_list layout, whose root is a LinearLayout, to typed references for
 * seven required child views. inflate creates the tree and passes its root to bind. bind resolves
 * each child by id and constructs the binding. If any id is absent, bind throws a
 * NullPointerException naming the first missing one instead of returning a partly filled object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Built only by bind through the private constructor, so the public fields are set together and
 * never change afterwards.
 */
public final class FragmentStoreWineListBinding implements ViewBinding {
    /**
     * A LinearLayout rather than a ConstraintLayout; getRoot returns this type, and bind casts to
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final ListView cartListView;

    @NonNull
    public final TextView choosePlaceTv;

    @NonNull
    public final Button clearBtn;

    @NonNull
    public final LinearLayout nextStep;

    @NonNull
    public final TextView number;

    @NonNull
    public final LinearLayout title;

    /**
     * Stores references only; bind has checked each one for null beforehand.
     */
    private FragmentStoreWineListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountTv, @NonNull ListView cartListView,
            @NonNull TextView choosePlaceTv, @NonNull Button clearBtn,
            @NonNull LinearLayout nextStep, @NonNull TextView number,
            @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.accountTv = accountTv;
        this.cartListView = cartListView;
        this.choosePlaceTv = choosePlaceTv;
        this.clearBtn = clearBtn;
        this.nextStep = nextStep;
        this.number = number;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreWineListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is created detached, with no container to take layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreWineListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind requires;
        // the later addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_store_wine_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreWineListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts the bind.
        int id;
        // A break leaves id naming the failed lookup, e.g. if accountTv and cartListView resolve
        // but choosePlaceTv does not, id equals R.id.choosePlaceTv when control reaches the throw.
        missingId: {
            id = R.id.accountTv;
            TextView accountTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.cartListView;
            ListView cartListView = ViewBindings.findChildViewById(rootView, id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.choosePlaceTv;
            TextView choosePlaceTv = ViewBindings.findChildViewById(rootView, id);
            if (choosePlaceTv == null) {
                break missingId;
            }

            id = R.id.clearBtn;
            Button clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            // The resource id is next_step while the field is nextStep, so a search for one name
            // will not find the other.
            id = R.id.next_step;
            LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentStoreWineListBinding((LinearLayout) rootView, accountTv, cartListView,
                    choosePlaceTv, clearBtn, nextStep, number, title);
        }
        // Runs only after a break; getResourceName gives a readable name for the missing id in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
