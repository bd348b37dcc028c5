/*
 * Shared print constants: separator and prefix strings, plus three lists that name which field
 * keys are QR codes, barcodes and logo images, built from the key strings of FieldKey entries.
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;
import java.util.List;

public interface TemplateType extends DataConstants.TicketTemplateType {
    String PRINT_NOR_PRE = ".";
    String PRINT_PCK = "\u2014";
    String PRINT_PCK_PRE = ".";
    String PRINT_UNIT_PRE = "/";

    String POINT = ": ";
    String SPACE = " ";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException; the same holds for the two lists below.
     */
    List<String> QrKeyList = Arrays.asList(FieldKey.mchntQRCode.key,
            FieldKey.payQRCode.key, FieldKey.billQRCode.key,
            FieldKey.integralQrCode.key, FieldKey.tableQrCodeUrl.key,
            FieldKey.mealQrCode.key, FieldKey.makeQRCode.key);

    List<String> BarcodeKeyList = Arrays.asList(FieldKey.orderBarCode.key,
            FieldKey.thirdOrderBarCode.key, FieldKey.goodsBarCode.key, FieldKey.kdsMealBarCode.key,
            FieldKey.mealBarCode.key);

    List<String> LogoKeyList = Arrays.asList(FieldKey.mchntLogo.key,
            FieldKey.shopLogo.key, FieldKey.custImage.key);
}
