/*
 * Callback interface for the smart plate reader, reporting the connection state as text, plate
 * lists per action, and plate lists together with product lists.
 */
package com.talvatia.pay.device.plate;

import com.talvatia.pay.saas.model.ProductModel;

import java.util.List;

/**
 * 智能餐盘读写器的状态与读写结果。plateAction 3 为读到的餐盘，5 为写入后的餐盘。
 */
public interface OnPlateListener {
    void onPlateState(boolean isConnect, String text);

    void onPlateUUidList(int plateAction, List<FyPlateInfoModel> plateInfoList);

    void onPlateProductList(List<FyPlateInfoModel> list, List<ProductModel> productModelList);
}
