/*
 * Lets the user pick one image from the gallery and crop it square. It shows the image in the
 * dialog and, on confirm, uploads it and saves the returned URL as the shop logo. Tapping the
 * preview opens the picker, whose result comes back through onActivityResult and handleResult,
 * which store the chosen local path in picUrl. Confirm reads picUrl, uploads the file, and then
 * sends the URL in a shop-info update request. A progress dialog is shown before the upload and
 * dismissed in whichever callback ends the chain.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;
import java.util.List;

public class SelectPicTypeDialog extends BaseDialogFragment{
    private ImageView showPicIv;
    /**
     * Request code passed to the picker in showPickPic and checked in onActivityResult; results
     * carrying any other code are ignored.
     */
    private int PICK_PHOTO_CODE = 1024;
    /**
     * Local file path of the last picked image; stays null until handleResult sets it, and
     * uploadPic refuses to upload while it is empty.
     */
    private String picUrl;

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_mchlogo;
    }

    /**
     * Sets the base-class flags isFullWindow and isCanKeyBoard to false at construction, before
     * any view is built.
     */
    public SelectPicTypeDialog() {
        isFullWindow = false;
        isCanKeyBoard = false;
    }

    @Override
    protected void initView() {
        showPicIv = findViewById(R.id.showPicIv);
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        showPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickPic();
            }
        });
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPic();
            }
        });
    }

    /**
     * Runs two requests in sequence: the file upload, then, only if that succeeds, the shop-info
     * update with the uploaded URL. The progress dialog is dismissed either in the update response
     * or in the upload failure branch, so each path that reaches a final callback dismisses it
     * once.
     */
    private void uploadPic(){
        if(TextUtils.isEmpty(picUrl)){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_tu_pian));
            return;
        }
        HttpFile httpFile = new HttpFile();
        httpFile.setFilePath(picUrl);
        httpFile.setKey("file");
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().uploadFile(Arrays.asList(httpFile), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if(status.success){
                    // The upload result object is cast to String and used directly as the shopLogo
                    // value; a non-String object here would throw ClassCastException.
                    String url = (String)status.obj;
                    HttpParams httpParams = HttpUtils.getHttpParams();
                    httpParams.put("shopLogo", url);
                    HttpUtils.asyncWithUri(HttpUri.UPDATE_SHOP_INFO, httpParams, new HttpCallback() {
                        @Override
                        public void onResponse(HttpStatus status) {
                            ActivityManager.getInstance().dismissDialog();
                            // Only a failed update shows a message; on success the dialog stays
                            // open with no toast.
                            if(!status.success){
                                AppInfoUtils.toast(status.msg);
                            }
                        }
                    });
                }else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * Configures the picker for exactly one image with no camera button, a 1:1 crop aimed at
     * 300x300, and synchronous compression at quality 60. Because it is created from this
     * fragment, the result is delivered to this fragment's onActivityResult with PICK_PHOTO_CODE.
     */
    private void showPickPic() {

        PictureSelector.create(SelectPicTypeDialog.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()和音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cropWH(300,300)// 裁剪宽高
                .enableCrop(true)//是否裁剪，false将无法进入裁剪界面
                .withAspectRatio(1,1)//裁剪比例

                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .cropCompressQuality(60)//压缩质量，0~100
                .synOrAsy(true)//同步true或异步false 压缩，开启compress(true)才生效
                .forResult(PICK_PHOTO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
        // A cancelled pick or a different request code leaves picUrl and the preview unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO_CODE) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            handleResult(selectList);
        }
    }

    /**
     * Only the first picked item is used. A compressed file wins whether or not it was also
     * cropped; a cropped-only file uses the cut path; otherwise the original path is used.
     * Example: an image that was cropped and then compressed takes getCompressPath.
     */
    private void handleResult(List<LocalMedia> selectList) {
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        LocalMedia media = selectList.get(0);
        String path = null;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        // An empty path keeps whatever image was picked before.
        if(TextUtils.isEmpty(path)){
            return;
        }
        // decodeFile returns null for an unreadable file; the preview then stays as it was, but
        // the path is still stored and will be uploaded.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if(bitmap != null){
            showPicIv.setImageBitmap(bitmap);
        }
        this.picUrl = path;
    }
}
