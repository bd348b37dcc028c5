/*
 * Binds the views of the fragment_shift_change layout to typed, non-null fields so fragment code
 * can reach them without repeated lookups. The inflate overloads inflate that layout, optionally
 * add the result to a parent, and hand the root to bind. bind looks up every child view by
 * resource id, stops at the first one that is absent, and otherwise passes all of them to the
 * private constructor. Because the constructor is reachable only through bind, an instance has
 * every field set, and getRoot returns the ConstraintLayout that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ShiftTimeSelectView;

public final class FragmentShiftChangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, and it is never looked
   * up by id because bind receives it directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final Button cashInventoryBtn;

  /**
   * Typed RadioButton despite the Cb suffix (shopCb likewise), so its checked state follows
   * RadioButton rules: a tap can check it but not uncheck it.
   */
  @NonNull
  public final RadioButton cashierCb;

  @NonNull
  public final TextView dayLimitTv;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is bound like any
   * other view, so the layout must still give it this id and this class.
   */
  @NonNull
  public final Flow flow5;

  @NonNull
  public final Flow flow9;

  @NonNull
  public final TextView historyBcTv;

  @NonNull
  public final TextView historyReadingTv;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final LinearLayout noPermissionLl;

  @NonNull
  public final Button openCashBoxBtn;

  @NonNull
  public final Button prePrintBtn;

  @NonNull
  public final CheckBox printCb;

  /**
   * Typed Button despite the Cb suffix, so no checked state is available through this field. The
   * view under this id must be a Button or a subclass.
   */
  @NonNull
  public final Button printCloudCb;

  @NonNull
  public final RadioButton rbBusinessOverview;

  @NonNull
  public final RadioButton rbCollectionOverview;

  @NonNull
  public final RadioButton rbCommodityOrder;

  @NonNull
  public final RadioButton rbCommoditySales;

  @NonNull
  public final RadioButton rbPeriodStatistics;

  @NonNull
  public final RadioButton rbProxyReceipt;

  @NonNull
  public final RadioButton rbTableSales;

  @NonNull
  public final RadioButton rbUnitStatistics;

  @NonNull
  public final ImageView shiftAlertIv;

  @NonNull
  public final RadioGroup shiftMainRadioGroup;

  /**
   * App-specific view type. bind assigns whatever view carries this id to this type, so the layout
   * must declare that class, or a subclass, there.
   */
  @NonNull
  public final ShiftTimeSelectView shiftTimeSelectView;

  @NonNull
  public final RadioButton shopCb;

  @NonNull
  public final RadioGroup shopTypeRg;

  @NonNull
  public final CheckBox showPackageDisCb;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final ConstraintLayout timeBaseLayout;

  @NonNull
  public final CheckBox timeCb;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final TextView tvShiftNotice;

  /**
   * The binding only holds this ViewPager2 reference; any adapter has to be set by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Button xReadingBtn;

  @NonNull
  public final Button zReadingBtn;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after checking it for null. The parameter order must match the call at the end of bind.
   */
  private FragmentShiftChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnLayout, @NonNull Button cashInventoryBtn,
      @NonNull RadioButton cashierCb, @NonNull TextView dayLimitTv, @NonNull TextView endTimeTv,
      @NonNull Flow flow5, @NonNull Flow flow9, @NonNull TextView historyBcTv,
      @NonNull TextView historyReadingTv, @NonNull Button logoutBtn,
      @NonNull LinearLayout noPermissionLl, @NonNull Button openCashBoxBtn,
      @NonNull Button prePrintBtn, @NonNull CheckBox printCb, @NonNull Button printCloudCb,
      @NonNull RadioButton rbBusinessOverview, @NonNull RadioButton rbCollectionOverview,
      @NonNull RadioButton rbCommodityOrder, @NonNull RadioButton rbCommoditySales,
      @NonNull RadioButton rbPeriodStatistics, @NonNull RadioButton rbProxyReceipt,
      @NonNull RadioButton rbTableSales, @NonNull RadioButton rbUnitStatistics,
      @NonNull ImageView shiftAlertIv, @NonNull RadioGroup shiftMainRadioGroup,
      @NonNull ShiftTimeSelectView shiftTimeSelectView, @NonNull RadioButton shopCb,
      @NonNull RadioGroup shopTypeRg, @NonNull CheckBox showPackageDisCb,
      @NonNull TextView startTimeTv, @NonNull ConstraintLayout timeBaseLayout,
      @NonNull CheckBox timeCb, @NonNull LinearLayout timeLayout,
      @NonNull FrameLayout titleLayout, @NonNull Flow topFlow, @NonNull TextView tvShiftNotice,
      @NonNull ViewPager2 viewPager, @NonNull Button xReadingBtn, @NonNull Button zReadingBtn) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cashInventoryBtn = cashInventoryBtn;
    this.cashierCb = cashierCb;
    this.dayLimitTv = dayLimitTv;
    this.endTimeTv = endTimeTv;
    this.flow5 = flow5;
    this.flow9 = flow9;
    this.historyBcTv = historyBcTv;
    this.historyReadingTv = historyReadingTv;
    this.logoutBtn = logoutBtn;
    this.noPermissionLl = noPermissionLl;
    this.openCashBoxBtn = openCashBoxBtn;
    this.prePrintBtn = prePrintBtn;
    this.printCb = printCb;
    this.printCloudCb = printCloudCb;
    this.rbBusinessOverview = rbBusinessOverview;
    this.rbCollectionOverview = rbCollectionOverview;
    this.rbCommodityOrder = rbCommodityOrder;
    this.rbCommoditySales = rbCommoditySales;
    this.rbPeriodStatistics = rbPeriodStatistics;
    this.rbProxyReceipt = rbProxyReceipt;
    this.rbTableSales = rbTableSales;
    this.rbUnitStatistics = rbUnitStatistics;
    this.shiftAlertIv = shiftAlertIv;
    this.shiftMainRadioGroup = shiftMainRadioGroup;
    this.shiftTimeSelectView = shiftTimeSelectView;
    this.shopCb = shopCb;
    this.shopTypeRg = shopTypeRg;
    this.showPackageDisCb = showPackageDisCb;
    this.startTimeTv = startTimeTv;
    this.timeBaseLayout = timeBaseLayout;
    this.timeCb = timeCb;
    this.timeLayout = timeLayout;
    this.titleLayout = titleLayout;
    this.topFlow = topFlow;
    this.tvShiftNotice = tvShiftNotice;
    this.viewPager = viewPager;
    this.xReadingBtn = xReadingBtn;
    this.zReadingBtn = zReadingBtn;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, so callers can add it to a
   * container or return it as the fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from the
   * layout file are not resolved against any container. Use the three-argument form when a parent
   * is known.
   */
  @NonNull
  public static FragmentShiftChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflation uses parent only to build layout
    // params and the addView below does the attaching. A true value would make inflate return the
    // parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_shift_change, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each child view in a fixed order and either returns a fully populated binding or
   * throws. rootView must be the root of this layout: it is cast to ConstraintLayout at the end,
   * and any other type raises ClassCastException.
   */
  @NonNull
  public static FragmentShiftChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id it seeks before the lookup. For example, if cashierCb and
    // zReadingBtn were both absent, the search stops at cashierCb, which comes first, and
    // zReadingBtn is never checked.
    missingId: {
      id = R.id.bottomBtnLayout;
      // findChildViewById searches rootView's descendants and takes its return type from the
      // variable. A view of another class under this id therefore fails here with
      // ClassCastException rather than returning null.
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cashInventoryBtn;
      Button cashInventoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashInventoryBtn == null) {
        break missingId;
      }

      id = R.id.cashierCb;
      RadioButton cashierCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierCb == null) {
        break missingId;
      }

      id = R.id.dayLimitTv;
      TextView dayLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayLimitTv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.flow5;
      Flow flow5 = ViewBindings.findChildViewById(rootView, id);
      if (flow5 == null) {
        break missingId;
      }

      id = R.id.flow9;
      Flow flow9 = ViewBindings.findChildViewById(rootView, id);
      if (flow9 == null) {
        break missingId;
      }

      id = R.id.historyBcTv;
      TextView historyBcTv = ViewBindings.findChildViewById(rootView, id);
      if (historyBcTv == null) {
        break missingId;
      }

      id = R.id.historyReadingTv;
      TextView historyReadingTv = ViewBindings.findChildViewById(rootView, id);
      if (historyReadingTv == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.noPermissionLl;
      LinearLayout noPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLl == null) {
        break missingId;
      }

      id = R.id.openCashBoxBtn;
      Button openCashBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCashBoxBtn == null) {
        break missingId;
      }

      id = R.id.prePrintBtn;
      Button prePrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (prePrintBtn == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = ViewBindings.findChildViewById(rootView, id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.printCloudCb;
      Button printCloudCb = ViewBindings.findChildViewById(rootView, id);
      if (printCloudCb == null) {
        break missingId;
      }

      // Ids written with underscores appear as camel-case fields; for example,
      // R.id.rb_businessOverview is stored in rbBusinessOverview. Renaming the id in the layout
      // breaks the R.id reference here.
      id = R.id.rb_businessOverview;
      RadioButton rbBusinessOverview = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessOverview == null) {
        break missingId;
      }

      id = R.id.rb_collection_overview;
      RadioButton rbCollectionOverview = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectionOverview == null) {
        break missingId;
      }

      id = R.id.rb_commodityOrder;
      RadioButton rbCommodityOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbCommodityOrder == null) {
        break missingId;
      }

      id = R.id.rb_commoditySales;
      RadioButton rbCommoditySales = ViewBindings.findChildViewById(rootView, id);
      if (rbCommoditySales == null) {
        break missingId;
      }

      id = R.id.rb_periodStatistics;
      RadioButton rbPeriodStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rbPeriodStatistics == null) {
        break missingId;
      }

      id = R.id.rb_proxyReceipt;
      RadioButton rbProxyReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rbProxyReceipt == null) {
        break missingId;
      }

      id = R.id.rb_tableSales;
      RadioButton rbTableSales = ViewBindings.findChildViewById(rootView, id);
      if (rbTableSales == null) {
        break missingId;
      }

      id = R.id.rb_unitStatistics;
      RadioButton rbUnitStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rbUnitStatistics == null) {
        break missingId;
      }

      id = R.id.shiftAlertIv;
      ImageView shiftAlertIv = ViewBindings.findChildViewById(rootView, id);
      if (shiftAlertIv == null) {
        break missingId;
      }

      id = R.id.shift_main_radioGroup;
      RadioGroup shiftMainRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (shiftMainRadioGroup == null) {
        break missingId;
      }

      id = R.id.shiftTimeSelectView;
      ShiftTimeSelectView shiftTimeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeSelectView == null) {
        break missingId;
      }

      id = R.id.shopCb;
      RadioButton shopCb = ViewBindings.findChildViewById(rootView, id);
      if (shopCb == null) {
        break missingId;
      }

      id = R.id.shopTypeRg;
      RadioGroup shopTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (shopTypeRg == null) {
        break missingId;
      }

      id = R.id.showPackageDisCb;
      CheckBox showPackageDisCb = ViewBindings.findChildViewById(rootView, id);
      if (showPackageDisCb == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.timeBaseLayout;
      ConstraintLayout timeBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBaseLayout == null) {
        break missingId;
      }

      id = R.id.timeCb;
      CheckBox timeCb = ViewBindings.findChildViewById(rootView, id);
      if (timeCb == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topFlow;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = R.id.tv_shiftNotice;
      TextView tvShiftNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftNotice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xReadingBtn;
      Button xReadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (xReadingBtn == null) {
        break missingId;
      }

      id = R.id.zReadingBtn;
      Button zReadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (zReadingBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView assumes the
      // layout's root element is a ConstraintLayout.
      return new FragmentShiftChangeBinding((ConstraintLayout) rootView, bottomBtnLayout,
          cashInventoryBtn, cashierCb, dayLimitTv, endTimeTv, flow5, flow9, historyBcTv,
          historyReadingTv, logoutBtn, noPermissionLl, openCashBoxBtn, prePrintBtn, printCb,
          printCloudCb, rbBusinessOverview, rbCollectionOverview, rbCommodityOrder,
          rbCommoditySales, rbPeriodStatistics, rbProxyReceipt, rbTableSales, rbUnitStatistics,
          shiftAlertIv, shiftMainRadioGroup, shiftTimeSelectView, shopCb, shopTypeRg,
          showPackageDisCb, startTimeTv, timeBaseLayout, timeCb, timeLayout, titleLayout, topFlow,
          tvShiftNotice, viewPager, xReadingBtn, zReadingBtn);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message ends in
    // something like id/cashierCb. This call itself throws if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch other exception types will not
    // intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
