/*
 * Wraps one inflated dialog_member_data_list_layout view tree and gives typed references to its
 * child views, so callers don't repeat findViewById lookups. Both inflate overloads end in bind.
 * bind looks up every required id in a fixed order and only then calls the private constructor. A
 * single absent view stops the whole binding with a NullPointerException naming that id. The
 * object holds no other state: every public field is final and set once, pointing into the tree it
 * was built from. The included search section is exposed as its own IncludeSearchLayoutBinding
 * rather than as a raw View.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, because the constructor is private, so every field of a live
 * binding points at a view that was actually found under the root.
 */
public final class DialogMemberDataListLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton allChargeCb;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final TextView cardLevelTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final RadioGroup chargeTypeRg;

  @NonNull
  public final LinearLayout chargeTypeView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView datePickerClearIv;

  @NonNull
  public final RadioGroup detailTypeRg;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final RadioButton feeRb;

  @NonNull
  public final RadioButton giftCardRecordRb;

  @NonNull
  public final View giftLine;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RadioButton levelRecordRb;

  /**
   * The lookup result is cast to TextView, so the view with this id must be a TextView or a
   * subclass of it; any other type fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView memberNoTv;

  @NonNull
  public final LinearLayout memberTitleView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RadioButton pckRecordRb;

  /**
   * Held as a TextView, not a Button, so only TextView and View API is available through this
   * reference.
   */
  @NonNull
  public final TextView printBtn;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final RadioGroup rechangeTypeRg;

  @NonNull
  public final RadioButton rechargeRb;

  @NonNull
  public final RadioButton rechargeRecordRb;

  @NonNull
  public final LinearLayout searchFy;

  /**
   * A nested binding for the included search layout, built by IncludeSearchLayoutBinding.bind on
   * the view found under searchLy; the included layout's own child references live on that object.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final RadioButton shopChargeCb;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RadioButton timeCardRecordRb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final RadioButton xfRecordRb;

  /**
   * Only stores references that bind has already null-checked; it does no lookups or checks of its
   * own, so bind is what guarantees each argument comes from rootView's tree.
   */
  private DialogMemberDataListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton allChargeCb, @NonNull TextView balanceTitleTv,
      @NonNull TextView balanceTv, @NonNull TextView beginTimeTv, @NonNull TextView cardLevelTv,
      @NonNull TextView cardNoTv, @NonNull RadioGroup chargeTypeRg,
      @NonNull LinearLayout chargeTypeView, @NonNull LinearLayout contentView,
      @NonNull ImageView datePickerClearIv, @NonNull RadioGroup detailTypeRg,
      @NonNull TextView endTimeTv, @NonNull RadioButton feeRb,
      @NonNull RadioButton giftCardRecordRb, @NonNull View giftLine,
      @NonNull LinearLayout headerView, @NonNull RadioButton levelRecordRb, @NonNull TextView line,
      @NonNull RecyclerView listView, @NonNull TextView memberNoTv,
      @NonNull LinearLayout memberTitleView, @NonNull NoDataView noDataView,
      @NonNull RadioButton pckRecordRb, @NonNull TextView printBtn, @NonNull Button queryBtn,
      @NonNull RadioGroup rechangeTypeRg, @NonNull RadioButton rechargeRb,
      @NonNull RadioButton rechargeRecordRb, @NonNull LinearLayout searchFy,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull RadioButton shopChargeCb,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RadioButton timeCardRecordRb,
      @NonNull TextView titleTv, @NonNull LinearLayout topLy, @NonNull RadioButton xfRecordRb) {
    this.rootView = rootView;
    this.allChargeCb = allChargeCb;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceTv = balanceTv;
    this.beginTimeTv = beginTimeTv;
    this.cardLevelTv = cardLevelTv;
    this.cardNoTv = cardNoTv;
    this.chargeTypeRg = chargeTypeRg;
    this.chargeTypeView = chargeTypeView;
    this.contentView = contentView;
    this.datePickerClearIv = datePickerClearIv;
    this.detailTypeRg = detailTypeRg;
    this.endTimeTv = endTimeTv;
    this.feeRb = feeRb;
    this.giftCardRecordRb = giftCardRecordRb;
    this.giftLine = giftLine;
    this.headerView = headerView;
    this.levelRecordRb = levelRecordRb;
    this.line = line;
    this.listView = listView;
    this.memberNoTv = memberNoTv;
    this.memberTitleView = memberTitleView;
    this.noDataView = noDataView;
    this.pckRecordRb = pckRecordRb;
    this.printBtn = printBtn;
    this.queryBtn = queryBtn;
    this.rechangeTypeRg = rechangeTypeRg;
    this.rechargeRb = rechargeRb;
    this.rechargeRecordRb = rechargeRecordRb;
    this.searchFy = searchFy;
    this.searchLy = searchLy;
    this.shopChargeCb = shopChargeCb;
    this.smartRefreshLayout = smartRefreshLayout;
    this.timeCardRecordRb = timeCardRecordRb;
    this.titleTv = titleTv;
    this.topLy = topLy;
    this.xfRecordRb = xfRecordRb;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers can use
   * layout-specific API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into
   * LayoutParams and the returned root is attached nowhere; the caller must place getRoot() into a
   * container itself.
   */
  @NonNull
  public static DialogMemberDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is always handed to LayoutInflater with attachToRoot false, so it only supplies
   * LayoutParams for the root. Attaching is done afterwards by addView when attachToParent is
   * true. This keeps the inflater's return value the inflated root rather than parent, which
   * matters because bind casts it to ConstraintLayout. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogMemberDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_member_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Each required id is searched for among rootView's children in the order the fields are
   * declared. id always holds the one currently being looked up, so when a lookup returns null the
   * break leaves the labeled block with that id still set. Example: if the layout lacks feeRb, the
   * twelve lookups before it succeed, id stays R.id.feeRb, and the exception message ends with
   * that id's resource name. The block can only be left by break, because its last statement
   * returns the new binding.
   */
  @NonNull
  public static DialogMemberDataListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block that every null check breaks out of; the code after it runs only when some
    // required view was not found.
    missingId: {
      id = R.id.allChargeCb;
      RadioButton allChargeCb = ViewBindings.findChildViewById(rootView, id);
      if (allChargeCb == null) {
        break missingId;
      }

      id = R.id.balanceTitleTv;
      TextView balanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.beginTimeTv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.cardLevelTv;
      TextView cardLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (cardLevelTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.chargeTypeRg;
      RadioGroup chargeTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (chargeTypeRg == null) {
        break missingId;
      }

      id = R.id.chargeTypeView;
      LinearLayout chargeTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTypeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.datePickerClearIv;
      ImageView datePickerClearIv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerClearIv == null) {
        break missingId;
      }

      id = R.id.detailTypeRg;
      RadioGroup detailTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (detailTypeRg == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.feeRb;
      RadioButton feeRb = ViewBindings.findChildViewById(rootView, id);
      if (feeRb == null) {
        break missingId;
      }

      id = R.id.giftCardRecordRb;
      RadioButton giftCardRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRecordRb == null) {
        break missingId;
      }

      id = R.id.giftLine;
      View giftLine = ViewBindings.findChildViewById(rootView, id);
      if (giftLine == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.levelRecordRb;
      RadioButton levelRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (levelRecordRb == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.memberNoTv;
      TextView memberNoTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNoTv == null) {
        break missingId;
      }

      id = R.id.memberTitleView;
      LinearLayout memberTitleView = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pckRecordRb;
      RadioButton pckRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (pckRecordRb == null) {
        break missingId;
      }

      id = R.id.printBtn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.rechangeTypeRg;
      RadioGroup rechangeTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (rechangeTypeRg == null) {
        break missingId;
      }

      id = R.id.rechargeRb;
      RadioButton rechargeRb = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRb == null) {
        break missingId;
      }

      id = R.id.rechargeRecordRb;
      RadioButton rechargeRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecordRb == null) {
        break missingId;
      }

      id = R.id.searchFy;
      LinearLayout searchFy = ViewBindings.findChildViewById(rootView, id);
      if (searchFy == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // Looked up as a plain View only to confirm it exists; its children are bound on the next
      // line.
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // The include is bound in the middle of the lookup sequence, so whatever
      // IncludeSearchLayoutBinding.bind does with a bad include happens before shopChargeCb and
      // the later ids are checked.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.shopChargeCb;
      RadioButton shopChargeCb = ViewBindings.findChildViewById(rootView, id);
      if (shopChargeCb == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.timeCardRecordRb;
      RadioButton timeCardRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (timeCardRecordRb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.xfRecordRb;
      RadioButton xfRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (xfRecordRb == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A wrong
      // root type therefore shows up as ClassCastException, while a missing child is reported
      // first by the NullPointerException below.
      return new DialogMemberDataListLayoutBinding((ConstraintLayout) rootView, allChargeCb,
          balanceTitleTv, balanceTv, beginTimeTv, cardLevelTv, cardNoTv, chargeTypeRg,
          chargeTypeView, contentView, datePickerClearIv, detailTypeRg, endTimeTv, feeRb,
          giftCardRecordRb, giftLine, headerView, levelRecordRb, line, listView, memberNoTv,
          memberTitleView, noDataView, pckRecordRb, printBtn, queryBtn, rechangeTypeRg, rechargeRb,
          rechargeRecordRb, searchFy, binding_searchLy, shopChargeCb, smartRefreshLayout,
          timeCardRecordRb, titleTv, topLy, xfRecordRb);
    }
    // Resources.getResourceName turns the numeric id into its "package:type/entry" name, so the
    // message identifies the view by name instead of an integer. The local variable shares the
    // label's name, but labels and variables are separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is ever returned: either all references exist or bind throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
