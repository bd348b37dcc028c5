/*
 * Cart panel for label printing that shows queued and printed label totals and drives
 * LabelProductFragment through event bus messages: the print button posts PRINT_LABEL, an emptied
 * cart posts CLEAR_PRINT_LABEL, and tapping a row posts EDIT_PRINT_LABEL with its position.
 */
package com.talvatia.pay.saas.fragment.labelprint;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

public class PrintCartProductFragment extends BaseCartFragment {

	/**
	 * Labels sent to print during this fragment's life; it only ever grows.
	 */
	int printCount = 0;

	TextView numberTv;
	TextView nextBtn;
	/**
	 * Sum of all cart line counts, recomputed on every cart update, with each count cast to int
	 * before adding.
	 */
	int totalCount = 0;

	@Override
	protected void initView() {

		numberTv = findViewById(R.id.numberTv);
		nextBtn = findViewById(R.id.nextBtn);

		findViewById(R.id.nextLayout).setOnClickListener(this);

		nextBtn.setText(I18nUtils.getString(R.string.kai_shi_da_yin));
		super.initView();
	}

	@Override
	public void updateShopCart() {
		super.updateShopCart();
		totalCount = 0;
		for (CartProductModel cartProduct : cartProductList) {
			totalCount += (int) cartProduct.getCount();
		}

		if (cartProductList.size() > 0) {

			clearBtn.setText(I18nUtils.getString(R.string.qing_kong_wei_da_yin) + totalCount + "]");
		} else {

			// An empty cart empties the print queue too, so nothing prints without a matching cart
			// line.
			EventBusHelp.post(new BaseMessage(MessageType.CLEAR_PRINT_LABEL));
		}

		numberTv.setText(I18nUtils.getString(R.string.yi_da_yin_2) + printCount + "]");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The fast-click check comes after super.onClick, so base handling still runs on a
		// repeated tap.
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}

		if (v.getId() == R.id.nextLayout) {
			// Counted when the button is pressed, before printing; for example, 5 already printed
			// plus a cart of 3 shows 8.
			printCount += totalCount;
			numberTv.setText(I18nUtils.getString(R.string.yi_da_yin_2) + printCount + "]");

			EventBusHelp.post(new BaseMessage(MessageType.PRINT_LABEL));
		}
	}

	@Override
	public void onItemClick(int position, CartProductModel cartProductModel) {
		BaseMessage baseMessage = new BaseMessage(MessageType.EDIT_PRINT_LABEL);
		baseMessage.obj = position;
		EventBusHelp.post(baseMessage);
	}

	@Override
	protected int contentViewId() {
		return R.layout.fragment_label_print_cart;
	}

	@Override
	public int getCartType() {
		return 8;
	}
}
