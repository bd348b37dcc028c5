/*
 * Displays a QR code image whose content URL HttpUtils.fyQrCode builds from the stored QR type and
 * optional id. Callers set the type, and if needed the id, before calling showQrCode, which
 * renders a 300x300 bitmap. clearImage removes the image.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvatia.pay.saas.constants.AppQrType;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.utils.FyQRCodeUtil;

public class FyQrCodeView extends AppCompatImageView {

    private AppQrType qrType;
    private Object id;
    public FyQrCodeView(Context context) {
        super(context);
    }

    public FyQrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FyQrCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Leaves any id set by an earlier call in place, so that id is still used by showQrCode.
     */
    public void setQrType(AppQrType qrType) {
        this.qrType = qrType;
    }


    public void setQrType(AppQrType appQrType, Object id) {
        this.qrType = appQrType;
        this.id = id;
    }

    public void showQrCode(){
        String url = HttpUtils.fyQrCode(qrType,id);

        // Renders at a fixed 300x300 size; the ImageView scales the result to its own bounds.
        Bitmap qrCodeBitmap = FyQRCodeUtil.createQRCodeBitmap(url, 300, 300, false);
        setImageBitmap(qrCodeBitmap);
    }
    public void clearImage(){
        setImageBitmap(null);
    }


}
