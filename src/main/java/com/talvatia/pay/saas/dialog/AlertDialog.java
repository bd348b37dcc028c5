/*
 * A generic confirmation dialog whose title, message, optional checkbox, optional custom content
 * view and up to two buttons are configured through the nested Builder. The constructor inflates
 * the layout and looks up every view straight away, so Builder.create can fill them in before the
 * dialog is shown; onCreate then only attaches the prepared root view. Any part the Builder leaves
 * empty is hidden. Button taps are reported through DialogInterface.OnClickListener callbacks,
 * with 0 for cancel and 1 for confirm.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;

public class AlertDialog<T> extends BaseDialog {
    private TextView titleTv;
    private TextView messageTv;
    private Button cancelBtn;
    private Button confirmBtn;
    private LinearLayout contentLayout;
    private CheckBox alertCheckBox;
    private View rootView;
    /**
     * Arbitrary payload a caller can attach and read back later, for example to know which item a
     * confirm callback refers to; the dialog itself never reads it.
     */
    private T obj;

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public boolean isCheckBoxChecked(){
        // Returns false when the layout has no alertCheckBox, so callers need no null check of
        // their own.
        return alertCheckBox!=null && alertCheckBox.isChecked();
    }

    public AlertDialog(Context context) {
        super(context);
        // Views are created here rather than in onCreate, because Builder.create sets text and
        // visibility on them before show() triggers onCreate.
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert_dialog_layout, null);
        cancelBtn = (Button) rootView.findViewById(R.id.cancelBtn);
        confirmBtn = (Button) rootView.findViewById(R.id.confirmBtn);
        titleTv = (TextView) rootView.findViewById(R.id.titleTv);
        messageTv = (TextView) rootView.findViewById(R.id.messageTv);
        alertCheckBox = (CheckBox) rootView.findViewById(R.id.alertCheckBox);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
        // closeIv is assigned but not declared in this class. It is hidden right away, and when
        // the layout provides it, a tap dismisses the dialog.
        closeIv = rootView.findViewById(R.id.closeIv);
        setShowCloseIv(false);
        if (closeIv != null) {
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only attaches the view that was inflated and configured earlier; inflating again here
        // would throw away everything the Builder set.
        setContentView(rootView);
    }

    public static class Builder {

        private Context context;

        private CharSequence title;

        private CharSequence message;

        private CharSequence checkBoxText;

        private CharSequence confirm;

        private CharSequence cancel;

        /**
         * -1 means "leave the layout's gravity". create applies a gravity only when it is greater
         * than 0, so a value of 0 is ignored as well.
         */
        private int titleGravity = -1;

        private int msgGravity = -1;

        View customView;

        boolean cancelable;

        boolean hasInputEdit;

        private DialogInterface.OnClickListener onConfirmListener;

        private DialogInterface.OnClickListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setMessage(CharSequence message) {
            this.message = message;
        }

        public void setCheckBoxText(CharSequence checkBoxText) {
            this.checkBoxText = checkBoxText;
        }

        public void setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
        }

        public void setMsgGravity(int msgGravity) {
            this.msgGravity = msgGravity;
        }

        public void setView(View contentView) {
            customView = contentView;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setHasInputEdit(boolean hasInputEdit) {
            this.hasInputEdit = hasInputEdit;
        }

        public AlertDialog create() {
            // Each call builds a new dialog from the Builder's current values, so one Builder can
            // produce several identical dialogs. Empty or null texts hide the matching view; for
            // example, a title of "" gives a dialog with no title row.
            final AlertDialog dialog = new AlertDialog(context);
            dialog.setCancelable(cancelable);
            dialog.hasInputEdit = hasInputEdit;
            if (TextUtils.isEmpty(title)) {
                dialog.titleTv.setVisibility(View.GONE);
            } else {
                dialog.titleTv.setText(title);
            }
            if (TextUtils.isEmpty(message)) {
                dialog.messageTv.setVisibility(View.GONE);
            } else {
                dialog.messageTv.setText(message);
            }
            if (dialog.alertCheckBox != null) {
                if (TextUtils.isEmpty(checkBoxText)) {
                    dialog.alertCheckBox.setVisibility(View.GONE);
                } else {
                    dialog.alertCheckBox.setVisibility(View.VISIBLE);
                    dialog.alertCheckBox.setText(checkBoxText);
                }
            }

            if (titleGravity > 0) {
                dialog.titleTv.setGravity(titleGravity);
            }
            if (msgGravity > 0) {
                dialog.messageTv.setGravity(msgGravity);
            }
            if (customView != null) {
                // The custom view fills the width and wraps its height. Without one, the whole
                // content area is hidden.
                dialog.contentLayout.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.contentLayout.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(cancel)) {
                dialog.cancelBtn.setVisibility(View.GONE);
            } else {
                dialog.cancelBtn.setText(cancel);
                dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the cancel listener runs, so the listener
                        // sees an already-closed dialog.
                        dialog.dismiss();
                        if (onCancelListener != null) {
                            onCancelListener.onClick(dialog, 0);
                        }
                    }
                });
            }

            if (TextUtils.isEmpty(confirm)) {
                dialog.confirmBtn.setVisibility(View.GONE);
            } else {
                dialog.confirmBtn.setText(confirm);
                dialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm does not dismiss. The listener must call dismiss on the dialog
                        // it receives if the dialog should close, which lets it keep the dialog
                        // open, for instance after a failed check.
                        if (onConfirmListener != null) {
                            onConfirmListener.onClick(dialog, 1);
                        }
                    }
                });
            }
            // On API 23 and below the window background is set to the semi-transparent color
            // resource. Any exception is only printed, and the dialog is still returned.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                try {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialog.getContext(), R.color.black_tran_50)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return dialog;
        }

        public void setNegativeButton(String cancel, DialogInterface.OnClickListener listener) {
            this.cancel = cancel;
            this.onCancelListener = listener;
        }

        public void setPositiveButton(String confirm, DialogInterface.OnClickListener listener) {
            this.confirm = confirm;
            this.onConfirmListener = listener;
        }

        /**
         * Convenience that creates the dialog and shows it at once, returning it so the caller can
         * keep a reference for dismiss or getObj.
         */
        public AlertDialog show() {
            AlertDialog dialog = this.create();
            dialog.show();
            return dialog;
        }
    }


}
