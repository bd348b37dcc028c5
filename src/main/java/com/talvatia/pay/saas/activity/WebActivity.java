/*
 * Shows a URL in an in-app ProgressbarWebView in full-screen immersive mode, and offers static
 * launchers that either start this screen or hand the URL to an external browser. The launchers
 * put WebParams under "_model", and initViews takes the params from getModel. When the page asks
 * for a file, the chrome client stores the pending callback and opens the system image picker.
 * onActivityResult downsamples the picked image, recompresses it as JPEG toward 100 KB, inserts it
 * into the media store and returns its Uri to the waiting callback, or null on cancel or failure.
 * The Back key goes to the web view.
 */
package com.talvatia.pay.saas.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.params.WebParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.views.webView.AndroidBug5497Workaround;
import com.talvatia.pay.saas.views.webView.ProgressbarWebView;
import com.talvatia.pay.translate.I18nUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 *@desc
 *      web页面
 **/
public class WebActivity extends BaseActivity {


    private WebParams webParams;

    private ProgressbarWebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.clearWebCache(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web_view);
        AndroidBug5497Workaround.assistActivity(this);
        // Translucent bars let content draw behind the status and navigation bars; with the flags
        // set in onWindowFocusChanged the page fills the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus gain, since the system can clear these visibility flags while
        // the window is unfocused.
        if (hasFocus){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to the web view's callOnClickBak, so the activity is not
        // finished here; other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            webView.callOnClickBak();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void initViews() {
        webParams = (WebParams) getModel();

        webView = findViewById(R.id.fyWebView);
        // With no params nothing is loaded and only a log line is written, but the file-chooser
        // client below is still installed.
        if (webParams != null){
            webView.load(webParams.getUrl());
            webView.setTitle(webParams.getTitle());

            XLog.i(" web 跳转 地址："+webParams.getUrl());
        }else {
            XLog.i(" web 跳转 地址为null");
        }

        webView.getWebView().setWebChromeClient(new WebChromeClient(){

            // No @Override because older WebView versions look this callback up by name; the
            // signature must stay exactly as it is. It gets the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                mUploadMsg = uploadMsg;
                gotoSelectPhoto();
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells WebView the app will answer later, so this callback must
                // always get onReceiveValue, either with a Uri array or with null.
                mUploadMsgForAndroid5 = filePathCallback;
                gotoSelectPhoto();
                return true;
            }

        });

    }



    private ValueCallback<Uri> mUploadMsg;
    ValueCallback<Uri[]> mUploadMsgForAndroid5;



    /**
     * Lets the user pick any openable image through the system document picker; the result comes
     * back with request code PHOTO_COMPILE.
     */
    private void gotoSelectPhoto(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PHOTO_COMPILE);

    }


    public final static int PHOTO_COMPILE = 2;
    public final static int PHOTO_RESOULT = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any non-OK result, such as the user backing out of the picker, answers both pending
        // callbacks with null, because the WebView keeps waiting until it gets a value. This check
        // runs before the request code is looked at.
        if(resultCode != Activity.RESULT_OK){
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
            return;
        }
        if(requestCode == PHOTO_COMPILE){
            try {
                if(null == mUploadMsgForAndroid5 && null == mUploadMsg){
                    return;
                }
                // Decode, scale, compress and insert all run inside the try. A failure at any step
                // is printed and the pending callback is answered with null.
                Bitmap bitmap = getimage(FileUtils.getUriPath(this, data.getData()));
                // insertImage stores the bitmap in the media store and returns a content Uri
                // string, which is parsed here for the callback.
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                // The Android 5+ callback wins when set; it expects an array, so the single Uri is
                // wrapped.
                if (mUploadMsgForAndroid5 != null) {
                    mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                } else {
                    mUploadMsg.onReceiveValue(uri);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mUploadMsgForAndroid5 != null) {
                    mUploadMsgForAndroid5.onReceiveValue(null);
                } else if (mUploadMsg != null) {
                    mUploadMsg.onReceiveValue(null);
                }
            }
        }
        // Reached only when the result is OK.
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 按尺寸缩放后再压缩图片质量
     */
    private Bitmap getimage(String srcPath) {
        // The first decode only reads the width and height into newOpts. inSampleSize is then
        // chosen so that a landscape image comes down toward a width of 480 and a portrait image
        // toward a height of 800.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts); // 此时返回空，因为只读取了bitmap内容,但获取宽高

        newOpts.inJustDecodeBounds = false;// 在次读取内容，会获取图片
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 设置高度
        float ww = 480f;// 设置宽度
        int be = 1;// 缩放比率，1表示不缩放

        // Example: 3000x2000 is landscape with 3000 > 480, so be = (int)(3000 / 480) = 6 and the
        // second decode is about 500x333. A square image matches neither branch and keeps be = 1.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;

        newOpts.inSampleSize = be;// 设置缩放比率
        // 按新的宽高值 获取Bitmap对象
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        // The sampled bitmap is then shrunk in quality by compressImage.
        return compressImage(bitmap);// 压缩质量
    }

    /**
     * 图片质量压缩
     * @param image 传入的bitmap图片
     */
    private Bitmap compressImage(Bitmap image) {

        // Encodes as JPEG and keeps re-encoding while the output is over 100 KB in whole kilobytes
        // (at least 101 * 1024 bytes). The first pass in the loop repeats quality 100 because
        // options drops only after each compress; later passes use 90, 80 and so on.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while ( baos.toByteArray().length / 1024>100) {
            // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即让下一次写入的覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 将压缩后的图片保存到baos中
            options -= 10;// 图片质量每次减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoded back into a bitmap, so the caller gets pixels that carry the JPEG loss.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Returns the media DATA column of the first row for the Uri; the cursor is closed in finally
     * even when the column lookup throws.
     */
    protected String getAbsoluteImagePath(Uri uri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        try {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.onDestroy();
    }





    /**
     * 跳转到其他应用，不是本应用
     * @param activity 跳转Activity
     * @param urlString  web地址
     * @param tile   头部标题，不使用，默认
     */
    public static void toThere(Activity activity, String urlString, String tile){
        // An empty or null URL does nothing.
        if (TextUtils.isEmpty(urlString)) {
            return;
        }
        toThere(activity,new WebParams(urlString,tile));
    }

    /**
     * 跳转到其他应用，不是本应用
     */
    public static void toThere(Activity activity, WebParams webParams){
        if (webParams == null) {
            return;
        }
        try {
            // 1、开启系统浏览器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(webParams.getUrl());
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }catch (Exception e){
            // 2、自己使用WebView
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_an_zhuang_liu_lan_qi_dtui_jian_xia_zai_chromeliu_lan_qi_shi_yong));
            // Reached when starting the browser throws, for example when no app handles the Uri;
            // after a toast, the same params open in this activity instead.
            Intent intent = new Intent();
            intent.setClass(activity, WebActivity.class);
            intent.putExtra("_model",webParams);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到应用内部，会有头部布局,默认
     */
    public static void toAppWeb(Activity activity, String urlString, String tile){
        if (TextUtils.isEmpty(urlString)) {
            return;
        }
        toAppWeb(activity, new WebParams(urlString,tile));
    }

    /**
     * 跳转到应用内部，会有头部布局
     */
    public static void toAppWeb(Activity activity, WebParams webParams){
        // Starts this screen with the params under "_model" and no null check; showWebView below
        // does the same.
        Intent intent = new Intent();
        intent.setClass(activity, WebActivity.class);
        intent.putExtra("_model",webParams);
        activity.startActivity(intent);
    }


    /**
     * 使用自己的web界面，自定义样式
     */
    public static void showWebView(Activity activity, WebParams webParams){
        Intent intent = new Intent();
        intent.setClass(activity, WebActivity.class);
        intent.putExtra("_model",webParams);
        activity.startActivity(intent);
    }


    /**
     * 打开系统的浏览器
     */
    public static void openSystemBrowser(Context context, WebParams webParams){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri link = Uri.parse(webParams.getUrl());
            intent.setData(link);
            // resolveActivity first checks that some app can handle the link. Only this path
            // returns early; no handler, or any exception such as a null webParams or URL, falls
            // through to the error toast.
            if(intent.resolveActivity(context.getPackageManager()) != null){
                XLog.d(" 加载网页 openBrowser = " + intent.resolveActivity(context.getPackageManager()).getClassName());
                context.startActivity(Intent.createChooser( intent,I18nUtils.getString(R.string.qing_xuan_ze_liu_lan_qi)));
                return;
            }
        } catch (Exception e) {
        }
        AppInfoUtils.toast(I18nUtils.getString(R.string.lian_jie_cuo_wu_huo_wei_an_zhuang_liu_lan_qi));
    }

}
