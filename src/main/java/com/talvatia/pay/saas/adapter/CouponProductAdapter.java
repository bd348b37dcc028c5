/*
 * Binds a list of CartProductModel cart lines to coupon-product rows, reusing each row's
 * ProductHolderView through the view tag. Callers supply the list with setList and a listener with
 * setOnCouponProductListener. getView binds a position and model into the holder, and update()
 * redraws every widget from them. Taps on a row's checkbox and action label go to the listener,
 * and the action tap is dropped unless the line's checked flag is set. A package line lists its
 * sub-products in a second text view.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 菜品菜单适配
 */

public class CouponProductAdapter extends BaseAdapter {
	private List<CartProductModel> mList;
	boolean isHeavy;
	private Context mContext;
	private LayoutInflater inflater;
	private OnCouponProductListener onCouponProductListener;

	/**
	 * Callbacks for row taps; both receive the bound CartProductModel, and the edit callback also
	 * gets its list position.
	 */
	public interface OnCouponProductListener {
		void onCouponProductCheck(CartProductModel model);

		void onCouponProductEdit(CartProductModel model, int posiiton);
	}

	public CouponProductAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show only after
	 * another notifyDataSetChanged.
	 */
	public void setList(List<CartProductModel> list) {
		mList = list;
		notifyDataSetChanged();

	}

	public void setHeavy(boolean isHeavy) {
		this.isHeavy = isHeavy;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem has no such check and relies on positions below
		// this count.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public CartProductModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		ProductHolderView view = null;
		if (convert == null) {
			convert = inflater.inflate(R.layout.item_product_coupon_layout,
					null);
			view = new ProductHolderView(convert);
		} else {
			view = (ProductHolderView) convert.getTag();
		}
		view.position = position;
		view.model = getItem(position);
		view.update(position);
		return convert;
	}

	/**
	 * Holds one row's widgets plus the position and cart line bound last; the click listeners read
	 * these fields at tap time, so they act on the row currently shown after recycling.
	 */
	private class ProductHolderView extends RecyclerView.ViewHolder {
		public TextView nameTv, actionTv, countTv, priceTv, couponTv,
				productInfoTv;
		private CartProductModel model;
		CheckBox checkbox;
		View infoLayout;
		View noCheckView;
		int position;

		public ProductHolderView(View view) {
			super(view);
			view.setTag(this);

			infoLayout = view.findViewById(R.id.infoLayout);
			nameTv = (TextView) view.findViewById(R.id.nameTv);
			actionTv = (TextView) view.findViewById(R.id.actionTv);
			countTv = (TextView) view.findViewById(R.id.countTv);
			priceTv = (TextView) view.findViewById(R.id.priceTv);
			couponTv = (TextView) view.findViewById(R.id.couponTv);
			checkbox = (CheckBox) view.findViewById(R.id.checkbox);
			productInfoTv = (TextView) view.findViewById(R.id.productInfoTv);
			noCheckView = view.findViewById(R.id.noCheckView);
			// noCheckView is hidden once here and update() never shows it; the action label's text
			// and background are likewise set once per row view.
			noCheckView.setVisibility(View.GONE);
			actionTv.setText(I18nUtils.getString(R.string.bian_ji));
			actionTv.setBackgroundResource(R.drawable.style_round_bg);

			checkbox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onCouponProductListener != null) {
						onCouponProductListener.onCouponProductCheck(model);
					}
				}
			});
			actionTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps on the action label do nothing for unchecked lines, which update()
					// draws dimmed.
					if (!model.checked) {
						return;
					}
					if (onCouponProductListener != null) {
						onCouponProductListener.onCouponProductEdit(model,
								position);
					}
				}
			});
		}

		/**
		 * The local model is the line's ProductModel and shadows the holder field, while
		 * this.model stays the CartProductModel with count, checked state and package items. The
		 * adapter never writes checked; the box is reset from it on every bind.
		 */
		private void update(int position) {

			final ProductModel model = this.model.getProductModel();
			checkbox.setChecked(this.model.checked);
			countTv.setText(StringHelp.formatDoubleCount(this.model.getCount())
					+ "/" + model.getStockUnitMainLanguage());
			priceTv.setText(StringHelp.formatSymbolMoneyFen(model
					.getCashierDisAmt()));

			couponTv.setText(model.cartID);
			// Checked rows are drawn at full opacity and unchecked ones at 0.3.
			infoLayout.setAlpha(checkbox.isChecked() ? 1f : 0.3f);

			if (model.isBoxProduct()) {
				actionTv.setVisibility(View.INVISIBLE);
			} else {
				actionTv.setVisibility(View.VISIBLE);
			}
			// Box products hide both the action label and the checkbox; INVISIBLE keeps their
			// layout space.
			checkbox.setVisibility(actionTv.getVisibility());

			SpannableStringBuilder text = new SpannableStringBuilder();
			// Titles start with the 1-based position, e.g. position 0 gives "1、".
			text.append((position + 1 + "、"));

			// 更新价格信息
			long jiajia = model.getCashierDisAmt() - model.getDiscountPrice();
			// The red note shows how far the cashier amount exceeds the discount price, e.g. 1200
			// - 1000 = 200 yields a note formatted from 200; a zero or negative difference adds
			// nothing.
			if (jiajia > 0) {
				text.append(I18nUtils.getString(R.string.jia_jia_5)
						+ StringHelp.formatSymbolMoneyFen(jiajia) + ")",
						new ForegroundColorSpan(Color.RED),
						SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// Both branches set productInfoTv's text and visibility, so a recycled row never keeps
			// a previous line's package list.
			if (model.isPackage() && this.model.getPckProductList() != null) {

				text.append(I18nUtils.getString(R.string.tao_can_1)).append(
						model.getGoodsNameMainLanguage());
				SpannableStringBuilder cartProductSpa = new SpannableStringBuilder();
				for (CartProductModel cartModel : this.model
						.getPckProductList()) {

					// Each sub-product adds one line with spec name and count, and one flagged
					// isDelete also gets a red plus-price; every line, the last included, ends
					// with a newline.
					cartProductSpa
							.append(cartModel.getProductModel()
									.getProductSpecName())
							.append("     x")
							.append(StringHelp.formatDoubleCount(cartModel
									.getCount()));
					if (cartModel.getProductModel().isDelete) {
						cartProductSpa.append(
								"       +"
										+ StringHelp
												.formatSymbolMoneyFen(cartModel
														.getProductModel()
														.getCashierDisAmt()),
								new ForegroundColorSpan(Color.RED),
								SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
						cartProductSpa.append("  ");
					}
					cartProductSpa.append("\n");
				}
				productInfoTv.setText(cartProductSpa);
				productInfoTv.setVisibility(View.VISIBLE);
			} else {
				productInfoTv.setText("");
				productInfoTv.setVisibility(View.GONE);
				text.append(model.getProductSpecName());
			}
			nameTv.setText(text);
		}
	}

	public void setOnCouponProductListener(
			OnCouponProductListener onCouponProductListener) {
		this.onCouponProductListener = onCouponProductListener;
	}
}
