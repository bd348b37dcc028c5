/*
 * Shows customer records as list rows, each with an avatar loaded through Glide, card, balance,
 * point and contact details, and a check mark on one selected row. setList replaces the data and
 * setSelectIndex moves the mark, both triggering a full redraw. getView reuses row views through a
 * holder stored in the view tag, and update() fills every widget from the bound model and index.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CustomerModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * 会员列表显示
 */

public class CustomerAdapter extends BaseAdapter {
	private List<CustomerModel> mList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Position of the marked row; it starts at 0, so the first row is marked before any selection,
	 * and setList does not adjust it.
	 */
	private int selectIndex = 0;

	public CustomerAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<CustomerModel> list) {
		mList = list;
		notifyDataSetChanged();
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
	public CustomerModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A row is inflated only when no recycled view is passed; otherwise the holder comes back from
	 * the tag set in its constructor, and model and index are assigned before update() reads them.
	 */
	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		CustomerModel model = mList.get(position);
		MyHolderView view = null;
		if (convert == null) {
			convert = inflater.inflate(R.layout.item_customer_layout, null);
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
		ImageView logoIv, itemCheckIv;
		public TextView nameTv, birdayTv, cardNoTv, levelTv, balanceTv,
				integerTv, conpouCountTv, phoneTv, dateTv, addressTv;
		CustomerModel model;
		int index = 0;

		public MyHolderView(View view) {
			super(view);
			view.setTag(this);

			logoIv = (ImageView) view.findViewById(R.id.logoIv);
			nameTv = (TextView) view.findViewById(R.id.nameTv);
			levelTv = (TextView) view.findViewById(R.id.levelTv);
			birdayTv = (TextView) view.findViewById(R.id.birdayTv);
			cardNoTv = (TextView) view.findViewById(R.id.cardNoTv);
			balanceTv = (TextView) view.findViewById(R.id.balanceTv);
			integerTv = (TextView) view.findViewById(R.id.integerTv);
			conpouCountTv = (TextView) view.findViewById(R.id.couponCountTv);
			phoneTv = (TextView) view.findViewById(R.id.phoneTv);
			dateTv = (TextView) view.findViewById(R.id.registDateTv);
			addressTv = (TextView) view.findViewById(R.id.addressTv);
			itemCheckIv = (ImageView) view.findViewById(R.id.itemCheckIv);
		}

		public void update() {

			// The placeholder shows while the image loads, and dontAnimate turns off Glide's
			// transition so a recycled row switches image at once.
			GlideHelp.requestManager()
					.load(model.getImgUrl())
					.placeholder(R.mipmap.product_simple_small)
					.dontAnimate()
					.into(logoIv);

			nameTv.setText(model.getShowName());
			// The birthday line is a formatted string resource filled with birth date and sex.
			birdayTv.setText(mContext.getString(R.string.card_birday,
					model.getUserBirth(), model.getSex()));
			levelTv.setText(model.getLevelName());
			cardNoTv.setText(model.getPreCardNo());
			balanceTv
					.setText(StringHelp.formatSymbolMoneyFen(model.getBalance()));
			// Concatenating an empty string makes the setText(CharSequence) overload apply to the
			// point total.
			integerTv.setText(model.getTotalPoint() + "");
			dateTv.setText(model.getRegistTime());
			conpouCountTv.setText(mContext.getString(R.string.card_coupon_count,
					String.valueOf( model.getCouponSum()) ));

			phoneTv.setText(model.getPhone());
			addressTv.setText(model.getAddress());

			// INVISIBLE rather than GONE keeps the mark's space in rows that are not selected.
			itemCheckIv.setVisibility(selectIndex == index ? View.VISIBLE
					: View.INVISIBLE);
		}

	}
}
