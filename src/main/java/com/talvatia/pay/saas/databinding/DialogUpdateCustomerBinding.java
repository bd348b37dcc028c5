/*
 * Binds the dialog_update_customer resource to thirty-seven typed view fields plus its
 * NestedScrollView root. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or by calling bind on a view that already holds this layout. bind
 * checks the ids in the order the fields are declared and stops at the first one it cannot find,
 * throwing with that id's resource name. A built instance therefore never holds a null field, and
 * since every field is final, one instance stays tied to one view tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogUpdateCustomerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnLy;

  /**
   * Declared as plain View and looked up as View, so any widget class under this id satisfies
   * bind. Callers that need more than View methods must cast it themselves.
   */
  @NonNull
  public final View btnView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final LinearLayout cardNoLL;

  @NonNull
  public final TextView cardNotTitalTv;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final LinearLayout confirmPwdRl;

  @NonNull
  public final TextView customTitleTv;

  @NonNull
  public final ImageView findNewPwdIv;

  /**
   * Typed TextView, not EditText, in both the field and its lookup, so callers only get TextView
   * methods through this reference.
   */
  @NonNull
  public final TextView labelEt;

  @NonNull
  public final RelativeLayout labelRL;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final LinearLayout lableLl;

  @NonNull
  public final LinearLayout levelLl;

  @NonNull
  public final TextView levelTv;

  /**
   * Like btnView, held as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText oldPassWordEt;

  @NonNull
  public final TextView oldPassWordTitalTv;

  @NonNull
  public final LinearLayout oldPwdRl;

  @NonNull
  public final EditText passWordCfEt;

  @NonNull
  public final TextView passWordCfTv;

  @NonNull
  public final EditText passWordEt;

  @NonNull
  public final TextView passWordTitalTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout pwdRl;

  @NonNull
  public final LinearLayout reserveField1;

  @NonNull
  public final LinearLayout reserveField2;

  @NonNull
  public final TextView reserveFieldTitle1;

  @NonNull
  public final TextView reserveFieldTitle2;

  @NonNull
  public final EditText reserveFieldValue1;

  @NonNull
  public final EditText reserveFieldValue2;

  @NonNull
  public final ImageView spinnerDown;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView unbindTv;

  /**
   * Private, so instances come only from bind, which has already made sure every argument was
   * found. The constructor itself checks nothing and only stores references.
   */
  private DialogUpdateCustomerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnLy, @NonNull View btnView, @NonNull Button cancelBtn,
      @NonNull EditText cardNoEt, @NonNull LinearLayout cardNoLL, @NonNull TextView cardNotTitalTv,
      @NonNull TextView cashierTv, @NonNull LinearLayout confirmPwdRl,
      @NonNull TextView customTitleTv, @NonNull ImageView findNewPwdIv, @NonNull TextView labelEt,
      @NonNull RelativeLayout labelRL, @NonNull TextView labelTv, @NonNull LinearLayout lableLl,
      @NonNull LinearLayout levelLl, @NonNull TextView levelTv, @NonNull View line1,
      @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull EditText oldPassWordEt,
      @NonNull TextView oldPassWordTitalTv, @NonNull LinearLayout oldPwdRl,
      @NonNull EditText passWordCfEt, @NonNull TextView passWordCfTv, @NonNull EditText passWordEt,
      @NonNull TextView passWordTitalTv, @NonNull EditText phoneEt, @NonNull LinearLayout pwdRl,
      @NonNull LinearLayout reserveField1, @NonNull LinearLayout reserveField2,
      @NonNull TextView reserveFieldTitle1, @NonNull TextView reserveFieldTitle2,
      @NonNull EditText reserveFieldValue1, @NonNull EditText reserveFieldValue2,
      @NonNull ImageView spinnerDown, @NonNull Button submitBtn, @NonNull TextView unbindTv) {
    this.rootView = rootView;
    this.btnLy = btnLy;
    this.btnView = btnView;
    this.cancelBtn = cancelBtn;
    this.cardNoEt = cardNoEt;
    this.cardNoLL = cardNoLL;
    this.cardNotTitalTv = cardNotTitalTv;
    this.cashierTv = cashierTv;
    this.confirmPwdRl = confirmPwdRl;
    this.customTitleTv = customTitleTv;
    this.findNewPwdIv = findNewPwdIv;
    this.labelEt = labelEt;
    this.labelRL = labelRL;
    this.labelTv = labelTv;
    this.lableLl = lableLl;
    this.levelLl = levelLl;
    this.levelTv = levelTv;
    this.line1 = line1;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.oldPassWordEt = oldPassWordEt;
    this.oldPassWordTitalTv = oldPassWordTitalTv;
    this.oldPwdRl = oldPwdRl;
    this.passWordCfEt = passWordCfEt;
    this.passWordCfTv = passWordCfTv;
    this.passWordEt = passWordEt;
    this.passWordTitalTv = passWordTitalTv;
    this.phoneEt = phoneEt;
    this.pwdRl = pwdRl;
    this.reserveField1 = reserveField1;
    this.reserveField2 = reserveField2;
    this.reserveFieldTitle1 = reserveFieldTitle1;
    this.reserveFieldTitle2 = reserveFieldTitle2;
    this.reserveFieldValue1 = reserveFieldValue1;
    this.reserveFieldValue2 = reserveFieldValue2;
    this.spinnerDown = spinnerDown;
    this.submitBtn = submitBtn;
    this.unbindTv = unbindTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are generated for the root, and the host
    // window or caller decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent rather than the
    // inflated layout, and bind would then search and cast the wrong view. The parent still shapes
    // LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_update_customer, parent, false);
    if (attachToParent) {
      // Despite @Nullable, parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Every failed check breaks out of this block to the shared throw below. The only normal exit
    // is the return at its end, so leaving the block always means a view was missing.
    missingId: {
      id = R.id.btnLy;
      // Each lookup searches the whole tree below rootView. The result is cast to the declared
      // variable type on assignment, so a view of an unrelated class under this id throws
      // ClassCastException instead of breaking out. If two views share an id, the first one found
      // is bound.
      LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.btnView;
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardNoEt;
      EditText cardNoEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNoEt == null) {
        break missingId;
      }

      id = R.id.cardNoLL;
      LinearLayout cardNoLL = ViewBindings.findChildViewById(rootView, id);
      if (cardNoLL == null) {
        break missingId;
      }

      id = R.id.cardNotTitalTv;
      TextView cardNotTitalTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNotTitalTv == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.confirmPwdRl;
      LinearLayout confirmPwdRl = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdRl == null) {
        break missingId;
      }

      id = R.id.customTitleTv;
      TextView customTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (customTitleTv == null) {
        break missingId;
      }

      id = R.id.findNewPwdIv;
      ImageView findNewPwdIv = ViewBindings.findChildViewById(rootView, id);
      if (findNewPwdIv == null) {
        break missingId;
      }

      // Any TextView subclass, EditText included, satisfies this lookup because the result is
      // assigned to a TextView variable.
      id = R.id.labelEt;
      TextView labelEt = ViewBindings.findChildViewById(rootView, id);
      if (labelEt == null) {
        break missingId;
      }

      id = R.id.labelRL;
      RelativeLayout labelRL = ViewBindings.findChildViewById(rootView, id);
      if (labelRL == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.lableLl;
      LinearLayout lableLl = ViewBindings.findChildViewById(rootView, id);
      if (lableLl == null) {
        break missingId;
      }

      id = R.id.levelLl;
      LinearLayout levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.oldPassWordEt;
      EditText oldPassWordEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPassWordEt == null) {
        break missingId;
      }

      id = R.id.oldPassWordTitalTv;
      TextView oldPassWordTitalTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPassWordTitalTv == null) {
        break missingId;
      }

      id = R.id.oldPwdRl;
      LinearLayout oldPwdRl = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdRl == null) {
        break missingId;
      }

      id = R.id.passWordCfEt;
      EditText passWordCfEt = ViewBindings.findChildViewById(rootView, id);
      if (passWordCfEt == null) {
        break missingId;
      }

      id = R.id.passWordCfTv;
      TextView passWordCfTv = ViewBindings.findChildViewById(rootView, id);
      if (passWordCfTv == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      EditText passWordEt = ViewBindings.findChildViewById(rootView, id);
      if (passWordEt == null) {
        break missingId;
      }

      id = R.id.passWordTitalTv;
      TextView passWordTitalTv = ViewBindings.findChildViewById(rootView, id);
      if (passWordTitalTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.pwdRl;
      LinearLayout pwdRl = ViewBindings.findChildViewById(rootView, id);
      if (pwdRl == null) {
        break missingId;
      }

      // The two reserve-field groups are three ids each (container, title and value), and all six
      // are required. A layout that drops either group cannot be bound by this class.
      id = R.id.reserveField1;
      LinearLayout reserveField1 = ViewBindings.findChildViewById(rootView, id);
      if (reserveField1 == null) {
        break missingId;
      }

      id = R.id.reserveField2;
      LinearLayout reserveField2 = ViewBindings.findChildViewById(rootView, id);
      if (reserveField2 == null) {
        break missingId;
      }

      id = R.id.reserveFieldTitle1;
      TextView reserveFieldTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (reserveFieldTitle1 == null) {
        break missingId;
      }

      id = R.id.reserveFieldTitle2;
      TextView reserveFieldTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (reserveFieldTitle2 == null) {
        break missingId;
      }

      id = R.id.reserveFieldValue1;
      EditText reserveFieldValue1 = ViewBindings.findChildViewById(rootView, id);
      if (reserveFieldValue1 == null) {
        break missingId;
      }

      id = R.id.reserveFieldValue2;
      EditText reserveFieldValue2 = ViewBindings.findChildViewById(rootView, id);
      if (reserveFieldValue2 == null) {
        break missingId;
      }

      // Like every other view here, spinnerDown is required. To hide it, change its visibility
      // instead of removing it from the layout, because a missing view makes bind throw.
      id = R.id.spinnerDown;
      ImageView spinnerDown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDown == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.unbindTv;
      TextView unbindTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindTv == null) {
        break missingId;
      }

      // All lookups passed. Arguments follow the constructor's parameter order, which matches the
      // field declaration order, so adding a view means updating the fields, the constructor and
      // this call together.
      return new DialogUpdateCustomerBinding((NestedScrollView) rootView, btnLy, btnView, cancelBtn,
          cardNoEt, cardNoLL, cardNotTitalTv, cashierTv, confirmPwdRl, customTitleTv, findNewPwdIv,
          labelEt, labelRL, labelTv, lableLl, levelLl, levelTv, line1, nameEt, nameTv, oldPassWordEt,
          oldPassWordTitalTv, oldPwdRl, passWordCfEt, passWordCfTv, passWordEt, passWordTitalTv,
          phoneEt, pwdRl, reserveField1, reserveField2, reserveFieldTitle1, reserveFieldTitle2,
          reserveFieldValue1, reserveFieldValue2, spinnerDown, submitBtn, unbindTv);
    }
    // id still holds the lookup that failed. For example, a missing phoneEt yields a message
    // naming R.id.phoneEt's resource, and later ids such as pwdRl are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
