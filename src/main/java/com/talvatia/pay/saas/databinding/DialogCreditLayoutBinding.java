/*
 * Gives typed access to the ten child views of the dialog_credit_layout layout, mostly input
 * fields plus progress and container views, under a LinearLayout root. Instances come only from
 * bind, called either directly or through inflate. bind resolves each child by id in declaration
 * order and throws on the first missing one, so no field is ever null. The binding keeps no state
 * beyond these references and does not touch what the views show.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Credit 对话框的视图绑定类。
 * 对应 {@link R.layout#dialog_credit_layout}。
 *
 * @see DialogCreditLayoutBinding#inflate(LayoutInflater)
 * @see DialogCreditLayoutBinding#bind(View)
 */
public final class DialogCreditLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // -------- 界面控件 --------
    @NonNull
    public final ProgressBar creditProgressBar;

    @NonNull
    public final TextView creditProgressTv;

    @NonNull
    public final Button historyListBtn;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final CheckBox officialAccountCb;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final LinearLayout pwdLayout;

    @NonNull
    public final EditText userMemoEt;

    @NonNull
    public final EditText verityPwdEt;

    /**
     * Reached only from bind after all ten lookups pass. Each field keeps the exact object found
     * in the hierarchy, so changes made through a field show in the dialog.
     */
    private DialogCreditLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar creditProgressBar,
            @NonNull TextView creditProgressTv,
            @NonNull Button historyListBtn,
            @NonNull EditText nameEt,
            @NonNull CheckBox officialAccountCb,
            @NonNull EditText phoneEt,
            @NonNull LinearLayout progressLayout,
            @NonNull LinearLayout pwdLayout,
            @NonNull EditText userMemoEt,
            @NonNull EditText verityPwdEt
    ) {
        this.rootView = rootView;
        this.creditProgressBar = creditProgressBar;
        this.creditProgressTv = creditProgressTv;
        this.historyListBtn = historyListBtn;
        this.nameEt = nameEt;
        this.officialAccountCb = officialAccountCb;
        this.phoneEt = phoneEt;
        this.progressLayout = progressLayout;
        this.pwdLayout = pwdLayout;
        this.userMemoEt = userMemoEt;
        this.verityPwdEt = verityPwdEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, which is the view to place in a dialog
        // or container.
        return rootView;
    }

    @NonNull
    public static DialogCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent for layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreditLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that root is the layout's own LinearLayout. Attaching here
        // would make inflate return the parent, and bind would then search or cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_credit_layout, parent, false);
        if (attachToParent) {
            // Adds the root using the layout params generated from parent during inflation. A null
            // parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreditLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below sets id before searching. A break leaves id on the failing entry, and
        // the throw after the block uses it.
        missingId: {
            id = R.id.creditProgressBar;
            ProgressBar creditProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (creditProgressBar == null) {
                break missingId;
            }

            id = R.id.creditProgressTv;
            TextView creditProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (creditProgressTv == null) {
                break missingId;
            }

            id = R.id.historyListBtn;
            Button historyListBtn = ViewBindings.findChildViewById(rootView, id);
            if (historyListBtn == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.officialAccountCb;
            CheckBox officialAccountCb = ViewBindings.findChildViewById(rootView, id);
            if (officialAccountCb == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.pwdLayout;
            LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (pwdLayout == null) {
                break missingId;
            }

            id = R.id.userMemoEt;
            EditText userMemoEt = ViewBindings.findChildViewById(rootView, id);
            if (userMemoEt == null) {
                break missingId;
            }

            id = R.id.verityPwdEt;
            // This is the last lookup; getting past this check means all ten views exist.
            EditText verityPwdEt = ViewBindings.findChildViewById(rootView, id);
            if (verityPwdEt == null) {
                break missingId;
            }

            // The LinearLayout cast runs after the lookups. A root of the wrong type that still
            // contains all ten ids therefore fails here with ClassCastException.
            return new DialogCreditLayoutBinding(
                    (LinearLayout) rootView,
                    creditProgressBar,
                    creditProgressTv,
                    historyListBtn,
                    nameEt,
                    officialAccountCb,
                    phoneEt,
                    progressLayout,
                    pwdLayout,
                    userMemoEt,
                    verityPwdEt
            );
        }
        // Turns the failing id into its resource name, such as one ending in "id/pwdLayout", so
        // the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
