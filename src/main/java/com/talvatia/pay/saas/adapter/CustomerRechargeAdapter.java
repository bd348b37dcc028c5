/*
 * Lists a customer's recharge records and lets each row start a refund or an invoice through
 * RechargeRefundListener, which receives the row's position. Callers set the list, optionally with
 * the canRefund and isHistory flags, and the customer with setCustomerModel. update() draws order
 * number, amount, refund state and pay type. Once a customer is set, update() also decides which
 * operation buttons show and shows a placeholder text when neither button is visible.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.model.CustomerModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 会员充值
 */

public class CustomerRechargeAdapter extends BaseAdapter {
	private List<SingleRechargeModel> mList;
	private Context mContext;
	private LayoutInflater inflater;
	private int selectIndex = 0;
	private RechargeRefundListener listener;
	private boolean isHistory = false;
	private boolean canRefund = false;

	private CustomerModel customerModel;

	/**
	 * Both callbacks get the row index, not the model.
	 */
	public interface RechargeRefundListener {
		void refund(int position);

		void makeInvoice(int position);
	}

	public CustomerRechargeAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * This overload leaves isHistory and canRefund as the last three-argument call set them, or
	 * false if there was none.
	 */
	public void setList(List<SingleRechargeModel> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void setList(List<SingleRechargeModel> list, boolean isHistory,
			boolean canRefund) {
		mList = list;
		this.isHistory = isHistory;
		this.canRefund = canRefund;
		notifyDataSetChanged();
	}

	public void setListener(RechargeRefundListener listener) {
		this.listener = listener;
	}

	/**
	 * Without a customer set, update() stops after the detail texts and leaves the buttons and
	 * placeholder as they are.
	 */
	public void setCustomerModel(CustomerModel customerModel) {
		this.customerModel = customerModel;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
		notifyDataSetChanged();
	}

	public int getSelectIndex() {
		return this.selectIndex;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public SingleRechargeModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A row is inflated only when no recycled view is passed; otherwise its holder is read back
	 * from the view tag, and model and index are set before update() reads them.
	 */
	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		SingleRechargeModel model = mList.get(position);
		MyHolderView view = null;
		if (convert == null) {
			convert = inflater.inflate(R.layout.item_customer_recharge_detial,
					null);
			view = new MyHolderView(convert);
		} else {
			view = (MyHolderView) convert.getTag();
		}
		view.model = model;
		view.index = position;
		view.update();
		return convert;
	}

	private class MyHolderView extends RecyclerView.ViewHolder {
		public TextView payStatusTv, orderNoTv, payTypeTv, rechargeTmTv,
				payAmtTv, refundAmtTv;
		public TextView refundBtn, noOperatorTv, makeInvoiceBtn;

		SingleRechargeModel model;
		int index = 0;

		public MyHolderView(View view) {
			super(view);
			view.setTag(this);
			orderNoTv = (TextView) view.findViewById(R.id.orderNoTv);
			payAmtTv = (TextView) view.findViewById(R.id.payAmtTv);
			refundAmtTv = (TextView) view.findViewById(R.id.refundAmtTv);
			 
			payTypeTv = (TextView) view.findViewById(R.id.payTypeTv);
			rechargeTmTv = (TextView) view.findViewById(R.id.rechargeTmTv);
			payStatusTv = (TextView) view.findViewById(R.id.payStatusTv);
            refundBtn     =(TextView)view.findViewById(R.id.refundBtn);
            noOperatorTv  =(TextView)view.findViewById(R.id.noOperatorTv);
            makeInvoiceBtn =(TextView)view.findViewById(R.id.makeInvoiceBtn);
			// Both handlers ignore quick repeat taps through ClickUtils and read index at tap
			// time, so they report the row currently bound.
			refundBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ClickUtils.isFastDoubleClick())
						return;
					if (listener != null) {
						listener.refund(index);
					}
				}
			});

            makeInvoiceBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ClickUtils.isFastDoubleClick())
						return;
					if (listener != null) {
						listener.makeInvoice(index);
					}
				}
			});

		}

		public void update() {

			orderNoTv.setText(model.mchntOrderNo);
			payAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.orderAmt));

			// A successful payment shows "--" in color_c6 as the refund amount; otherwise the
			// amount is shown in color_c14 with a suffix chosen by isOriginRefund.
			if (model.isPaySuccess()) {
				refundAmtTv.setTextColor(mContext.getResources().getColor(
						R.color.color_c6));
				refundAmtTv.setText("--");
			} else {
				refundAmtTv.setTextColor(mContext.getResources().getColor(
						R.color.color_c14));
				refundAmtTv.setText("" + StringHelp
						.formatSymbolMoneyFen(model.refundAmt) +
						I18nUtils.getString(
						 model.isOriginRefund()
													? R.string.yuan_lu_tui						  
													: R.string.tui_xian_jin_1 )
						);
			}
			String payTypeTxt =model.getPayTypeTxt();

			// Empty or null text skips the replacement; otherwise each occurrence of
			// R.string.bei_sao and R.string.zhu_sao in it becomes the R.string.pay text.
			if(!TextUtils.isEmpty(payTypeTxt)){
				payTypeTxt = payTypeTxt.replace(I18nUtils.getString(R.string.bei_sao), I18nUtils.getString(R.string.pay))
						.replace(I18nUtils.getString(R.string.zhu_sao), I18nUtils.getString(R.string.pay));
			}

			payTypeTv.setText(payTypeTxt);
			rechargeTmTv.setText(model.payTime);
			payStatusTv.setText(model.getPayStateTxt());

			if (customerModel == null) {
				return;
			}

			// All four conditions must hold, and the pay-type check uses the raw getPayTypeTxt,
			// not the replaced text, ignoring case. E.g. a successful payment with canRefund true
			// but a balance of 0 gives false, so the button is hidden and disabled.
			boolean canShowRefund = canRefund && model.isPaySuccess()
					&& customerModel.getBalance() > 0
					&& !I18nUtils.getString(R.string.poszhi_fu).equalsIgnoreCase(
							model.getPayTypeTxt());

			// When refund is allowed, visibility is left to AppPermissionHelps.viewCheckPermission
			// with the recharge-refund permission action.
			if (canShowRefund) {
				AppPermissionHelps.viewCheckPermission(refundBtn, PermissionAction.PA_CUSTOMER_RECHARGE_REFUND);
			 
			} else {
				refundBtn.setVisibility(View.GONE);			
			}

			if(model.isCanPrintInvoiceBarcode()){
				makeInvoiceBtn.setVisibility(View.VISIBLE);
			}else{
				makeInvoiceBtn.setVisibility(View.GONE);
			}

            // Enabled state follows canShowRefund separately from visibility.
            refundBtn.setEnabled(canShowRefund);

			// Runs after both buttons' visibility is settled, so the placeholder reflects the
			// permission check too; it shows only when neither button is VISIBLE.
			if (refundBtn.getVisibility() != View.VISIBLE && makeInvoiceBtn.getVisibility() != View.VISIBLE) {
                noOperatorTv.setVisibility(View.VISIBLE);
            } else {
                noOperatorTv.setVisibility(View.GONE);
            }
		}
	}
}
