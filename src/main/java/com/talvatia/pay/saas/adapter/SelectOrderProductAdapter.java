/*
 * Lists cart products for selection, one row per CartProductModel, showing the main name, an
 * optional second-language name, spec text, a quantity, and a selected background when the item is
 * checked. setDataList swaps in the list and asks for a redraw. getView reuses a ProductHolder
 * stored in the row's tag and calls update() to fill it. The count stepper and the selected-count
 * label are hidden once when the holder is built, and nothing here shows them again.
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
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductSpecCountView;

import java.util.List;

public class SelectOrderProductAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;


	/**
	 * Null until setDataList; getCount reports 0 for null, so no row is requested before data is
	 * set.
	 */
	List<CartProductModel> dataList;
	private String cartType;

	public SelectOrderProductAdapter(Context context,String cartType) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.cartType = cartType;
	}


	public void setDataList(List<CartProductModel> dataList) {

		this.dataList = dataList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Always null; models are read from dataList by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// Safe to index because getCount only allows positions inside a non-null list.
		CartProductModel productModel = dataList.get(index);
		ProductHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_select_order_product_layout, null);
			holder = new ProductHolder(convertView);
		} else {
			holder = (ProductHolder) convertView.getTag();
		}
		holder.index = index;
		holder.model = productModel;
		holder.update();
		return convertView;
	}

	/**
	 * Extends RecyclerView.ViewHolder only so the superclass holds itemView, which update() uses
	 * for the background; the holder itself is stored in the row's tag by this BaseAdapter.
	 */
	private class ProductHolder extends RecyclerView.ViewHolder {


		TextView  nameTv;
		TextView  nameLanguageTv;
		TextView  specTv;

		ProductSpecCountView countView;

		TextView countTv;
		TextView selectCountTv;

		int index;
		CartProductModel model;
		public ProductHolder(View itemView) {
			super(itemView);

			itemView.setTag(this);
			this.nameTv = (TextView)itemView.findViewById(R.id.nameTv);
			this.nameLanguageTv = (TextView)itemView.findViewById(R.id.nameLanguageTv);
			this.specTv = (TextView)itemView.findViewById(R.id.specTv);
			this.selectCountTv = (TextView)itemView.findViewById(R.id.selectCountTv);
			this.countTv = (TextView)itemView.findViewById(R.id.countTv);
			this.countView = (ProductSpecCountView)itemView.findViewById(R.id.countView);

			// Hidden once per holder; since holders are reused, these views stay hidden for every
			// later item bound to the row.
			selectCountTv.setVisibility(View.GONE);
			countView.setVisibility(View.GONE);




		}

		public void update() {

			String nameMianLanguage = "";
			String nameSubLanguage = "";
			String specNames = "";
			// Every item is expected to carry either a product model or an order product model;
			// the else branch reads the order product model without a null check.
			if (model.getProductModel() != null) {

				nameMianLanguage = model.getProductModel().getGoodsNameMainLanguage();
				nameSubLanguage = model.getProductModel().getGoodsNameBySubLanguage();

				specNames = model.getProductModel().getSpecNames();
				String subSpecNames = model.getProductModel().getSpecNamesSubLanguage();
				if (!TextUtils.isEmpty(subSpecNames)) {
					// The second-language spec text goes on its own line under the main spec, e.g.
					// "Large" and "Grande" give "Large\nGrande".
					specNames = specNames + "\n";
					specNames = specNames + subSpecNames;
				}
			}
			else {

				// Order-product rows never get a second-language name, because nameSubLanguage
				// keeps its empty value on this path.
				nameMianLanguage = model.getOrderProductModel().getGoodsNameMainLanguage();
				specNames = model.getOrderProductModel().getSpecNamesMainLanguage();

			}


			nameTv.setText(nameMianLanguage);
			// With a second-language name the main name is held to one line so both fit; without
			// it the main name may use two lines.
			if (!TextUtils.isEmpty(nameSubLanguage)) {
				nameLanguageTv.setVisibility(View.VISIBLE);
				nameTv.setMaxLines(1);
				nameLanguageTv.setText(nameSubLanguage);
			}
			else {
				nameTv.setMaxLines(2);
				nameLanguageTv.setVisibility(View.GONE);
			}


			// An empty spec hides the view, so no blank line is left in the row.
			if (TextUtils.isEmpty(specNames)) {
				specTv.setVisibility(View.GONE);
			}
			else {
				specTv.setVisibility(View.VISIBLE);
				specTv.setText(specNames);
			}




			// Shows the quantity after an "x", with the number formatted by
			// StringHelp.formatDoubleCount.
			countTv.setText("x"+ StringHelp.formatDoubleCount(model.getCount()));



			// The background changes to the selected style whenever the item's checked flag is
			// set.
			itemView.setBackgroundResource(model.checked?R.drawable.style_view_selected: R.drawable.round_all_whilte_gray_line_bg);


		}
	}
}
