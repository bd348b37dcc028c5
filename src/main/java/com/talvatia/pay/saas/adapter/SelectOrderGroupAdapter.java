/*
 * Lists groups of cart products in an AdapterView, one row per TypeGroupProductListModel, showing
 * the group's type name, a numbered list of its product names and a check box. setDataList swaps
 * in the list and asks for a redraw. getView reuses rows through a GroupHolder kept in the row's
 * tag, then calls update() to fill the row from the current model. A group shows as checked, with
 * the selected background, only when every cart item in it has checked set; isGroupChecked decides
 * this and is public so callers can use the same rule.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.TypeGroupProductListModel;

import java.util.List;

public class SelectOrderGroupAdapter extends BaseAdapter {


	/**
	 * Null until setDataList is called; getCount treats null as an empty list, so getView is never
	 * asked for a row before data arrives.
	 */
	List<TypeGroupProductListModel> dataList;
	private LayoutInflater inflater;



	public SelectOrderGroupAdapter(Context context) {

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}




	public void setDataList(List<TypeGroupProductListModel> dataList) {
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Always null, so nothing can read a model through the adapter; the model for a position
		// is taken straight from dataList.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View contentView, ViewGroup viewGroup) {
		// dataList is non-null here, because getCount returns 0 while it is null and no row is
		// then requested.
		TypeGroupProductListModel model = dataList.get(index);
		GroupHolder holder;
		// A new row inflates the layout and the holder attaches itself as the tag; a recycled row
		// gets its holder back from that tag, so the layout is not inflated or searched again.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.item_select_order_group_layout, null);
			holder = new GroupHolder(contentView);
		} else {
			holder = (GroupHolder) contentView.getTag();
		}
		// The holder outlives one position, so index and model are reassigned on every bind before
		// update() reads them.
		holder.index = index;
		holder.model = model;
		holder.update();
		return contentView;
	}

	private class GroupHolder {

		View itemView;
		CheckBox checkBox;
		TextView groupNameTv;
		TextView productListTv;
		int index;
		TypeGroupProductListModel model;

		public GroupHolder(View itemView) {
			this.itemView = itemView;
			itemView.setTag(this);
			this.checkBox = (CheckBox)itemView.findViewById(R.id.checkBox);

			this.groupNameTv = (TextView)itemView.findViewById(R.id.groupNameTv);
			this.productListTv = (TextView)itemView.findViewById(R.id.productListTv);
		}

		public void update() {


			// Falls back to an empty name when the group has no type model, which also clears any
			// text left from a recycled row.
			String groupName = "";
			if (model.getTypeModel() != null) {
				groupName = model.getTypeModel().getTypeNameMainLanguage();
			}
			groupNameTv.setText(groupName);

			String productListName = buildProductNames(model);
			productListTv.setText(productListName);

			boolean isAllCheck = isGroupChecked(model);

			checkBox.setChecked(isAllCheck);

			// The background follows the same all-checked rule as the check box, so the two always
			// agree.
			itemView.setBackgroundResource(isAllCheck?R.drawable.style_view_selected: R.drawable.round_all_whilte_gray_line_bg);

		}




		/**
		 * Numbers items from 1 and puts each on its own line, e.g. items A and B give "1.A\n2.B";
		 * the newline goes before every entry but the first, so there is no trailing newline.
		 */
		private String buildProductNames(TypeGroupProductListModel model) {


			if (model.cartList == null || model.cartList.isEmpty()) {
				return "";
			}


			StringBuilder builder = new StringBuilder();
			int i = 1;
			for (CartProductModel cartItem : model.cartList) {

				if (builder.length() > 0) {

					builder.append("\n");
				}

				builder.append(i).append(".");
				builder.append(getProductShowName(cartItem));

				i++;
			}
			return builder.toString();
		}

		/**
		 * Prefers the product model's name, falls back to the order product model, and returns an
		 * empty string when the item has neither.
		 */
		private String getProductShowName(CartProductModel item) {


			if (item.getProductModel() != null) {
				return item.getProductModel().getGoodsNameMainLanguage();
			}
			else if (item.getOrderProductModel() != null) {
				return item.getOrderProductModel().getGoodsNameMainLanguage();
			}

			return "";
		}
	}




	/**
	 * A null or empty group counts as unchecked; otherwise one unchecked item is enough, e.g.
	 * three items with the second unchecked return false at the second.
	 */
	public boolean isGroupChecked(TypeGroupProductListModel checkModel) {

		if (checkModel == null || checkModel.cartList == null || checkModel.cartList.isEmpty()) {
			return false;
		}

		for (CartProductModel model : checkModel.cartList) {

			if (!model.checked) {
				return false;
			}
		}

		return true;
	}
}
