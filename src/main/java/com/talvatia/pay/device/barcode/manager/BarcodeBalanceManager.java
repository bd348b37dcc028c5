/*
 * Singleton that saves a barcode scale's brand and host and pushes weighed products to it. sync
 * turns a copy of the product list into text lines through pluData. It then opens a TCP socket to
 * the host on PORT in a new thread and writes the text as GBK, and the outcome goes only to the
 * log.
 */
package com.talvatia.pay.device.barcode.manager;

import android.text.TextUtils;

import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.model.ProductModel;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 条码秤：保存秤的品牌与 IP，把称重商品（PLU）下发到秤上。
 * 每个称重商品一行 "PLU 条码,名称,单价(分),单位"，经 TCP（PORT）发给秤；条码为空的商品不发。
 */
public class BarcodeBalanceManager {
    private static final String TAG = "BarcodeBalanceManager";
    public static final int PORT = 4001;
    private static final String KEY_TYPE = "barcode_balance_type";
    private static final String KEY_HOST = "barcode_balance_host";
    private static final BarcodeBalanceManager instance = new BarcodeBalanceManager();

    public static BarcodeBalanceManager getInstance() {
        return instance;
    }

    public BalanceType balanceType() {
        // Defaults to DAHUA when unset, and an unknown saved name also falls back to DAHUA instead
        // of throwing.
        String name = DeviceSharePrefUtil.get(KEY_TYPE, BalanceType.DAHUA.name());
        try {
            return BalanceType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return BalanceType.DAHUA;
        }
    }

    public void setBalanceType(BalanceType type) {
        DeviceSharePrefUtil.put(KEY_TYPE, (type == null ? BalanceType.DAHUA : type).name());
    }

    public String getHost() {
        return DeviceSharePrefUtil.get(KEY_HOST, "");
    }

    public void setHost(String host) {
        // Trimmed before saving, so stray spaces do not end up in the socket address.
        DeviceSharePrefUtil.put(KEY_HOST, host == null ? "" : host.trim());
    }

    /**
     * 下发内容：称重且有条码的商品各一行
     */
    static String pluData(List<ProductModel> products) {
        StringBuilder builder = new StringBuilder();
        for (ProductModel p : products) {
            // Skips null entries, non-weighed products and products with empty barcodes; three
            // products where one lacks a barcode give two lines.
            if (p == null || !p.isWeighGoods() || TextUtils.isEmpty(p.getBarCode())) {
                continue;
            }
            // Commas separate fields, so commas in names become spaces: "Apple, red" becomes
            // "Apple  red".
            String name = p.getGoodsName() == null ? "" : p.getGoodsName().replace(",", " ");
            // Barcode 2001, name Apple, price 1250 and unit kg give "PLU 2001,Apple,1250,kg\r\n";
            // a null unit leaves the last field empty.
            builder.append(String.format(Locale.US, "PLU %s,%s,%d,%s\r\n", p.getBarCode(), name, p.getPrice(),
                    p.getStockUnit() == null ? "" : p.getStockUnit()));
        }
        return builder.toString();
    }

    /**
     * 在后台下发（没有设置 IP 或没有可下发的商品时不发）
     */
    public void sync(List<ProductModel> products) {
        final String host = getHost();
        if (TextUtils.isEmpty(host) || products == null) {
            return;
        }
        // pluData runs on the calling thread, so only the finished string is handed to the
        // background thread.
        final String data = pluData(new ArrayList<>(products));
        if (data.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try (Socket socket = new Socket()) {
                // The connect attempt times out after 3000 ms, and try-with-resources closes the
                // socket on success or failure.
                socket.connect(new InetSocketAddress(host, PORT), 3000);
                OutputStream out = socket.getOutputStream();
                out.write(data.getBytes(Charset.forName("GBK")));
                out.flush();
                Log.i(TAG, balanceType() + " " + host + " 下发商品成功");
            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, balanceType() + " " + host + " 下发商品失败：" + e.getMessage());
            }
        }, TAG).start();
    }
}
