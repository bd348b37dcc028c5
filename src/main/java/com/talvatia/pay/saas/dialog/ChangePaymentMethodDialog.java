/*
 * Lets the user replace the payment method on one payment record of a completed order. initView
 * builds two lists. The first holds the order's pay records, keeping only scan-type, account, tc
 * and balance records. The second holds the custom pay types, minus any that have a POS setting
 * entry. Confirm needs one selection from each adapter, asks for confirmation in a warning dialog,
 * then calls OrderPayManager.updateOrderCompletePayType. On success it shows a toast, dismisses,
 * and hands the returned order to the callback tagged "refresh".
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ChangePaymentMethodAdapter;
import com.talvatia.pay.saas.adapter.ChangePaymentRecordAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dialog for changing payment method of completed orders
 */
public class ChangePaymentMethodDialog extends BaseDialogFragment implements View.OnClickListener {
	private TextView titleTv;
	private RecyclerView paymentRecordRv;
	private RecyclerView newPaymentMethodRv;
	private Button cancelBtn;
	private Button confirmBtn;

	/**
	 * Set only by the one-argument constructor; initView reads it for the title and the pay
	 * records.
	 */
	private OrderModel orderModel;
	private ChangePaymentRecordAdapter recordAdapter;
	private ChangePaymentMethodAdapter methodAdapter;

	/**
	 * Optional: when it is null, a successful change only shows a toast and closes the dialog.
	 */
	private Callback callback;

	/** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
	public ChangePaymentMethodDialog() {
	}

	public ChangePaymentMethodDialog(OrderModel orderModel) {
		this.orderModel = orderModel;
		isCanKeyBoard = false;
	}

	@Override
	protected int contentViewId() {
		return R.layout.dialog_change_payment_method;
	}

	@Override
	protected void initView() {
		titleTv = findViewById(R.id.titleTv);
		paymentRecordRv = findViewById(R.id.paymentRecordRv);
		newPaymentMethodRv = findViewById(R.id.newPaymentMethodRv);
		cancelBtn = findViewById(R.id.cancelBtn);
		confirmBtn = findViewById(R.id.confirmBtn);

		// The title wraps the order number with a full-width closing parenthesis, which matches
		// the opening one in the translated prefix.
		titleTv.setText(I18nUtils.getString(R.string.geng_huan_zhi_fu_fang_shi_qding_dan_hao_b) + orderModel.getOrderNo() + "）");

		// Filtering works on a copy, so removing records here leaves the order model's own pay
		// record list unchanged.
		List<OrderPayModel> payRecords = new ArrayList<>();
		if (orderModel.getPayRecordList() != null) {
			payRecords.addAll(orderModel.getPayRecordList());

			// 仅保留扫码、挂账、团餐、余额支付的记录
			Iterator<OrderPayModel> paymentRecordIterator = payRecords.iterator();
			while (paymentRecordIterator.hasNext()) {
				OrderPayModel payModel = paymentRecordIterator.next();
				// Scan payments are recognised by membership of their pay type in
				// SCAN_RESULT_PAY_LIST; the other three kinds come from flags on the record
				// itself.
				boolean scanPayMod = DataConstants.SSPayType.SCAN_RESULT_PAY_LIST.contains(payModel.getPayType());
				if (scanPayMod || payModel.isAccount() || payModel.isTc() || payModel.isBalance()) {
					continue;
				}
				// 未知的支付类型暂不处理
				paymentRecordIterator.remove();
			}
		}

		recordAdapter = new ChangePaymentRecordAdapter(getContext(), payRecords);
		paymentRecordRv.setLayoutManager(new LinearLayoutManager(getContext()));
		paymentRecordRv.setAdapter(recordAdapter);

		// Removal goes through the iterator so that entries can be dropped while walking the list
		// without a ConcurrentModificationException.
		List<PayTypeModel> payModels = DataManager.getInstance().getCustomPayTypeList(true, false);
		Iterator<PayTypeModel> payModelIterator = payModels.iterator();
		while (payModelIterator.hasNext()) {
			// A pay type whose pay id has a non-null POS setting is not offered as a replacement
			// method.
			if (SqliteProductManager.getInstance().getPosSetting(payModelIterator.next().getPayId()) != null) {
				payModelIterator.remove();
			}
		}

		methodAdapter = new ChangePaymentMethodAdapter(getContext(), payModels);

		// The replacement methods are laid out in a three-column grid.
		newPaymentMethodRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
		newPaymentMethodRv.setAdapter(methodAdapter);

		cancelBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.cancelBtn) {
			this.dismiss();
		} else if (view.getId() == R.id.confirmBtn) {
			confirmChange();
		}
	}

	/**
	 * The record is checked before the method, so with nothing selected only the "choose a record"
	 * prompt appears.
	 */
	private void confirmChange() {
		final OrderPayModel selectedRecord = recordAdapter.getSelectedRecord();
		final PayTypeModel selectedMethod = methodAdapter.getSelectedPaymentMethod();

		if (selectedRecord == null) {
			AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_geng_huan_de_zhi_fu_ji_lu));
			return;
		}

		if (selectedMethod == null) {
			AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_xin_de_zhi_fu_fang_shi));
			return;
		}

		// The update runs only if the user confirms in the warning dialog, whose message names the
		// chosen new method.
		DialogUtils.showWarnDialog(getMainActivity(), I18nUtils.getString(R.string.que_ren_xiu_gai_zhi_fu_fang_shi_wei) + selectedMethod.getPayName() + "？", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The confirmation dialog is closed before the update starts.
				dialogInterface.dismiss();
				doUpdatePaymentMethod(selectedRecord, selectedMethod);
			}
		});
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	private void doUpdatePaymentMethod(OrderPayModel oldPayModel, PayTypeModel newPayModel) {
		XLog.i("ChangePaymentMethodDialog change payment: orderNo=" + orderModel.getOrderNo() + ", oldPay=" + oldPayModel.getPayName() + ", newPay=" + newPayModel.getPayName());

		// On failure the dialog stays open with the server message, so the user can pick again.
		OrderPayManager.updateOrderCompletePayType(orderModel, oldPayModel, newPayModel, new OnDataListener<OrderModel>() {
			@Override
			public void callBack(HttpStatus<OrderModel> param) {
				if (param.success) {
					// 切换成功后
					AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_cheng_gong));
					// The dialog is dismissed before the callback receives the updated order from
					// param.obj.
					ChangePaymentMethodDialog.this.dismiss();
					if (callback != null) {
						callback.onCallback(true, "refresh", param.obj);
					}
				} else {
					AppInfoUtils.toast(param.msg);
				}
			}
		});
	}
}
