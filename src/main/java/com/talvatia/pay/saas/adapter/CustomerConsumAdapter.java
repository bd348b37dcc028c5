/*
 * Lists a customer's consumption records as striped rows showing shop, card group, amounts, pay
 * state, consume type, time and refund. getView reuses row views through a holder kept in the view
 * tag, and update() redraws each widget from the bound UserConsumeModel. A detail link on each
 * row, visible only for normal consume orders, passes that row's model to the OnItemClickListener
 * after a fast double-click check.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.List;

/**
 * 会员消费
 */

public class CustomerConsumAdapter extends BaseAdapter {
	private List<UserConsumeModel> mList;
	private Context mContext;
	private LayoutInflater inflater;
	private int selectIndex = 0;
	private OnItemClickListener listener;

	/**
	 * Receives the model of the row whose detail link was tapped.
	 */
	public interface OnItemClickListener {
		void clickConsumeDetail(UserConsumeModel model);
	}

	public CustomerConsumAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<UserConsumeModel> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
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
	public UserConsumeModel getItem(int position) {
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
		UserConsumeModel model = mList.get(position);
		MyHolderView view = null;
		if (convert == null) {
			convert = inflater.inflate(R.layout.item_customer_consum_detial,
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

	/**
	 * Widgets for one row plus the model and index bound last; the tap handler reads model at tap
	 * time, so it reports the record currently shown.
	 */
	private class MyHolderView extends RecyclerView.ViewHolder {
		public TextView shopNameTv, cardTypeTv, prePayAmtTv, disPayAmtTv,
				realPayAmtTv, payStatusTv, consumTypeTv, consumTmTv,
				refundAmtTv, lookOrderDetailTv;
		UserConsumeModel model;
		int index = 0;

		public MyHolderView(View view) {
			super(view);
			view.setTag(this);
			shopNameTv = (TextView) view.findViewById(R.id.shopNameTv);
			cardTypeTv = (TextView) view.findViewById(R.id.cardTypeTv);
			prePayAmtTv = (TextView) view.findViewById(R.id.prePayAmtTv);
			disPayAmtTv = (TextView) view.findViewById(R.id.disPayAmtTv);
			realPayAmtTv = (TextView) view.findViewById(R.id.realPayAmtTv);
			payStatusTv = (TextView) view.findViewById(R.id.payStatusTv);
			consumTypeTv = (TextView) view.findViewById(R.id.consumTypeTv);
			consumTmTv = (TextView) view.findViewById(R.id.consumTmTv);
			consumTmTv = (TextView) view.findViewById(R.id.consumTmTv);
			refundAmtTv = (TextView) view.findViewById(R.id.refundAmtTv);
			lookOrderDetailTv = (TextView) view
					.findViewById(R.id.lookOrderDetailTv);

			lookOrderDetailTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Returns early when ClickUtils.isFastDoubleClick reports true, so that tap is
					// not passed on.
					if (ClickUtils.isFastDoubleClick())
						return;
					if (listener != null) {
						listener.clickConsumeDetail(model);
					}
				}
			});
		}

		public void update() {

			// Even indexes get white and odd ones gray_5, e.g. rows 0, 1, 2 come out white, gray,
			// white; both branches set a color, so a recycled view never keeps the wrong stripe.
			if (index % 2 == 0) {
				itemView.setBackgroundColor(Color.WHITE);
			} else {
				itemView.setBackgroundColor(ContextCompat.getColor(mContext,
						R.color.gray_5));
			}
			consumTypeTv.setText(model.getconsumTypeTxt());
			realPayAmtTv.setText(model.getOrderAmtTxt());
			disPayAmtTv.setText(model.getDecutAmtTxt());
			shopNameTv.setText(model.getShopName());
			payStatusTv.setText(model.getPayStateTxt());
			cardTypeTv.setText(model.getGroupName());
			refundAmtTv.setText(model.getRefundAmt());
			consumTmTv.setText(model.getPayTimeStr());
			prePayAmtTv.setText(model.geOldBillAmtTxt());

			// INVISIBLE keeps the link's space for other orders; the tap handler itself does not
			// check the order type.
			if (model.isNormalConsumeOrder()) {
				lookOrderDetailTv.setVisibility(View.VISIBLE);
			} else {
				lookOrderDetailTv.setVisibility(View.INVISIBLE);
			}
		}

	}
}
