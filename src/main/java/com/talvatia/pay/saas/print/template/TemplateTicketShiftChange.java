/*
 * Shift-change template under code "09" that patches its JSON config before the normal load and
 * defines its summary column groups. loadTemplate first makes sure invoiceDetailList holds a
 * printCashInventoryDetail entry, placed right after the first payableCashAmt entry or else at the
 * end, and then hands the possibly rewritten object to BaseTemplate.loadTemplate. init registers
 * eleven column groups, each keyed by the field that also opens its list.
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateTicketShiftChange extends BaseTemplate {
    @Override
    public void loadTemplate(JSONObject jsonObject) {
        // Must run before super.loadTemplate so that the base load sees the added field.
        appendCashInventoryDetailFieldIfMissing(jsonObject);
        super.loadTemplate(jsonObject);
    }

    /**
     * 模板中缺少现金盘点明细字段时，将其插入到应收现金字段之后（找不到时追加到末尾）
     */
    private void appendCashInventoryDetailFieldIfMissing(JSONObject jsonObject) {
        // A null object, or one without an invoiceDetailList array, is passed on unchanged.
        if (jsonObject == null) {
            return;
        }
        JSONArray invoiceDetailList = jsonObject.optJSONArray("invoiceDetailList");
        if (invoiceDetailList == null) {
            return;
        }

        // If any entry already carries the field id, nothing changes, so repeated loads never add
        // a second copy.
        for (int index = 0; index < invoiceDetailList.length(); index++) {
            JSONObject detailModel = invoiceDetailList.optJSONObject(index);
            if (detailModel != null && FieldKey.printCashInventoryDetail.key.equals(detailModel.optString("fieldId"))) {
                return;
            }
        }

        // An exception while building or merging is swallowed, and jsonObject keeps its original
        // list.
        try {
            // Default layout for the added field; these values are fixed here, not read from the
            // config.
            JSONObject cashInventoryDetailModel = new JSONObject();
            cashInventoryDetailModel.put("fieldId", FieldKey.printCashInventoryDetail.key);
            cashInventoryDetailModel.put("fieldSize", "01");
            cashInventoryDetailModel.put("alignmentMode", "01");
            cashInventoryDetailModel.put("remark", "");
            cashInventoryDetailModel.put("demoText", "");
            cashInventoryDetailModel.put("rowLineCount", 0);
            cashInventoryDetailModel.put("rowBottomLineCount", 0);
            cashInventoryDetailModel.put("emptyLineCount", 0);
            cashInventoryDetailModel.put("emptyBottomLineCount", 0);

            // Rebuilds the array by copying every element, including non-object ones via opt, and
            // inserting the new entry once. Example: [A, payableCashAmt, B, payableCashAmt]
            // becomes [A, payableCashAmt, cashInventory, B, payableCashAmt]; [A, B] becomes [A, B,
            // cashInventory].
            JSONArray mergedInvoiceDetailList = new JSONArray();
            boolean inserted = false;
            for (int index = 0; index < invoiceDetailList.length(); index++) {
                JSONObject detailModel = invoiceDetailList.optJSONObject(index);
                mergedInvoiceDetailList.put(invoiceDetailList.opt(index));
                if (!inserted && detailModel != null && FieldKey.payableCashAmt.key.equals(detailModel.optString("fieldId"))) {
                    mergedInvoiceDetailList.put(cashInventoryDetailModel);
                    inserted = true;
                }
            }
            if (!inserted) {
                mergedInvoiceDetailList.put(cashInventoryDetailModel);
            }
            // Replaces the array inside the caller's object, so super.loadTemplate sees the merged
            // list.
            jsonObject.put("invoiceDetailList", mergedInvoiceDetailList);
        } catch (Exception ignored) {
        }
    }

    @Override
    public String getType() {
        return "09";
    }

    @Override
    protected void init() {
        columnMap.put(FieldKey.salePayType,
                Arrays.asList(FieldKey.salePayType, FieldKey.biCount, FieldKey.skAmount, FieldKey.couponDetail));
        columnMap.put(FieldKey.discountName,
                Arrays.asList(FieldKey.discountName, FieldKey.discountAmt));
        columnMap.put(FieldKey.rechargeType,
                Arrays.asList(FieldKey.rechargeType, FieldKey.peroidCount));
        columnMap.put(FieldKey.goodsTj,
                Arrays.asList(FieldKey.goodsTj, FieldKey.goodsTjCount));
        columnMap.put(FieldKey.rechargeFs,
                Arrays.asList(FieldKey.rechargeFs, FieldKey.rechargeBs, FieldKey.rechargeJe));
        columnMap.put(FieldKey.typeName,
                Arrays.asList(FieldKey.typeName, FieldKey.goodsNumber, FieldKey.origilAmt, FieldKey.factAmt));
        columnMap.put(FieldKey.payTypeName,
                Arrays.asList(FieldKey.payTypeName, FieldKey.payTypeCount, FieldKey.payTypeStatisticsAmt));
        columnMap.put(FieldKey.mTpayTypeName,
                Arrays.asList(FieldKey.mTpayTypeName, FieldKey.mTpayTypeCount, FieldKey.mTpayTypeAmt));
        columnMap.put(FieldKey.dYpayTypeName, Arrays.asList(FieldKey.dYpayTypeName, FieldKey.dYpayTypeCount, FieldKey.dYpayTypeAmt));

        columnMap.put(FieldKey.operationType,
                Arrays.asList(FieldKey.operationType, FieldKey.operationCount, FieldKey.operationAmt));

        columnMap.put(FieldKey.rechargePledgeType,
                Arrays.asList(FieldKey.rechargePledgeType, FieldKey.rechargeCount, FieldKey.rechargePledgeAmt));

    }
}
