// Stand-in for cn.bingoogolapple.qrcode.zbar.ZBarView (BGAQRCode-Android zbar module, not served): the
// ZBar-decoding QRCodeView. With no camera and no decoder here it only keeps the barcode type it is set to.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    private BarcodeType mBarcodeType = BarcodeType.ALL;
    private List<?> mFormatList;

    public ZBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /** formatList is the library's custom format list (for its CUSTOM type); callers pass null. */
    public void setType(BarcodeType barcodeType, List<?> formatList) {
        mBarcodeType = barcodeType;
        mFormatList = formatList;
    }
}
