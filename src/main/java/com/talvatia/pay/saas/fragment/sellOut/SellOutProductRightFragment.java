/*
 * Forwards taps in the sell-out product grid, short or long, to the event bus as an
 * ADD_SELL_OUT_RPODUCT message instead of changing anything itself.
 */
package com.talvatia.pay.saas.fragment.sellOut;

import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;

public class SellOutProductRightFragment extends BaseProductTypeFragment {

    @Override
    protected void onSelectProduct(ProductModel product, boolean isLongClick) {
        onClickModel(product);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onClickModel(ProductModel productModel) {
        // Repeated taps inside the fast-click window post nothing.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        // The product goes to listeners as ADD_SELL_OUT_RPODUCT.
        EventBusHelp.post(new ModelMessage(MessageType.ADD_SELL_OUT_RPODUCT, productModel));
    }

    @Override
    public int getScenesType() {
        // Scene code reported to the base product grid.
        return 16;
    }
}
