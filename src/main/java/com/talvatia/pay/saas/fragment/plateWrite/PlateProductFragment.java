/*
 * Product list for plate writing (scene 8). Clicking or selecting a product opens a non-cancelable
 * PlateWriteDialog only for products without a spec relation whose goods id has at least 8
 * characters; all other cases end with a toast.
 */
package com.talvatia.pay.saas.fragment.plateWrite;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.dialog.PlateWriteDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

public class PlateProductFragment extends BaseProductTypeFragment implements AppConst.LabelPrintProperty {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onSelectProduct(ProductModel model, boolean isSelected) {
        onClickModel(model);
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Products with a spec relation are refused and no dialog opens.
        if (model.isHasSpecRelate()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_xing_shang_pin_bu_zhi_chi_zhi_neng_can_pan));
        } else {
            // Counts the characters of the id written in decimal, e.g. 1234567 has 7 and is
            // refused, while 12345678 has 8 and is accepted.
            if (("" + model.getGoodsId()).length() < 8) {//商品ID不足8位，不允许写入
                toast(I18nUtils.getString(R.string.shang_pin_idbian_hao_bu_zu_bawei_i));
                return;
            }
            PlateWriteDialog writeDialog = new PlateWriteDialog(getActivity());
            writeDialog.setProductModel(model);
            // Not cancelable, so back presses and outside taps do not close the dialog.
            writeDialog.setCancelable(false);
            writeDialog.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getScenesType() {
        return 8;
    }

}
