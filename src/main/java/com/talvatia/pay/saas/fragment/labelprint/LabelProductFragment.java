/*
 * Lets the user pick products, choose which label fields to print and how many copies, and queue
 * them; on a PRINT_LABEL event it prints every queued entry as either price labels or goods
 * labels. initView sets the mode from which label tasks the device says can run and loads the
 * field order from a print template. loadData turns that order into LabelModel rows, and
 * confirming the count dialog fills the checked rows from the product. That step also adds the
 * product to the shop cart, queues a JSON snapshot of the rows with the count, and saves the names
 * of unchecked fields. After printing, the queue and the cart are cleared together;
 * CLEAR_PRINT_LABEL clears only the queue.
 */
package com.talvatia.pay.saas.fragment.labelprint;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.PrintPriceAndGoodsLabelDialog;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.bean.LabelPrintBean;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LabelProductFragment extends BaseProductTypeFragment implements AppConst.LabelPrintProperty {

	/**
	 * Preference keys for the comma-joined names of unchecked fields, one key per label mode;
	 * cacheData writes them and loadData reads them.
	 */
	public static String SH_UNSELECT_LABEL = "sh_un_select";
	public static String SH_UNSELECT_PRICE_LABEL = "sh_un_select_price";

	public static String SH_PRODUCT_SPEC = "sh_product_spec";
	public static String SH_DATE_VAILD = "sh_date_vaild";
	public static String SH_REMARK = "sh_remark";

	/**
	 * Rows for the product being opened, rebuilt on each click and passed to the count dialog; the
	 * print methods and cacheData read their check states after confirm.
	 */
	private List<LabelModel> labelModelList = new ArrayList<>();
	/**
	 * Entries waiting to print, one per goods line; each holds a JSON copy of the rows, so later
	 * changes to labelModelList do not reach queued entries.
	 */
	private List<LabelPrintBean> labelPrintBeanList = new ArrayList<>();

	/**
	 * Field order from the active template; loadData walks it to build rows.
	 */
	private List<PrintField> editSortList = new ArrayList<>();

	/**
	 * True selects price label mode; it picks the preference key, the count dialog mode and the
	 * print method in every later step.
	 */
	boolean isCanDoPriceLabel = false;

	@Override
	protected void initView() {
		super.initView();

		// Price mode starts on whenever the TSPL label task can run; if only the goods label task
		// can run, it stays off.
		isCanDoPriceLabel = SSDeviceManager.getInstance().getTsplLabelTask().isCanTask();

		boolean isCanDoLabel = SSDeviceManager.getInstance().getLabelTask().isCanTask();
		// When both tasks can run the user chooses: the first listener keeps price mode, and the
		// second switches to goods mode and reloads the goods template, because the lines below
		// have already loaded the price one.
		if (isCanDoPriceLabel && isCanDoLabel) {
			DialogUtils.showWarnDialog(getActivity(), I18nUtils.getString(R.string.tips), -1, -1,
					I18nUtils.getString(R.string.qing_xuan_ze_yao_da_yin_de_biao_qian_lei_xing), I18nUtils.getString(R.string.biao_qian), I18nUtils.getString(R.string.jia_qian),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isCanDoPriceLabel = true;
							topMenuView.setBackTitle(I18nUtils.getString(R.string.jia_qian_da_yin));
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							isCanDoPriceLabel = false;
							topMenuView.setBackTitle(I18nUtils.getString(R.string.label_print_activity_title));
							BaseTemplate goodsTemplate = PrintTemplateManager.getTemplast().getTemplate("01");
							if (goodsTemplate != null) {
								editSortList = goodsTemplate.getEditSortList();
							}
						}
					});
		}

		// The title follows the mode in effect now; the dialog listeners reset it if the mode
		// changes.
		topMenuView.setBackTitle(I18nUtils.getString(isCanDoPriceLabel ? R.string.jia_qian_da_yin : R.string.label_print_activity_title));

		// Template "014" supplies the field order in price label mode and "01" in goods label
		// mode, using the flag value at this point; the goods label button reloads it.
		BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate(isCanDoPriceLabel ? "014" : "01");
		if (template != null) {
			editSortList = template.getEditSortList();
		}
	}

	/**
	 * Rows are rebuilt from scratch, so nothing from the previous product survives; only fields
	 * marked show become rows, in template order, and the saved unchecked names come from the
	 * current mode's key.
	 */
	private void loadData(ProductModel model) {
		labelModelList.clear();

		String unSelectList = isCanDoPriceLabel ? SharedPreferencesUtil.get(SH_UNSELECT_PRICE_LABEL, "") : SharedPreferencesUtil.get(SH_UNSELECT_LABEL, "");
		XLog.i("  标签打印 缓存内容： " + unSelectList);
		for (PrintField field : editSortList) {
			if (field.show) {
				handleLabelData(field, unSelectList);
			}
		}
	}

	/**
	 * Each field gets a fixed numeric id that printPriceLabel and printLabel branch on, and a
	 * translated name that is also the key for the saved check state. A fieldId outside these
	 * cases still adds a row with default values.
	 */
	private void handleLabelData(PrintField field, String unSelectList) {
		LabelModel labelModel = new LabelModel();
		switch (field.fieldId) {
			case goodsName:
				labelModel.setId(2);
				labelModel.setLabelName(I18nUtils.getString(R.string.pin_ming));
				break;
			case goodsUnitPrice:
				labelModel.setId(3);
				labelModel.setLabelName(I18nUtils.getString(R.string.price));
				break;
			case price:
				labelModel.setId(17);
				labelModel.setLabelName(I18nUtils.getString(R.string.hua_xian_jia));
				break;
			case goodsBarCode:
				labelModel.setId(5);
				labelModel.setLabelName(I18nUtils.getString(R.string.tiao_xing_ma));
				break;
			case goodsBarNum:
				labelModel.setId(4);
				labelModel.setLabelName(I18nUtils.getString(R.string.tiao_ma_1));
				break;
			case unit:
				labelModel.setId(6);
				labelModel.setLabelName(I18nUtils.getString(R.string.dan_wei));
				break;
			case shopName:
				labelModel.setId(1);
				labelModel.setLabelName(I18nUtils.getString(R.string.label_print_activity_shop_name));
				// The shop name comes from the logged-in user when the row is built, so the print
				// methods do not set it.
				labelModel.setVal(LoginCtrl.getInstance().getUserModel().getShopName());
				break;
			case goodsDesc:
				labelModel.setId(16);
				labelModel.setLabelName(I18nUtils.getString(R.string.shang_pin_miao_shu));
				break;
			case printTime:
				labelModel.setId(7);
				labelModel.setLabelName(I18nUtils.getString(R.string.label_print_activity_print_date));
				break;
			case produceTime:
				labelModel.setId(14);
				labelModel.setLabelName(I18nUtils.getString(R.string.sheng_chan_ri_qi));
				// The production date starts as today and is a DATE row, so the dialog can show it
				// as a date.
				labelModel.setVal(StringHelp.currentShortDateYear());
				labelModel.setType(LabelModel.LabelType.DATE);
				break;
			case expirationDate:
				labelModel.setId(8);
				labelModel.setLabelName(I18nUtils.getString(R.string.bao_zhi_qi));
				// INPUT rows take typed values; shelf life and spec keep a typed value and fall
				// back to product data only when empty.
				labelModel.setType(LabelModel.LabelType.INPUT);
				break;
			case produceAddress:
				labelModel.setId(13);
				labelModel.setLabelName(I18nUtils.getString(R.string.chan_di));
				break;
			case goodsSpec:
				labelModel.setId(11);
				labelModel.setLabelName(I18nUtils.getString(R.string.addproduct_spec_params));
				labelModel.setType(LabelModel.LabelType.INPUT);
				break;
			case goodsRemark:
				labelModel.setId(9);
				labelModel.setLabelName(I18nUtils.getString(R.string.remake));
				labelModel.setType(LabelModel.LabelType.INPUT);
				break;
			case goodsLevel:
				labelModel.setId(12);
				labelModel.setLabelName(I18nUtils.getString(R.string.label_print_activity_product_level));
				labelModel.setType(LabelModel.LabelType.INPUT);
				break;
			case goodsMemberUnitPrice:
				labelModel.setId(15);
				labelModel.setLabelName(I18nUtils.getString(R.string.hui_yuan_jia));
				break;
			case mchntLogo:
				labelModel.setId(18);
				labelModel.setLabelName(I18nUtils.getString(R.string.shang_hu_logo));
				break;
			case expirationTime:
				labelModel.setId(19);
				labelModel.setLabelName(I18nUtils.getString(R.string.wine_due_time));
				// This row's value is set to its own translated name.
				labelModel.setVal(I18nUtils.getString(R.string.wine_due_time));
				break;
		}

		// A row starts unchecked when its name appears anywhere in the saved string; this is a
		// substring test, not a list match.
		labelModel.setCheck(!unSelectList.contains(labelModel.getLabelName()));
		labelModelList.add(labelModel);
	}

	@Override
	protected void onSelectProduct(final ProductModel model, boolean isFreeAdd) {
		// Picking from the list takes the same path as clicking a product.
		onClickModel(model);
	}

	@Override
	protected void onClickModel(ProductModel model) {
		// Rows are reloaded before any dialog opens, so the count dialog always sees rows for this
		// product.
		loadData(model);

		if (model.isHasSpecRelate()) {

			// 重新查库赋值
			final ProductModel clickModel = SqliteProductManager.getInstance().findProduct(model.getId());

			// show规格选择
			ProductSpecDialog dialog = new ProductSpecDialog(requireActivity());
			dialog.show();
			dialog.setModel(clickModel);
			dialog.setOnClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					showCount(clickModel);
				}
			});
		} else {
			showCount(model);
		}

	}

	private void showCount(final ProductModel model) {
		DialogUtils.showPrintPriceAndGoodsLabelDialog(labelModelList, getActivity(), isCanDoPriceLabel, new PrintPriceAndGoodsLabelDialog.OnConfirmClickListener() {

			@Override
			public void onClick(int count) {
				// The mode is read at confirm time; cacheData runs afterwards, so it saves the
				// check states the user just confirmed.
				if (isCanDoPriceLabel) {
					printPriceLabel(model, count);
				} else {
					printLabel(model, count);
				}
				cacheData();
			}
		});
	}

	private void showEditCount(List<LabelModel> labelModelList) {
		DialogUtils.showPrintPriceAndGoodsLabelDialog(labelModelList, getActivity(), isCanDoPriceLabel, new PrintPriceAndGoodsLabelDialog.OnConfirmClickListener() {

			@Override
			public void onClick(int count) {
			}
		});
	}

	private void printPriceLabel(final ProductModel model, int count) {
		// Any count already queued for the same goods line is taken off the queue and added here.
		// For example, 2 queued and 3 confirmed gives a cart count of 5 and one queue entry of 5.
		count += takeQueuedCount(model);
		ShopCartManager.getInstance().addProduct(model, count);
		for (int i = 0; i < labelModelList.size(); i++) {
			LabelModel labelModel = labelModelList.get(i);
			if (labelModel != null && labelModel.isCheck()) {
				if (2 == labelModel.getId()) {//商品名称
					labelModel.setVal(model.getProductSpecName());
				} else if (3 == labelModel.getId()) {//商品单价
					labelModel.setVal(StringHelp.formatSimpleFen(model.getGoodsSpecsPrice()));
				} else if (17 == labelModel.getId()) {// 花线价
					labelModel.setVal(StringHelp.formatSimpleFen(model.getPrice()));
				} else if (4 == labelModel.getId()) { //条码
					labelModel.setVal(model.getBarCode());
				} else if (5 == labelModel.getId()) { //条形码
					labelModel.setVal(model.getBarCode());
				} else if (13 == labelModel.getId() || 12 == labelModel.getId()) {
				} else if (6 == labelModel.getId()) { //单位
					labelModel.setVal(model.getStockZhUnit());
				} else if (15 == labelModel.getId()) {// 会员价
					// Member price prints only when it is positive and below the spec price. For
					// example, a spec price of 1000 and a member price of 800 prints 800, while a
					// member price of 0 or 1200 prints an empty value.
					if (model.getMemberPrice() > 0 && model.getGoodsSpecsPrice() > model.getMemberPrice()) {
						labelModel.setVal(StringHelp.formatSimpleFen(model.getMemberPrice()));
					} else {
						labelModel.setVal("");
					}
				} else if (11 == labelModel.getId()) {// 规格参数
					// Fill from the product only when the user left the value empty.
					if (TextUtils.isEmpty(labelModel.getVal())) {
						labelModel.setVal(model.getFormulaSpec());
					}
				} else if (8 == labelModel.getId()) {// 保质期
					if (TextUtils.isEmpty(labelModel.getVal())) {
						if (model.getShelfLife() > 0) {
							labelModel.setVal("" + model.getShelfLife());
						}
					}
				}
			}
		}

		// Unchecked rows are serialized too; their check flag travels with them.
		labelPrintBeanList.add(new LabelPrintBean(model, count, new Gson().toJson(labelModelList)));
	}

	private void printLabel(final ProductModel model, int count) {
		count += takeQueuedCount(model);
		ShopCartManager.getInstance().addProduct(model, count);
		for (int i = 0; i < labelModelList.size(); i++) {
			LabelModel labelModel = labelModelList.get(i);
			if (labelModel != null && labelModel.isCheck()) {
				if (2 == labelModel.getId()) {//商品名称
					labelModel.setVal(model.getProductSpecName());
				} else if (3 == labelModel.getId()) {//商品单价
					// Goods labels format the unit price and member price with the currency
					// symbol, and the member price has no condition here.
					labelModel.setVal(StringHelp.formatPrintSymbolMoneyFen(model.getGoodsSpecsPrice()));
				} else if (15 == labelModel.getId()) {// 会员价
					labelModel.setVal(StringHelp.formatPrintSymbolMoneyFen(model.getMemberPrice()));
				} else if (17 == labelModel.getId()) {// 花线价
					labelModel.setVal(StringHelp.formatSimpleFen(model.getPrice()));
				} else if (4 == labelModel.getId()) { //条码
					labelModel.setVal(model.getBarCode());
				} else if (6 == labelModel.getId()) { //单位
					labelModel.setVal(model.getStockZhUnit());
				} else if (5 == labelModel.getId()) { //条形码
					labelModel.setVal(model.getBarCode());
				} else if (7 == labelModel.getId()) { //打印日期
					// The print date is the time the entry is queued, not the time it prints.
					labelModel.setVal(DateFormatCacher.getSDFChina().format(new Date()));
				} else if (9 == labelModel.getId()) {// 备注
				} else if (11 == labelModel.getId()) {// 规格参数
					if (TextUtils.isEmpty(labelModel.getVal())) {
						labelModel.setVal(model.getFormulaSpec());
					}
				} else if (8 == labelModel.getId()) {// 保质期
					if (TextUtils.isEmpty(labelModel.getVal())) {
						if (model.getShelfLife() > 0) {
							labelModel.setVal("" + model.getShelfLife());
						}
					}
				}
			}
		}

		labelPrintBeanList.add(new LabelPrintBean(model, count, new Gson().toJson(labelModelList)));
	}

	/**
	 * The count queued before for the goods' line in the list (the cart keeps one line for the same goods id and
	 * uuid, replaced with the new count), taken off the queue: the line shows what prints.
	 */
	private int takeQueuedCount(ProductModel model) {
		// The line key is the uuid, or the cart goods id as text when the uuid is empty. A queued
		// entry matches only if its goods id is equal as well, and every match is removed and
		// summed.
		String uuid = TextUtils.isEmpty(model.getUuid()) ? String.valueOf(model.cartGoodsId()) : model.getUuid();
		int count = 0;
		Iterator<LabelPrintBean> iterator = labelPrintBeanList.iterator();
		while (iterator.hasNext()) {
			LabelPrintBean bean = iterator.next();
			String beanUuid = TextUtils.isEmpty(bean.getModel().getUuid()) ? String.valueOf(bean.getModel().cartGoodsId()) : bean.getModel().getUuid();
			if (bean.getModel().getGoodsId() == model.getGoodsId() && TextUtils.equals(beanUuid, uuid)) {
				count += bean.getCount();
				iterator.remove();
			}
		}
		return count;
	}

	@Override
	public void onEventMainThread(BaseMessage message) {
		super.onEventMainThread(message);

		// PRINT_LABEL prints the whole queue; CLEAR_PRINT_LABEL, which the cart panel posts when
		// its cart is empty, drops the queue.
		if (message.what == MessageType.PRINT_LABEL) {
			printAllLabel();
		} else if (message.what == MessageType.EDIT_PRINT_LABEL) {

		} else if (message.what == MessageType.CLEAR_PRINT_LABEL) {
			labelPrintBeanList.clear();
		}
	}

	private void printAllLabel() {
		// An empty queue only shows a toast, so no progress dialog is left open.
		if (labelPrintBeanList.isEmpty()) {
			AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_da_yin_de_nei_rong_e));
			return;
		}
		ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.label_print_activity_printing));

		final Gson gson = new Gson();
		TypeToken<List<LabelModel>> labelTypeToken = new TypeToken<List<LabelModel>>() {
		};
		for (LabelPrintBean bean : labelPrintBeanList) {
			// Each entry's JSON is parsed back into rows; the mode at print time, not at queue
			// time, picks the print method for every entry.
			List<LabelModel> labelList = gson.fromJson(bean.getLabelModelList(), labelTypeToken.getType());
			if (isCanDoPriceLabel) {
				PrintManager.getInstance().printPriceLabel(labelList, bean.getModel(), bean.getCount());
			} else {
				PrintManager.getInstance().printGoodsLabel(labelList, bean.getModel(), bean.getCount());
			}
		}
		// The dialog closes after 200 ms per entry, for example 600 ms for 3 entries; the delay is
		// computed before the queue is cleared, and then both the queue and the cart are emptied.
		getView().postDelayed(new Runnable() {

			@Override
			public void run() {
				ActivityManager.getInstance().dismissDialog();
				labelPrintBeanList.clear();
				ShopCartManager.getInstance().clearProducts();
			}
		}, labelPrintBeanList.size() * 200);
	}

	private void cacheData() {
		// A set removes duplicate names, and HashSet order is not stable between calls.
		Set<String> selectSet = new HashSet<>();
		for (int i = 0; i < labelModelList.size(); i++) {
			LabelModel labelModel = labelModelList.get(i);
			if (!labelModel.isCheck()) {
				selectSet.add("" + labelModel.getLabelName());
			}
		}

		// Arrays.toString gives "[X, Y]", and removing the brackets stores "X, Y"; with nothing
		// unchecked, an empty string is stored and every row starts checked next time.
		String unSelectList = ("" + Arrays.toString(selectSet.toArray())).replace("[", "");
		unSelectList = unSelectList.replace("]", "");

		if (isCanDoPriceLabel) {
			SharedPreferencesUtil.put(SH_UNSELECT_PRICE_LABEL, unSelectList);
		} else {
			SharedPreferencesUtil.put(SH_UNSELECT_LABEL, unSelectList);
		}
	}

	@Override
	public void onPause() {
		// Saves only once rows exist, so leaving before opening any product keeps the previous
		// saved value.
		if (!labelModelList.isEmpty()) {
			cacheData();
		}
		super.onPause();
	}

	@Override
	public int getScenesType() {
		// Returns 8, the same value PrintCartProductFragment returns from getCartType.
		return 8;
	}
}
