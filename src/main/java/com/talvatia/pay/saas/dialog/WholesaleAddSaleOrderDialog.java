/*
 * Shows a full-screen form for creating or editing a wholesale sales order, and saves it to the
 * server, optionally auditing it as well. The constructor prepares a working order model, and
 * onCreate then builds the views and fills them from that model. The user picks a salesman and a
 * customer, and can fill the goods either from a purchase order or from a product picker. In both
 * cases addOrUpdateProduct fetches customer-specific prices, applies the customer's discount and
 * writes unit prices and line amounts into each row. The detail list and the set of checked rows
 * are shared by reference with the adapter. Saving validates the quantities, totals the line
 * amounts, stores the returned order number and then either closes the form or goes on to audit
 * and settlement.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.WholesaleSaleOrderAddProductAdapter;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.WholesaleCustomerModel;
import com.talvatia.pay.saas.model.WholesaleOrderFilterModel;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.model.WholesaleOrderProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WholesaleAddSaleOrderDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Adapter over orderModel's detail list and selectProductList; both lists are mutated here and
     * the adapter is then notified.
     */
    private WholesaleSaleOrderAddProductAdapter productAdapter;

    private TextView titleTv;
    private TextView orderNoTv;

    private TextView createTimeTv;
    private TextView creatorTv;

    private TitleTextView salesmanFilter;
    private TitleTextView customerFilter;


    private TextView orderDateTv;
    private EditText remarkEdit;

    private RecyclerView goodsRecycler;

    /**
     * Holds the selected customer, the selected salesman with its index, and the salesman options;
     * pricing and saving read the customer from here rather than from orderModel.
     */
    private final WholesaleOrderFilterModel mFilterModel = new WholesaleOrderFilterModel();
    /**
     * Rows the user has ticked for deletion. The same list object is passed to the adapter, so it
     * must be cleared in place and never reassigned.
     */
    private List<WholesaleOrderProductModel> selectProductList = new ArrayList<>();
    private CheckBox allSelectCheckBox;

    /**
     * Created once, on the first call to initCustomerFilter; the customer filter click assumes it
     * already exists.
     */
    private WholesaleSelectCustomerDialog selectCustomerDialog;
    /**
     * Working copy of the order. It is either a fresh model or a JSON round-trip clone of the
     * caller's model, so edits here never reach the caller's object.
     */
    private WholesaleOrderModel orderModel;

    public WholesaleAddSaleOrderDialog(Context context, WholesaleOrderModel orderModel) {
        super(context, R.style.fullDialog);
        isFullWindow = true;
        hasInputEdit = true;
        this.orderModel = orderModel;
        // Runs in the constructor, before onCreate, so orderModel and its non-null detail list are
        // ready when initView builds the adapter.
        prepareOrderModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wholesale_add_sale_order);
        // Sizes the window to 95% of the stored screen width and height, for example 1920×1080
        // gives 1824×1026.
        getWindow().setLayout((int) (AppInfoUtils.widthPs * 0.95), (int) (AppInfoUtils.heightPs * 0.95));
        // With ADJUST_NOTHING the layout is not resized or panned when the keyboard opens for the
        // remark field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setCancelable(true);
        initView();
    }

    /**
     * For a new order this sets initial state "00", the current time as the order date and the
     * logged-in cashier as the applicant. For an existing order it starts an asynchronous customer
     * lookup that fills mFilterModel's selected customer. Either way the detail list ends up
     * non-null.
     */
    private void prepareOrderModel() {
        if (null == orderModel) {
            orderModel = new WholesaleOrderModel();
            //默认状态00
            this.orderModel.setOrderState("00");
            this.orderModel.setOrderDate(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
            this.orderModel.setApplyUserId(LoginCtrl.getInstance().getUserModel().getCashierId());
        } else {
            //需要把orderModel clone 以方便后续操作,确保准备逻辑不会影响最初始的列表数据
            this.orderModel = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(orderModel), WholesaleOrderModel.class);
            // No listener is passed, so on success the only effect is
            // mFilterModel.setSelectCustomer; on failure the server message is toasted.
            getCustomerInfo(orderModel.getCustId(), null);
        }
        if (null == this.orderModel.getDetailList()) {
            this.orderModel.setDetailList(new ArrayList<>());
        }
    }


    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        orderNoTv = findViewById(R.id.orderNoTv);

        createTimeTv = findViewById(R.id.createTimeTv);
        creatorTv = findViewById(R.id.creatorTv);

        salesmanFilter = findViewById(R.id.salesmanFilter);
        customerFilter = findViewById(R.id.customerFilter);

        orderDateTv = findViewById(R.id.orderDateTv);
        remarkEdit = findViewById(R.id.remarkEdit);
        goodsRecycler = findViewById(R.id.goodsRecycler);
        // The select-all box is looked up inside the header layout, because the id checkBox is
        // searched for only within goodsTitleLayout.
        allSelectCheckBox = findViewById(R.id.goodsTitleLayout).findViewById(R.id.checkBox);

        //审核权限
        if (AppPermissionHelps.actionCheckPermission("501205")) {
            // The audit button is made visible only when permission "501205" passes; otherwise it
            // keeps the visibility set in the layout.
            findViewById(R.id.auditButton).setVisibility(View.VISIBLE);
        }
        // The adapter must exist before initListener, whose select-all handler reads
        // productAdapter, and before initData.
        initAdapter();
        initListener();
        initData();
    }

    private void initAdapter() {
        // Both lists are passed by reference, so later add, remove and clear calls on them are
        // what the adapter displays once notified.
        productAdapter = new WholesaleSaleOrderAddProductAdapter(orderModel.getDetailList(), selectProductList);

        productAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<WholesaleOrderProductModel>() {
            @Override
            public void onItemClick(int position, View view, WholesaleOrderProductModel data) {
                // Clicking a row toggles its membership in the selection, and contains and remove
                // use the model's equals. Only the clicked row is redrawn, then the header box is
                // re-derived.
                if (selectProductList.contains(data)) {
                    selectProductList.remove(data);
                } else {
                    selectProductList.add(data);
                }
                productAdapter.notifyItemChanged(position);
                updateAllSelectState();
            }
        });

        goodsRecycler.setAdapter(productAdapter);
    }

    private void initListener() {
        salesmanFilter.setOnClickListener(this);
        customerFilter.setOnClickListener(this);
        findViewById(R.id.chooseOrderButton).setOnClickListener(this);
        findViewById(R.id.chooseGoodsButton).setOnClickListener(this);
        findViewById(R.id.deleteButton).setOnClickListener(this);
        findViewById(R.id.saveButton).setOnClickListener(this);
        findViewById(R.id.auditButton).setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);
        allSelectCheckBox.setOnClickListener(v -> {
            // The selection is rebuilt from scratch: cleared, then filled with every adapter row
            // if the box is now checked. All rows are redrawn so their tick marks follow.
            selectProductList.clear();
            if (allSelectCheckBox.isChecked()) {
                selectProductList.addAll(productAdapter.getData());
            }
            productAdapter.notifyItemRangeChanged(0, productAdapter.getData().size());
        });
    }

    private void updateAllSelectState() {
        // Checked only when there is at least one row and the selection count equals the row
        // count. An empty list therefore leaves the box unchecked even after the last rows are
        // deleted.
        boolean isAllSelect = !productAdapter.getData().isEmpty() && selectProductList.size() == productAdapter.getData().size();
        allSelectCheckBox.setChecked(isAllSelect);
    }

    @Override
    public void onClick(View view) {
        // Ignores a click that ClickUtils treats as too soon after the previous one, so a double
        // tap cannot open two pickers or send two save requests.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.salesmanFilter:
                showCashierSelect();
                break;
            case R.id.customerFilter:
                selectCustomerDialog.show();
                break;
            case R.id.chooseGoodsButton:
                selectProduct();
                break;
            case R.id.chooseOrderButton:
                selectOrder();
                break;
            case R.id.deleteButton:
                deleteProduct();
                break;
            case R.id.saveButton:
                saveOrder();
                break;
            case R.id.auditButton:
                // Auditing from this button saves with isAudit true after a confirmation, and
                // skips the save-or-audit choice that saveOrder offers.
                if (orderModel.getDetailList().isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
                } else {
                    //确定审核?
                    DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.shi_fou_shen_he), (dialog, which) -> {
                        dialog.dismiss();
                        realSaveOrder(true);
                    });
                }
                break;
        }
    }

    /**
     * 初始化展示数据
     */
    private void initData() {
        if (!TextUtils.isEmpty(orderModel.getOrderNo())) {
            titleTv.setText(I18nUtils.getString(R.string.xiu_gai_pi_fa_xiao_shou_dan));
        }
        orderNoTv.setText(I18nUtils.getString(R.string.dan_ju_hao_b) + (TextUtils.isEmpty(orderModel.getOrderNo()) ? I18nUtils.getString(R.string.zi_dong_sheng_cheng) : orderModel.getOrderNo()));
        createTimeTv.setText(I18nUtils.getString(R.string.zhi_dan_shi_jian_b) + orderModel.getOrderDate());
        creatorTv.setText(I18nUtils.getString(R.string.zhi_dan_ren_b) + orderModel.getApplyUserId());
        // Takes the first ten characters of the stored order date for the date line, while the
        // creation-time line shows the full string.
        orderDateTv.setText(I18nUtils.getString(R.string.dan_ju_ri_qi_b) + orderModel.getOrderDate().substring(0, 10));
        remarkEdit.setText(orderModel.getRemark());
        initCashierFilter();
        initCustomerFilter();
        // 根据商品ID设置商品信息
        if (null != orderModel.getDetailList()) {
            for (WholesaleOrderProductModel productModel : orderModel.getDetailList()) {
                // Attaches the locally stored product to each existing row by goods id;
                // getGuidePrice later reads prices from this attached product.
                productModel.setProductModel(SqliteProductManager.getInstance().findProduct(productModel.getGoodsId()));
            }
        }
    }

    /**
     * 获取客户信息
     */
    private void getCustomerInfo(long custId, final OnDataListener<List<WholesaleCustomerModel>> dataListener) {
        // Requests the customer list filtered by this id and takes the first entry as the selected
        // customer. The optional listener is called with the same status whether the call
        // succeeded or failed.
        DataManager.getInstance().wholesaleCustomerList(null, custId, new OnDataListener<List<WholesaleCustomerModel>>() {
            @Override
            public void callBack(HttpStatus<List<WholesaleCustomerModel>> status) {
                if (status.success) {
                    mFilterModel.setSelectCustomer(status.obj.get(0));
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                if (null != dataListener) {
                    dataListener.callBack(status);
                }
            }
        });
    }

    private void initCashierFilter() {
        //设置数据
        mFilterModel.getCashierFilterData().addAll(DataManager.getInstance().getWholesaleCashierInfoList());
        salesmanFilter.setHint(I18nUtils.getString(R.string.qing_xuan_ze));
        if (!TextUtils.isEmpty(orderModel.getSalesmanId())) {
            // The index of the order's salesman among the options is stored even when it is -1;
            // the name is shown only for a valid index.
            int selectIndex = mFilterModel.indexOfCashierFilterData(orderModel.getSalesmanId());
            mFilterModel.setSelectCashierIndex(selectIndex);
            if (selectIndex > -1) {
                salesmanFilter.setText( DataManager.getInstance().getWholesaleCashierInfoList().get(selectIndex).getCashierName());
            }
        }
    }

    private void showCashierSelect() {
        // Opens a list picker preselected at the stored index. Confirming records the index and
        // cashier in mFilterModel, copies the cashier id to orderModel and shows the name.
        new SelectListDialog<>(I18nUtils.getString(R.string.xuan_ze_ye_wu_yuan), mFilterModel.getSelectCashierIndex(), mFilterModel.getCashierFilterData(), new SelectListDialog.OnSelectListListener<CashierInfoModel>() {
            @Override
            public void onSelectConfirm(int i, CashierInfoModel data) {
                mFilterModel.setSelectCashierIndex(i);
                mFilterModel.setSelectCashier(data);
                orderModel.setSalesmanId(data.getCashierId());
                salesmanFilter.setText(data.getCashierName());
            }

            @Override
            public String getItemText(CashierInfoModel data) {
                return data.getCashierName();
            }
        }).show();
    }

    private void initCustomerFilter() {
        customerFilter.setHint(I18nUtils.getString(R.string.qing_xuan_ze));
        customerFilter.setText(orderModel.getCustName());
        // The customer picker and its listener are built only once, even though selectOrder calls
        // this method again after loading a purchase order.
        if (null == selectCustomerDialog) {
            selectCustomerDialog = new WholesaleSelectCustomerDialog(getContext(), false);
            selectCustomerDialog.setOnCustomerSelectListener(customerModel -> {
                // Reacts only when no customer was chosen yet or the chosen id differs, so
                // reselecting the same customer changes nothing.
                if (null == mFilterModel.getSelectCustomer() || mFilterModel.getSelectCustomer().getCustId() != customerModel.getCustId()) {
                    customerFilter.setText(customerModel.getCustName());
                    orderModel.setCustId(customerModel.getCustId());
                    orderModel.setCustName(customerModel.getCustName());
                    // 切换客户时提示并重新计算商品价格
                    if (null != mFilterModel.getSelectCustomer()) {
                        DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.jian_ce_dao_you_qie_huan_ke_hu_cao_zuo_dli_ji_tong_bu_geng_xin_jia_ge_xin_xi_j), (dialog, which) -> {
                            dialog.dismiss();
                            for (WholesaleOrderProductModel model : orderModel.getDetailList()) {
                                // Guide prices are recomputed from each row's attached product
                                // using the customer stored in mFilterModel. The null dialog then
                                // makes addOrUpdateProduct update the rows in place rather than
                                // append them.
                                model.setGuidePrice(getGuidePrice(model.getProductModel()));
                            }
                            addOrUpdateProduct(orderModel.getDetailList(), null);
                        });
                    }
                    // Storing the new customer here lets the prompt's confirm callback, which runs
                    // when the user answers, price rows for that customer.
                    mFilterModel.setSelectCustomer(customerModel);
                }
            });
        }
    }


    /**
     * 选择采购单
     */
    private void selectOrder() {
        // After a purchase order is picked, the customer is loaded first; only on success are the
        // customer fields, source order number and goods replaced.
        DialogUtils.showWholesaleSelectPurchaseOrderDialog(ActivityManager.getInstance().getCurrentActivity(), (dialog, purchaseOrder, productModelList) -> {
            // 设置客户信息
            getCustomerInfo(purchaseOrder.getCustId(), new OnDataListener<List<WholesaleCustomerModel>>() {
                @Override
                public void callBack(HttpStatus<List<WholesaleCustomerModel>> status) {
                    if (!status.success) return;
                    orderModel.setCustId(purchaseOrder.getCustId());
                    orderModel.setCustMobile(purchaseOrder.getCustMobile());
                    orderModel.setCustName(purchaseOrder.getCustName());
                    orderModel.setCustAddress(purchaseOrder.getCustAddress());
                    // 将采购单单号带入新增批发销售单
                    orderModel.setSourceOrderNo(purchaseOrder.getOrderNo());
                    initCustomerFilter();
                    // The current rows and selection are dropped and the adapter refreshed before
                    // the purchase-order goods are priced and appended.
                    orderModel.getDetailList().clear();
                    selectProductList.clear();
                    productAdapter.notifyDataSetChanged();
                    updateAllSelectState();
                    // 保存采购单商品信息
                    for (WholesaleOrderProductModel productModel : (List<WholesaleOrderProductModel>) productModelList) {
                        // Rows are reduced to the quantities still outstanding on the purchase
                        // order. For example, cfmCount 10 with completeCount 4 gives cfmCount and
                        // sourceCount 6, and cfmGiftCount 3 with completeGiftCount 1 gives 2 for
                        // both gift fields. sourceGiftCount is set before cfmGiftCount is reduced;
                        // in the reverse order the completed gifts would be subtracted twice.
                        productModel.setProductModel(SqliteProductManager.getInstance().findProduct(productModel.getGoodsId()));
                        //采购单信息
                        productModel.setSourceGiftCount(productModel.getCfmGiftCount().subtract(productModel.getCompleteGiftCount()));
                        productModel.setCfmCount(productModel.getCfmCount().subtract(productModel.getCompleteCount()));
                        productModel.setSourceCount(productModel.getCfmCount());
                        productModel.setCfmGiftCount(productModel.getCfmGiftCount().subtract(productModel.getCompleteGiftCount()));
                    }
                    //获取客户折扣、计算价格
                    addOrUpdateProduct(productModelList, dialog);
                }
            });
        });
    }

    private void selectProduct() {
        //先检查客户信息
        if (null == mFilterModel.getSelectCustomer()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
            return;
        }
        //增加商品
        DialogUtils.showWholesaleSelectProductDialog(ActivityManager.getInstance().getCurrentActivity(), (dialog, productModelList) -> {
            if (productModelList == null || productModelList.isEmpty()) {
                dialog.dismiss();
                return;
            }

            // 获取新增商品集合
            List<ProductModel> newProductList = getNewProductList(productModelList);
            if (newProductList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.xuan_zhong_shang_pin_yi_cun_zai));
                dialog.dismiss();
                return;
            }
            List<WholesaleOrderProductModel> newProductModelList = new ArrayList<>();
            //批发商品信息
            for (ProductModel productModel : newProductList) {
                // Each new product becomes an order row with its guide price for the current
                // customer, then all rows are priced together in a single request.
                WholesaleOrderProductModel newProductModel = CopyBeanUtils.copyWholesaleOrderProductModelByProduct(productModel);
                //设置商品指导价格
                newProductModel.setGuidePrice(getGuidePrice(productModel));
                newProductModelList.add(newProductModel);
            }
            //获取客户折扣、计算价格
            addOrUpdateProduct(newProductModelList, dialog);
        });
    }


    /**
     * 获取客户价格
     */
    private void addOrUpdateProduct(List<WholesaleOrderProductModel> newProductModel, BaseDialog dialog) {
        // Prices a batch of rows with one request keyed by the order's customer id and the rows'
        // goods ids. A non-null dialog means the rows are new: the dialog is closed and the rows
        // are appended. A null dialog means the rows are already in the list and are only
        // refreshed.
        List<Long> productIdList = new ArrayList<>();
        // 获取商品id集合
        for (WholesaleOrderProductModel model : newProductModel) {
            productIdList.add(model.getGoodsId());
        }
        DataManager.getInstance().wholesaleCustomerPriceMap(orderModel.getCustId(), productIdList, status -> {
            if (null != dialog) {
                // The picker is closed as soon as the response arrives, before the success check,
                // so a failed request closes it without adding rows.
                dialog.dismiss();
            }
            if (!status.success) return;
            // 商品id至为key,商品价格值为value
            Map<String, Double> priceMap = (Map<String, Double>) status.obj;
            for (WholesaleOrderProductModel productModel : newProductModel) {
                // 默认指导价
                BigDecimal referencePrice = productModel.getGuidePrice();
                // A customer-specific price keyed by the goods id as a string replaces the guide
                // price; otherwise the guide price already on the row is used.
                if (priceMap.containsKey(productModel.getGoodsId() + "")) {
                    // 在客户价格字典中，取对应价格为指导价
                    referencePrice = BigDecimal.valueOf(priceMap.get(productModel.getGoodsId() + ""));
                    productModel.setGuidePrice(referencePrice);
                }
                // 商品对应客户折扣
                productModel.setDiscountRate(mFilterModel.getSelectCustomer().getDiscount());
                // 计算实际批发单价
                BigDecimal realWholesalePrice = referencePrice.multiply(productModel.getDiscountRate()).divide(BigDecimal.valueOf(10000L), 6, RoundingMode.FLOOR);
                //单位类型02: 单价*单位换算比例
                if ("02".equals(productModel.getUnitType())) {
                    // For unit type "02", both the unit price and the guide price are scaled by
                    // the conversion ratio, so 10.625 with scale 6 gives 63.75.
                    productModel.setRealWholesalePrice(realWholesalePrice.multiply(productModel.getUnitConvertScale()));
                    // 设置指导价
                    productModel.setGuidePrice(referencePrice.multiply(productModel.getUnitConvertScale()));
                } else {
                    productModel.setRealWholesalePrice(realWholesalePrice);
                }
                // 总金额=商品单价*数量
                productModel.setGoodsAmt(productModel.getRealWholesalePrice().multiply(productModel.getCfmCount()));
                if (null != dialog) {
                    orderModel.getDetailList().add(productModel);
                }
            }

            if (null != dialog) {
                // New rows were appended at the end, so the insertion starts at the new size minus
                // the batch size. For example, with 3 existing rows and 2 added, rows from index 3
                // onward, two of them, are inserted.
                productAdapter.notifyItemRangeInserted(orderModel.getDetailList().size() - newProductModel.size(), newProductModel.size());
            } else {
                productAdapter.notifyItemRangeChanged(0, orderModel.getDetailList().size());
            }
        });
    }

    /**
     * 获取客户不同档位的指导价
     */
    private BigDecimal getGuidePrice(ProductModel productModel) {
        // Without a product or a selected customer the guide price is 0.
        if (null == productModel || null == mFilterModel.getSelectCustomer()) {
            return BigDecimal.valueOf(0L);
        }
        // 客户的价格标志
        String priceFlag = mFilterModel.getSelectCustomer().getPriceType();
        String result = null;
        Map<String, String> priceMap = new HashMap<>();
        // 价格档位
        if (!TextUtils.isEmpty(priceFlag)) {
            // Builds a map from the customer's price type to a price string: "00" to "02" come
            // from the first three wholesale prices, "05" from cost or purchase price depending on
            // shop type, and "06" to "11" from the first six member prices. For example, type "01"
            // with wholesale prices 5, 6 and 7 yields 6.
            List<String> wholesalePriceList = ArrayUtils.stringEmptyToList(productModel.getWholesalePrices());
            List<String> memberPriceList = ArrayUtils.stringEmptyToList(productModel.getMemberPrices());
            // 批发价格0~2
            if (!wholesalePriceList.isEmpty()) {
                priceMap.put("00", wholesalePriceList.get(0));
                priceMap.put("01", wholesalePriceList.get(1));
                priceMap.put("02", wholesalePriceList.get(2));
            }
            // 档位05按店铺类型取价格
            if ("03".equals(LoginCtrl.getInstance().getUserModel().getShopType())) {
                // 成本价
                priceMap.put("05", productModel.getCostPrice() + "");
            } else {
                // 采购价
                priceMap.put("05", productModel.getPurchasePrice() + "");
            }
            // 会员价格
            if (!memberPriceList.isEmpty()) {
                priceMap.put("06", memberPriceList.get(0));
                priceMap.put("07", memberPriceList.get(1));
                priceMap.put("08", memberPriceList.get(2));
                priceMap.put("09", memberPriceList.get(3));
                priceMap.put("10", memberPriceList.get(4));
                priceMap.put("11", memberPriceList.get(5));
            }
            result = priceMap.get(priceFlag);
        }
        // With no price type, no entry for it, or an empty entry, the product's discount price is
        // used instead.
        if (TextUtils.isEmpty(result)) {
            result = productModel.getDiscountPrice() + "";
        }
        try {
            // The chosen string is parsed as a double; any parse failure is logged and the method
            // returns 0.
            return BigDecimal.valueOf(Double.parseDouble(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BigDecimal.valueOf(0);
    }

    // 获取新增的商品集合
    private List<ProductModel> getNewProductList(List<ProductModel> basicProductList) {
        List<ProductModel> result = new ArrayList<>();
        for (ProductModel productModel : basicProductList) {
            boolean noHas = true;
            for (WholesaleOrderProductModel exProductModel : orderModel.getDetailList()) {
                if (exProductModel.getGoodsId() == productModel.getGoodsId()) {
                    noHas = false;
                    break;
                }
            }
            if (noHas) {
                result.add(productModel);
            }
        }
        return result;
    }

    private void deleteProduct() {
        // Removes every checked row from the order, then clears the selection and redraws the
        // whole list and the header box.
        if (selectProductList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
            return;
        }
        for (WholesaleOrderProductModel productModel : selectProductList) {
            orderModel.getDetailList().remove(productModel);
        }
        selectProductList.clear();
        productAdapter.notifyDataSetChanged();
        updateAllSelectState();
    }

    private void saveOrder() {
        // At least one row is required. Otherwise a two-button prompt is shown: one callback saves
        // only, the other saves and then audits.
        if (orderModel.getDetailList().isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
        } else {
            //询问保存还是保存并且审核
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    null,
                    I18nUtils.getString(R.string.shi_fou_shen_he),
                    (dialog, which) -> {
                        dialog.dismiss();
                        realSaveOrder(false);
                    },
                    (dialog, which) -> {
                        dialog.dismiss();
                        realSaveOrder(true);
                    });
        }
    }

    private void realSaveOrder(boolean isAudit) {
        for (WholesaleOrderProductModel model : orderModel.getDetailList()) {
            // Each row needs a positive quantity or a positive gift quantity. The first row with
            // neither stops the save and names that product in a toast.
            if (model.getCfmCount().doubleValue() <= 0 && model.getCfmGiftCount().doubleValue() <= 0) {
                AppInfoUtils.toast("【" + model.getGoodsName() + I18nUtils.getString(R.string.nchu_huo_shu_liang_he_zeng_song_shu_liang_bu_neng_dou_wei_ling));
                return;
            }
        }
        //赋值订单数据
        orderModel.setRemark(remarkEdit.getText().toString());
        // Customer and salesman fields are refreshed from mFilterModel so the saved order matches
        // the current selections.
        if (null != mFilterModel.getSelectCustomer()) {
            orderModel.setCustId(mFilterModel.getSelectCustomer().getCustId());
            orderModel.setCustName(mFilterModel.getSelectCustomer().getCustName());
            orderModel.setCustMobile(mFilterModel.getSelectCustomer().getMobile());
        }
        if (null != mFilterModel.getSelectCashier()) {
            orderModel.setSalesmanId(mFilterModel.getSelectCashier().getCashierId());
        }

        // Order total is the sum of the line amounts, for example rows of 42.5 and 10 give 52.5.
        BigDecimal orderAmt = BigDecimal.valueOf(0L);
        for (WholesaleOrderProductModel productModel : orderModel.getDetailList()) {
            //订单金额 = 商品金额总和
            orderAmt = orderAmt.add(productModel.getGoodsAmt());
        }
        orderModel.setOrderAmt(orderAmt);
        DataManager.getInstance().addOrUpdateWholesaleSaleOrder(orderModel, status -> {
            if (!status.success) {
                AppInfoUtils.toast(status.msg);
            } else {
                try {
                    // The order number returned under data is stored on the model, so a following
                    // audit request refers to the saved order. If it cannot be read, the message
                    // is toasted and neither audit nor close happens.
                    JSONObject dataJsonObject = status.rspJSONObject.getJSONObject("data");
                    orderModel.setOrderNo(dataJsonObject.getString("orderNo"));
                } catch (JSONException e) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                if (isAudit) {
                    auditWholesaleSaleOrder();
                } else {
                    // After a plain save, an update message is posted and the form closes.
                    EventBusHelp.post(new BaseMessage(MessageType.WHOLES_SALE_ORDER_UPDATE));
                    dismiss();
                }
            }
        });
    }

    private void auditWholesaleSaleOrder() {
        // Audits the saved order. On success the form closes, an update message carrying the order
        // is posted and the settlement dialog opens for it; on failure the form stays open with
        // the server message.
        DataManager.getInstance().auditWholesaleSaleOrder(orderModel, status -> {
            if (!status.success) {
                AppInfoUtils.toast(status.msg);
            } else {
                dismiss();
                BaseMessage baseMessage = new BaseMessage(MessageType.WHOLES_SALE_ORDER_UPDATE);
                baseMessage.obj = orderModel;
                EventBusHelp.post(baseMessage);
                DialogUtils.showWholesaleOrderSettleDialog(ActivityManager.getInstance().getCurrentActivity(), orderModel);
            }
        });
    }
}
