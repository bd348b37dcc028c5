// Stand-in for cn.bingoogolapple.qrcode.core.BarcodeType (BGAQRCode-Android 1.2+, not served; the served
// bga-qrcodecore 1.1.9 predates it): which kinds of code the scanner decodes. Only ALL is used.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
