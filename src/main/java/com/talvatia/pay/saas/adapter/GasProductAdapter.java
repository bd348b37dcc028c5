/*
 * Feeds product rows to an AdapterView, caching each row's holder in the row view's tag so
 * recycled rows skip the view lookups. Each row is drawn in one of two modes chosen by isNewGas.
 * In one mode it shows a term name looked up in gasTermMap by the product's gas id, with the
 * product name beneath. In the other it shows the product name and its first spec item's
 * description. selectIndex highlights at most one row; setList resets it to -1, which matches no
 * position, while setNewGas and setGasTermMap redraw nothing and take effect the next time rows
 * are drawn.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Map;

public class GasProductAdapter extends BaseAdapter {
	private List<ProductModel> mList;
	private LayoutInflater inflater;
	private Context mContext;
	private int selectIndex = -1;
	private boolean isNewGas;
	Map<String, GasTermModel> gasTermMap;

	public GasProductAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<ProductModel> mList) {
		this.mList = mList;
		// A new list makes the old position meaningless, so the highlight is dropped before
		// redrawing.
		this.selectIndex = -1;
		notifyDataSetChanged();
	}

	public void setGasTermMap(Map<String, GasTermModel> gasTermMap){
		this.gasTermMap = gasTermMap;
	}

	public void setNewGas(boolean newGas) {
		isNewGas = newGas;
	}

	public void setSelectIndex(int idx){
		this.selectIndex = idx;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public ProductModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductModel model = mList.get(position);
		final MyHolderView holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_layout_gas_product, null);
			holder = new MyHolderView(convertView);
		} else {
			// Reused rows already carry their holder, stored by the holder's constructor through
			// setTag.
			holder = (MyHolderView) convertView.getTag();
		}
		holder.setModel(model);
		holder.setIndex(position);
		holder.update();
		return convertView;
	}

	private class MyHolderView extends RecyclerView.ViewHolder {

		ProductModel model;
		int index = 0;

		TextView nameTv;
		TextView specTv;

		public MyHolderView(View view) {
			super(view);
			view.setTag(this);
			nameTv = (TextView) view.findViewById(R.id.nameTv);
			specTv  = (TextView) view.findViewById(R.id.specTv);
		}

		public void setModel(ProductModel model) {
			this.model = model;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void update() {
			// Parsing runs once per model because the flag lives on the model itself, so it
			// survives row recycling and setList calls that pass the same objects again.
			if (!model.isParseJson) {
				model.parseWithJSON();
				model.isParseJson = true;
			}

            if(selectIndex == index){
            	itemView.setBackgroundResource(R.drawable.style_view_selected);
            }else{
            	itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
            }

			if(isNewGas){
               // A product whose gas id has no entry in the map shows "--" as its name instead of
               // a term name.
               GasTermModel gasTermModel =  gasTermMap.get(model.getGasUUid());
               if(gasTermModel != null){
				   nameTv.setText(gasTermModel.getTableNm());
               }else{
				   nameTv.setText("--");
               }
				specTv.setText(model.getGoodsNameMainLanguage());
			}else{
				nameTv.setText(model.getGoodsNameMainLanguage());
			    List<ProductSpecModel> specs = model.getSpecList();
			    SpecItemModel specItem = null;
			    // Only the first spec and that spec's first item are used; if either list is null
			    // or empty, the localized fallback string is shown.
			    if(specs != null && specs.size() > 0){
			    	List<SpecItemModel> itemList = specs.get(0).getSpecItemList();
			    	if(itemList != null && itemList.size() > 0){
			    		specItem = itemList.get(0);
			    	}
			    }
			    specTv.setText(specItem != null ? specItem.getDetailDescMainLanguage() : I18nUtils.getString(R.string.mwu_n));
			}

		}
	}

}
