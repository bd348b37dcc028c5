/*
 * Turns order, payment, refund, meal-call and device events into sequences of MP3 clips and plays
 * them one after another. Public speak methods check shop configuration toggles, pick clip ids or
 * build them through VoiceTemplate or EnVoiceTemplate, and pass them to speak(type, ids, num).
 * That method turns ids into paths under the current voice folder with getFilePath and queues
 * playback on a single-thread executor. Each queued task plays its list num times through start,
 * which chains the clips on one MediaPlayer through its completion callback and blocks until the
 * list ends, fails or times out. Clips come from asset folders chosen by init and updatePkgName (a
 * main folder plus a common folder) or from absolute file paths; asset descriptors are cached
 * under fdLock, and init must run before any request can play.
 */
package com.talvatia.pay.saas.voice;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.baselibrary.util.VoiceUtils;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.notify.order.NotifyOrderManager;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.CallMealHelper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 订单语音播放
 */
public class VoiceSpeaker {

    private static final String TAG = "VoiceSpeaker";
    /**
     * Prepended to order prompt ids by getFilePath, so id "tangshi" becomes
     * "<folder>/order_tangshi.mp3".
     */
    public static final String PREFIX_ORDER = "order";
    /**
     * Prefix for amount, digit and payment clips; getMealCode and gasSpeaker also build "tran_"
     * names with it directly.
     */
    public static final String PREFIX_AMT = "tran";

    /**
     * Asset folder used when no other voice folder is chosen or the chosen one does not exist;
     * updatePkgName derives the common folder name by replacing this text.
     */
    public static final String DEFAULT_PKG_NAME = "sound";
    /**
     * Fallback folder for common clips such as meal-code letters and the call prefix, used when no
     * matching common folder exists for the main folder.
     */
    public static final String COMM_PKG_NAME = "soundComm";
    /**
     * Clip id played after a recorded table-name file in speakCustomerCall(String).
     */
    private static final String CUSTOMER_CALL_SERVICE_VOICE = "call_service_table";

    /**
     * Created eagerly at class load; every caller shares this instance with its player, queue and
     * descriptor cache.
     */
    private static VoiceSpeaker sInstance = new VoiceSpeaker();

    /**
     * Persisted under "order_play_sound" by setEnableSpeaker and read back in init.
     */
    private boolean enableSpeaker = true;

    /**
     * Player currently in use; start assigns it, releaseMp sets it to null, and each queued task
     * releases it before playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created only in init; while it is null, speak drops every request.
     */
    private ExecutorService service;
    /**
     * Folder override set by speakTemp; while non-empty it replaces pkgName in getFilePath, and
     * updatePkgName clears it.
     */
    private String tempName = null;

    /**
     * Main voice folder in assets, persisted under "play_sound_type" whenever updatePkgName
     * changes it.
     */
    private String pkgName = DEFAULT_PKG_NAME;
    private String pkgComm = COMM_PKG_NAME;

    /**
     * Open asset descriptors keyed by asset path such as "sound/order_tangshi.mp3", so each clip
     * is opened once and reused; every access goes through fdLock.
     */
    private HashMap<String, AssetFileDescriptor> fileDescriptorHashMap = new HashMap<>(30);
    /**
     * Guards the descriptor cache so updatePkgName cannot close a descriptor while setMpDataSource
     * is handing it to a player.
     */
    private final Object fdLock = new Object();

    /**
     * Time in milliseconds of the last spoken print error, used by printError to throttle repeats.
     */
    private long lastSpeakPrintTime = 0;

    private VoiceSpeaker() {

    }

    public static VoiceSpeaker getInstance() {
        return sInstance;
    }

    /**
     * Must run once before any speak call. The executor created here is single-threaded, so
     * requests play strictly in the order they are queued. The language check wins over the saved
     * folder: Japanese and English select their own folders and write that choice into the
     * settings store.
     */
    public void init() {
        service = Executors.newSingleThreadExecutor();
        enableSpeaker = SharedPreferencesUtil.get("order_play_sound", true);
        String savedPkgName = SharedPreferencesUtil.get("play_sound_type", "");
        if (I18nUtils.isJP()) {
            pkgName = "jp_sound";
            pkgComm = "jp_soundComm";
            AppSettingManager.getInstance().putData(SettingKey.L3_YYBXZ, pkgName, false);
        } else if (I18nUtils.isEN()) {
            pkgName = "en_sound";
            pkgComm = "en_soundComm";
            AppSettingManager.getInstance().putData(SettingKey.L3_YYBXZ, pkgName, false);
        }
        XLog.d("当前设置的语言：" + Locale.getDefault().getLanguage() + " pkgName=" + pkgName + " pkgComm=" + pkgComm);
        // For Japanese and English, pkgName already holds the language value, so this call returns
        // early and the pkgComm set above stays in use. Otherwise the stored name is applied.
        updatePkgName(I18nUtils.isJP() || I18nUtils.isEN() ? pkgName : savedPkgName);
    }


    /**
     * Delegates to AmtUtils.formatInputAmt; the resulting string is what the voice templates split
     * into clip ids.
     */
    public String formatMoneyFen(long moneyFen) {
        return AmtUtils.formatInputAmt(moneyFen);
    }


    public void setPkgName(String pkgName) {
        updatePkgName(pkgName);
    }

    /**
     * Switches the main and common voice folders. An empty name or a folder missing from assets
     * falls back to DEFAULT_PKG_NAME; for example "en_sound" becomes pkgName, with common folder
     * "en_soundComm" if that asset folder exists, else "soundComm". When the resolved name equals
     * the current one, nothing else changes and nothing is persisted, though tempName has already
     * been cleared.
     */
    private void updatePkgName(String newPkgName) {
        tempName = null;
        XLog.d(TAG + " 更新方言类型 newPkgName=" + newPkgName + " pkgName=" + pkgName);
        if (TextUtils.isEmpty(newPkgName) || !hasFolder(newPkgName)) {
            newPkgName = DEFAULT_PKG_NAME;
        }
        if (newPkgName.equals(pkgName)) {
            return;
        }
        pkgName = newPkgName;
        // String.replace swaps every occurrence of "sound"; a folder name without it stays
        // unchanged, so the common folder then becomes the main folder itself.
        String newComm = newPkgName.replace(DEFAULT_PKG_NAME, COMM_PKG_NAME);
        if (hasFolder(newComm)) {
            pkgComm = newComm;
        } else {
            pkgComm = COMM_PKG_NAME;
        }
        // Cached descriptors are closed and dropped under the lock so later clips open fresh ones
        // from the new folders.
        synchronized (fdLock) {
        if (fileDescriptorHashMap != null) {
            if (fileDescriptorHashMap.size() > 0) {
                for (AssetFileDescriptor fileDescriptor : fileDescriptorHashMap.values()) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                fileDescriptorHashMap.clear();
            }
        }
        }
        // Stored so init can restore the choice on the next start.
        SharedPreferencesUtil.put("play_sound_type", pkgName);
    }


    /**
     * Single-clip order prompt gated by the new-order toggle and played once with the order
     * prefix.
     */
    public void speakExpressNotOrder() {
        if (!SSAppConfig.getShopConfig().isNewOrderVoicePlay()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add("express_not_order");
        speak(PREFIX_ORDER, strings);
    }

    public void speakOrderProductNotConfirm() {
        if (!SSAppConfig.getShopConfig().isNewOrderVoicePlay()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add("product_not_confirm");
        speak(PREFIX_ORDER, strings);
    }

    /**
     * Plays the dine-in order clip; speak(OrderModel) also uses it for the auto-cleared table
     * case.
     */
    public void newWxOrderModel() {
        if (!SSAppConfig.getShopConfig().isNewOrderVoicePlay()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add("tangshi");
        speak(PREFIX_ORDER, strings);
    }

    /**
     * Same clip as newWxOrderModel, but gated by the pad-order toggle.
     */
    public void newPadOrderModel() {
        if (!SSAppConfig.getShopConfig().isPadOrderVoicePlay()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add("tangshi");
        speak(PREFIX_ORDER, strings);
    }

    /**
     * Chooses an announcement for an order. Amount-type orders (heavy, channel "12", channel "01",
     * or mini fast orders with the new-voice flag) read the paid amount; other orders read a
     * channel-specific new-order clip. With newOrderVoice false neither branch fills the list, and
     * only a refund order can still speak. The repeat count comes from the shop's broadcast number
     * only on the new-voice paths and otherwise stays 1.
     */
    public void speak(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        // An auto-cleared table order of channel "00" that is done and has a pay-first product is
        // announced as a dine-in order instead of by amount.
        if (orderModel.isHeavyOrder() && LoginCtrl.getInstance().getUserModel().isAutoClearDesk()
                && "00".equals(orderModel.getChannelType()) && orderModel.isDoneOrder()
                && orderModel.hasBefourPayProduct()) {
            newWxOrderModel();
            return;
        }
        List<String> strings = new ArrayList<>();
        String type = null;
        int orderNum = 1;
        // Channel "12" orders can be muted by their own toggle before any other check.
        boolean tkOrder = "12".equals(orderModel.getChannelType());
        if (tkOrder && !SSAppConfig.getShopConfig().isTkOrderVoicePlay()) {
            return;
        }
        boolean miniFastOrder = orderModel.newOrderVoice && orderModel.isMiniFastOrder();
        if (orderModel.isHeavyOrder() || tkOrder || "01".equals(orderModel.getChannelType()) || miniFastOrder) {
            if (!SSAppConfig.getShopConfig().isMoneyVoicePlay()) {
                return;
            }
            if (orderModel.newOrderVoice) {
                // For gas businesses on mini-app channels, gasSpeaker queues its own detailed
                // message and this method stops.
                if (gasSpeaker(orderModel)) {
                    return;
                }

                type = PREFIX_AMT;
                String amtType = "collection";
                long speakAmt = orderModel.getPayAmt();
                // A negative paid amount is read as a refund of its absolute value: -1250 gives
                // the "refund" prefix and the amount 1250.
                if (speakAmt < 0) {
                    amtType = "refund";
                    speakAmt = Math.abs(speakAmt);
                }
                String amtStr = "" + formatMoneyFen(speakAmt);
                if (I18nUtils.isEN()) {
                    // NPPPAY appends "_npp" to the prefix, giving for example "collection_npp";
                    // the English template is built without the "yuan" suffix.
                    strings = new EnVoiceTemplate().prefix(amtType + ("NPPPAY".equals(orderModel.getPayType()) ? "_npp" : "")).numString(amtStr).gen();
                } else {
                    strings = new VoiceTemplate().prefix(amtType + ("NPPPAY".equals(orderModel.getPayType()) ? "_npp" : "")).numString(amtStr).suffix("yuan").gen();
                }
                orderNum = SSAppConfig.getShopConfig().getVoiceBroadcastNum();
            }
        } else {
            if (!SSAppConfig.getShopConfig().isNewOrderVoicePlay()) {
                return;
            }
            // Order state "04" with express state "2" counts as a delivery pickup and uses the
            // notify-style announcement in newDeliveryGetOrder.
            if (orderModel.getOrderState().equals("04") &&
                    orderModel.getExpressState().equals("2")) {
                newDeliveryGetOrder(orderModel);
                return;
            }
            type = PREFIX_ORDER;
            if (orderModel.newOrderVoice) {
                if (gasSpeaker(orderModel)) {
                    return;
                }

                // Maps channel codes to platform clip ids; codes not listed fall back to takeaway
                // or dine-in, chosen by isCellOrder.
                switch (orderModel.getChannelType()) {
                    case "03":
                    case "04":
                    case "21":

                        if (orderModel.isMtMinPayOrder()) {
                            strings.add("meituan_waimai_min");
                        } else {
                            strings.add("meituan_waimai");
                        }
                        break;
                    case "09":

                        strings.add("douyin_waimai");
                        break;

                    case "14":

                        strings.add("aomi_waimai");
                        break;
                    case "15":

                        strings.add("douyin_hour");
                        break;
                    case "16":

                        strings.add("jd_waimai");
                        break;
                    case "17":

                        strings.add("mtsg_waimai");
                        break;
                    case "18":

                        strings.add("kt_waimai");
                        break;
                    case "20":

                        strings.add("grab_waimai");
                        break;
                    case "02":
                    case "19":
                        strings.add("tbsg_waimai");
                        break;
                    default:
                        if (orderModel.isCellOrder()) {
                            strings.add("waimai");
                        } else {
                            strings.add("tangshi");
                        }
                        break;
                }
                orderNum = SSAppConfig.getShopConfig().getVoiceBroadcastNum();
            }
        }

        // Legacy refund path. checkSpeaker runs before the money toggle is read, so the record is
        // marked as spoken even when the money voice is off.
        if (!orderModel.newOrderVoice && orderModel.isRefundOrder()) {
            if (!checkSpeaker(orderModel, 1)) {
                return;
            }
            if (!SSAppConfig.getShopConfig().isMoneyVoicePlay()) {
                return;
            }
            type = PREFIX_AMT;
            // A zero or negative refund amount plays only the generic success clip.
            if (orderModel.getRefundAmt() <= 0) {
                strings = Arrays.asList("refund_success");
            } else {
                String amtStr = "" + formatMoneyFen(orderModel.getRefundAmt());
                String refundType = "refund";
                if (I18nUtils.isEN()) {
                    strings = new EnVoiceTemplate().prefix(refundType + ("NPPPAY".equals(orderModel.getPayType()) ? "_npp" : "")).numString(amtStr).gen();
                } else {
                    strings = new VoiceTemplate().prefix(refundType + ("NPPPAY".equals(orderModel.getPayType()) ? "_npp" : "")).numString(amtStr).suffix("yuan").gen();
                }
            }
        }

        // type stays null when no branch produced clips, which skips playback.
        if (type != null && strings.size() > 0) {
            speak(type, strings, orderNum);
        }
    }


    /**
     * Returns false when the stored speak state does not allow speaking; otherwise it sets the
     * state to "1" and saves it before returning true, so the change is stored even if the caller
     * later returns without speaking.
     */
    private boolean checkSpeaker(OrderModel spotOrderModel, int type) {
        SpeakStateModel speakStateModel = SqliteProductManager.getInstance().findSpeakState(spotOrderModel.getActionId(), type);
        if (!SpeakStateModel.isCanSpeak(speakStateModel)) {
            return false;
        }
        speakStateModel.setState("1");
        SqliteProductManager.getInstance().saveOrUpdateSpeakModel(speakStateModel);
        return true;
    }


    /**
     * Speaks a received amount once; zero or negative amounts are ignored before the money toggle
     * is read.
     */
    public void spearkInAmt(long amt) {
        if (amt <= 0) {
            return;
        }
        if (!SSAppConfig.getShopConfig().isMoneyVoicePlay()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        String amtStr = "" + formatMoneyFen(amt);
        if (I18nUtils.isEN()) {
            strings = new EnVoiceTemplate().prefix("collection").numString(amtStr).gen();
        } else {
            strings = new VoiceTemplate().prefix("collection").numString(amtStr).suffix("yuan").gen();
        }
        if (strings.size() > 0) {
            speak(PREFIX_AMT, strings);
        }
    }


    /**
     * Unlike spearkInAmt, a zero or negative amount still plays the generic refund success clip.
     */
    public void speakRefundAmt(long amt) {
        if (!SSAppConfig.getShopConfig().isMoneyVoicePlay()) {
            return;
        }
        if (amt <= 0) {
            speak(PREFIX_AMT, Arrays.asList("refund_success"));
        } else {
            List<String> strings = new ArrayList<>();
            String amtStr = "" + formatMoneyFen(amt);
            if (I18nUtils.isEN()) {
                strings = new EnVoiceTemplate().prefix("refund").numString(amtStr).gen();
            } else {
                strings = new VoiceTemplate().prefix("refund").numString(amtStr).suffix("yuan").gen();
            }
            if (strings.size() > 0) {
                speak(PREFIX_AMT, strings);
            }
        }
    }


    /**
     * These fixed prompts ignore the shop toggles and play once with the order prefix.
     */
    public void speakWaitConfirmOrder() {
        speak(PREFIX_ORDER, Arrays.asList("tangshi"));
    }


    public void speakNewReserveOrder() {
        speak(PREFIX_ORDER, Arrays.asList("desk_new_reserve"));
    }


    public void speakCancelReserveOrder() {
        speak(PREFIX_ORDER, Arrays.asList("desk_cancel_reserve"));
    }


    public void speakRefundConfirmOrder() {
        speak(PREFIX_ORDER, Arrays.asList("refund_confirm"));
    }


    /**
     * An empty type keeps the id unprefixed, so "no_product" resolves to
     * "<folder>/no_product.mp3".
     */
    public void speakNoProduct() {
        if (!SSAppConfig.getShopConfig().isNoProductCall()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add("no_product");
        speak("", strings);
    }


    public void speakSelectProduct() {
        List<String> strings = new ArrayList<>();
        strings.add("please_select_product");
        speak("", strings);
    }


    /**
     * Sends the done-order notification before speaking, so it goes out even when the configured
     * call count is below 1.
     */
    public void orderDoneSpeaker(OrderModel orderModel) {
        NotifyOrderManager.getInstance().sendDoneOrder(orderModel);
        orderDoneSpeaker(orderModel, SSAppConfig.getShopConfig().getAutoCallNum());
    }


    public void orderDoneSpeaker(String mealCode) {
        orderDoneSpeaker(mealCode, SSAppConfig.getShopConfig().getAutoCallNum(), null);
    }


    /**
     * Counts below 1 stop here. Gas businesses get gasSpeaker instead of a meal call, and in that
     * case the call count is not updated.
     */
    public void orderDoneSpeaker(OrderModel orderModel, int num) {
        if (num < 1) {
            return;
        }
        if (gasSpeaker(orderModel)) {
            return;
        }
        CallMealHelper.updateCallMealCount(orderModel.getOrderNo(), num);
        orderDoneSpeaker(orderModel.getMealCodeStr(), num, orderModel);

    }


    /**
     * Builds the meal call from full paths, so it passes a null type to speak. With the prefix on,
     * message "1", code "A12" and folder "sound", the list is soundComm/tran_start.mp3,
     * sound/tran_please.mp3, soundComm/a.mp3, sound/tran_1.mp3, sound/tran_2.mp3,
     * sound/tran_number_get_goods_1.mp3, repeated num times.
     */
    public void orderDoneSpeaker(String mealCode, int num, OrderModel orderModel) {
        if (TextUtils.isEmpty(mealCode) || num < 1) {
            return;
        }
        // Retail businesses never hear meal calls.
        if (LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            return;
        }
        String autoCallMsg = SSAppConfig.getShopConfig().getAutoCallMsg();
        List<String> strings = new ArrayList<>();
        if (SSAppConfig.getShopConfig().isAutoCallPrefix()) {
            strings.add(String.format(pkgComm + "/%s.mp3", "tran_start"));
        }
        // Message type "4" leaves out the leading "please" clip; the message type also selects the
        // closing clip.
        if (!"4".equals(autoCallMsg)) {
            strings.add(getFilePath(PREFIX_AMT, "please"));
        }
        getMealCode(mealCode, strings);

        strings.add(getFilePath(PREFIX_AMT, "number_get_goods_" + autoCallMsg));
        speak(null, strings, num);

    }

    /**
     * Returns true when it has queued its own announcement, telling the caller to skip its usual
     * one. It applies only to gas businesses on channels in FyMinApp. It needs a number, taken
     * from the table name in the new gas mode or else from the first product whose name ends with
     * one of two localized suffixes.
     */
    public boolean gasSpeaker(OrderModel orderModel) {
        if (!LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            return false;
        }
        if (!DataConstants.ChannelType.FyMinApp.contains(orderModel.getChannelType())) {
            return false;
        }
        String tableName = "";
        if (LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            tableName = orderModel.getTableTermName();
        }
        if (TextUtils.isEmpty(tableName)) {
            for (OrderProductModel productModel : orderModel.getDetailList()) {
                if (productModel.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_you_qiang)) ||
                        productModel.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_qiang))
                ){
                    tableName = productModel.getGoodsName();
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(tableName)) {
            // Both suffixes are removed, then the remaining text is read as a number through
            // genReadableMoney, and each resulting id becomes a "tran_" clip.
            tableName = tableName.replace(I18nUtils.getString(R.string.hao_you_qiang), "").replace(I18nUtils.getString(R.string.hao_qiang), "");
            VoiceTemplate voiceTemplate = new VoiceTemplate();
            List<String> strings = new ArrayList<>();
            List<String> filesIds = voiceTemplate.genReadableMoney(tableName);
            for (int i = 0; i < filesIds.size(); i++) {
                strings.add(PREFIX_AMT + "_" + filesIds.get(i));
            }
            strings.add("hao_qiang_jia_you");

            // Order amount, pay method, paid amount and, when positive, the discount follow in
            // that order; empty ids are skipped so no bare "tran_" clip is added.
            List<String> orderAmtIds = new ArrayList<>();
            if(I18nUtils.isEN()){
                orderAmtIds = new EnVoiceTemplate().prefix("").numString("" + formatMoneyFen(orderModel.getOrderDisAmt())).gen();
            }else{
                orderAmtIds = new VoiceTemplate().prefix("").numString("" + formatMoneyFen(orderModel.getOrderDisAmt())).suffix("yuan").gen();
            }
            for (int i = 0; i < orderAmtIds.size(); i++) {
                String s = orderAmtIds.get(i);
                if (!TextUtils.isEmpty(s)) {
                    strings.add(PREFIX_AMT + "_" + s);
                }
            }

            // Pay types not listed fall back to the generic pay method clip.
            String payVoice = "paytype_other";
            switch (orderModel.getPayType()) {
                case "LETPAY":
                case "WXTSLET":
                case "WXWMLET":
                case "WECHAT":
                case "JSAPI":
                    payVoice = "paytype_wx";
                    break;
                case "FWC":
                case "ALIPAY":
                    payVoice = "paytype_alipay";
                    break;
                case "UNIONPAY":
                    payVoice = "paytype_unpay";
                    break;
                case "CASH":
                    payVoice = "paytype_cash";
                    break;
            }
            strings.add(payVoice);


            List<String> payAmtIds = new ArrayList<>();
            if(I18nUtils.isEN()){
                payAmtIds = new EnVoiceTemplate().prefix("").numString("" + formatMoneyFen(orderModel.getPayAmt())).gen();
            }else{
                payAmtIds = new VoiceTemplate().prefix("").numString("" + formatMoneyFen(orderModel.getPayAmt())).suffix("yuan").gen();
            }

            for (int i = 0; i < payAmtIds.size(); i++) {
                String s = payAmtIds.get(i);
                if (!TextUtils.isEmpty(s)) {
                    strings.add(PREFIX_AMT + "_" + s);
                }
            }

            // The discount is the order amount minus the paid amount: 3000 and 2500 give 500,
            // which is read after the "order_discount" clip; zero or negative adds nothing.
            long disAmt = orderModel.getOrderDisAmt() - orderModel.getPayAmt();
            if (disAmt > 0) {
                strings.add("order_discount");
                List<String> disAmtIds = new ArrayList<>();
                if(I18nUtils.isEN()){
                    disAmtIds = new EnVoiceTemplate().prefix("").numString("" + formatMoneyFen(disAmt)).gen();
                }else{
                    disAmtIds = new VoiceTemplate().prefix("").numString("" + formatMoneyFen(disAmt)).suffix("yuan").gen();
                }
                for (int i = 0; i < disAmtIds.size(); i++) {
                    String s = disAmtIds.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        strings.add(PREFIX_AMT + "_" + s);
                    }
                }
            }

            // Type "" keeps the ids unprefixed, so "tran_5" resolves to "<folder>/tran_5.mp3".
            speak("", strings);


            return true;
        }

        return false;
    }


    public void speak(String type, List<String> filesIds) {
        speak(type, filesIds, 1);
    }


    /**
     * A non-null type turns ids into paths through getFilePath; null means the entries are already
     * full paths. Paths are resolved here on the caller's thread, so a later folder change does
     * not affect a request already queued. Nothing plays while the executor is null.
     */
    public void speak(String type, List<String> filesIds, int num) {
        if (filesIds == null) {
            return;
        }
        if (filesIds.size() < 1) {
            return;
        }
        if (type != null) {
            List<String> newStrings = new ArrayList<>(filesIds.size());
            for (String s : filesIds) {
                newStrings.add(getFilePath(type, s));
            }
            filesIds = newStrings;
        }
        if (service != null) {
            List<String> finalStrings = filesIds;
            service.execute(new Runnable() {
                @Override
                public void run() {
                    // Releases whatever player the field still references, then plays the whole
                    // list num times back to back.
                    VoiceSpeaker.this.releaseMp(mediaPlayer);
                    for (int i = 0; i < num; i++) {
                        start(finalStrings);
                    }
                }
            });
        }
    }

    /**
     * Plays one list to the end on a fresh MediaPlayer and blocks the worker thread until it
     * finishes. The counter array lets the callbacks step through paths. The latch is released on
     * a failed first load, a playback error, a failed load of the next clip, or after the last
     * clip. The callbacks arrive on a Looper thread rather than this executor thread, so blocking
     * here does not stop them.
     */
    private void start(List<String> paths) {
        synchronized (this) {
            XLog.i(TAG + " 开始播放声音 " + paths.toString());
            final CountDownLatch latch = new CountDownLatch(1);
            final int[] counter = {0};
            try {
                final MediaPlayer mp = new MediaPlayer();
                this.mediaPlayer = mp;

                String fileName = paths.get(0);
                // A first clip that cannot be found ends the whole list.
                if (!setMpDataSource(mp, fileName)) {
                    XLog.e(TAG + " 音频文件加载失败: " + fileName);
                    releaseMp(mp);
                    latch.countDown();
                    return;
                }

                mp.prepareAsync();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        try {
                            mediaPlayer.start();
                        } catch (Exception e) {
                            XLog.e(TAG + " 播放异常了 ", e);
                            latch.countDown();
                        }
                    }
                });
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        XLog.e(TAG + " 播放异常了 " + what + " " + extra);
                        releaseMp(mediaPlayer);
                        latch.countDown();
                        return false;
                    }
                });
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // reset returns the player to its idle state so the next data source can
                        // be set on the same instance.
                        mediaPlayer.reset();
                        boolean loaded = false;

                        // counter[0] becomes the index of the next clip; with three paths the
                        // callbacks load indices 1 and 2, and the third completion releases the
                        // player.
                        if (++counter[0] < paths.size()) {
                            String fileName = paths.get(counter[0]);
                            try {
                                loaded = setMpDataSource(mediaPlayer, fileName);
                                if (loaded) {
                                    mediaPlayer.prepareAsync();
                                }
                            } catch (Exception e) {
                                XLog.e(TAG + " 加载 音频文件 异常了 ", e);
                                // A load exception drops the cached descriptor so the next attempt
                                // reopens that asset.
                                removeAssetFileDescription(fileName);
                            }
                        }
                        // A path that cannot be loaded ends the rest of the list; later clips are
                        // not tried.
                        if (!loaded) {
                            releaseMp(mediaPlayer);
                            latch.countDown();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                latch.countDown();
            }
            try {
                // 语音最长播放时间为 8秒 超过此时间 认为异常 跳过此次播放 执行下一个任务
                latch.await(8000, TimeUnit.MILLISECONDS);
                notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 加载音频文件
     *
     * @param mp             播放器
     * @param path           文件路径 以/开始的为文件路径 否则为 assets路径
     * @return true 加载成功
     * @throws IOException 文件加载异常
     */
    private boolean setMpDataSource(MediaPlayer mp, String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // A leading "/" means a file on disk, and a missing file returns false. Asset paths are
        // set from the cached descriptor's offset and length while fdLock is held.
        if (path.startsWith("/")) {
            File file = new File(path);
            if (file.exists()) {
                mp.setDataSource(path);
                return true;
            }
        } else {
            synchronized (fdLock) {
                AssetFileDescriptor fileDescriptor = getAssetFileDescription(path);
                if (fileDescriptor != null) {
                    mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops and releases the given player, then clears the mediaPlayer field whichever player was
     * passed. It sleeps 200 ms on the calling thread to leave a short gap before the next sound.
     * Exceptions are only printed, so release still runs after a failed stop.
     */
    private void releaseMp(MediaPlayer player) {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
            XLog.i(TAG + " -----结束执行语音播报");
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * tempName, when set, replaces the main folder. With folder "sound", type "order" and id
     * "tangshi" give "sound/order_tangshi.mp3", and an empty or null type gives
     * "sound/tangshi.mp3".
     */
    private String getFilePath(String type, String fileId) {
        String path = pkgName;
        if (!TextUtils.isEmpty(tempName)) {
            path = tempName;
        }
        if (TextUtils.isEmpty(type)) {
            return String.format(path + "/%s.mp3", fileId);
        }
        return String.format(path + "/%s_%s.mp3", type, fileId);
    }


    public boolean isEnableSpeaker() {
        return enableSpeaker;
    }

    /**
     * Stores the flag in preferences so init restores it.
     */
    public void setEnableSpeaker(boolean enableSpeaker) {
        this.enableSpeaker = enableSpeaker;
        SharedPreferencesUtil.put("order_play_sound", enableSpeaker);
    }

    /**
     * Opens an asset on first use and caches its descriptor. A failed open is logged, nothing is
     * cached and null is returned, so the next call tries again; a null map also yields null.
     */
    private AssetFileDescriptor getAssetFileDescription(String fileName) {
        synchronized (fdLock) {
        if (fileDescriptorHashMap == null) {
            return null;
        }
        AssetFileDescriptor fd = fileDescriptorHashMap.get(fileName);
        if (fd == null) {
            AssetManager assetManager = CustomApplicaiton.applicaiton.getAssets();
            try {
                fd = assetManager.openFd(fileName);
                if (fd != null) {
                    fileDescriptorHashMap.put(fileName, fd);
                }
            } catch (Exception e) {
                XLog.d("VoiceSpeaker 获取音频信息失败:" + fileName, e);
            }
        }
        return fd;
        }
    }


    /**
     * Drops one cache entry so the next load reopens the asset; a null map is replaced by an empty
     * one.
     */
    private void removeAssetFileDescription(String fileName) {
        if (fileName == null) {
            return;
        }
        synchronized (fdLock) {
        if (fileDescriptorHashMap == null) {
            fileDescriptorHashMap = new HashMap<>(30);
            return;
        }
        fileDescriptorHashMap.remove(fileName);
        }
    }


    /**
     * Only top-level names in the asset root are compared, by exact match; a listing failure
     * counts as absent.
     */
    private boolean hasFolder(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        AssetManager assetManager = CustomApplicaiton.applicaiton.getAssets();
        String[] fileNameList = null;
        try {
            fileNameList = assetManager.list("");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fileNameList == null || fileNameList.length == 0) {
            return false;
        }
        for (String name : fileNameList) {
            if (pkgName.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void speakPrintError() {
        printError("error");
    }

    public void speakPrintBlError() {
        printError("bl_error");
    }

    /**
     * Throttles print-error prompts to one per 15 seconds: a call at 0 s plays, one at 10 s is
     * ignored, and one at 16 s plays again. The time is recorded when the request is queued, not
     * after playback, and type "print" gives paths like "<folder>/print_error.mp3".
     */
    private void printError(String file) {
        if (System.currentTimeMillis() - lastSpeakPrintTime < 15 * 1000L) {
            return;
        }
        speak("print", Arrays.asList(file));
        lastSpeakPrintTime = System.currentTimeMillis();
    }

    /**
     * Plays the call clip as many times as the shop's customer-call count; zero or less disables
     * it.
     */
    public void speakCustomerCall() {
        if (SSAppConfig.getShopConfig().getCustomerCallNum() <= 0) {
            return;
        }
        speak("", Arrays.asList("customer_call"), SSAppConfig.getShopConfig().getCustomerCallNum());
    }

    /**
     * When a table-name recording exists on disk at the path from VoiceUtils, it plays before the
     * call-service clip and the pair repeats callNum times; otherwise the generic customer call
     * plays.
     */
    public void speakCustomerCall(String tableName) {
        int callNum = SSAppConfig.getShopConfig().getCustomerCallNum();
        if (callNum <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(tableName)) {
            String filePath = VoiceUtils.getTableNameVoicePath(tableName);
            File file = new File(filePath);
            if (file.exists()) {
                List<String> strings = new ArrayList<>();
                strings.add(filePath);
                strings.add(getFilePath("", CUSTOMER_CALL_SERVICE_VOICE));
                speak(null, strings, callNum);
                return;
            }
        }
        speakCustomerCall();
    }

    public void speakClickProduct() {
        speak("", Arrays.asList("click_product"));
    }

    public void speakTranFailed() {
        speak(PREFIX_AMT, Arrays.asList("failed"));
    }


    /**
     * Previews the dine-in prompt from another folder. tempName stays set afterwards, so every
     * later getFilePath call uses that folder until updatePkgName clears it; an empty name selects
     * DEFAULT_PKG_NAME.
     */
    public void speakTemp(String pkgNameTemp) {
        this.tempName = pkgNameTemp;
        if (TextUtils.isEmpty(tempName)) {
            this.tempName = DEFAULT_PKG_NAME;
        }
        speak(VoiceSpeaker.PREFIX_ORDER, Arrays.asList("tangshi"));
    }

    public void speakNoNetwork() {
        if (!SSAppConfig.getShopConfig().isNoNetworkVoicePlay()) {
            return;
        }
        speak("", Arrays.asList("no_network"));
    }

    public void speakPayCode() {
        if (!SSAppConfig.getShopConfig().isScanShowBarCodeVoice()) {
            return;
        }
        playCommon("show_paycode");
    }

    /**
     * Reads from the common folder pkgComm directly, so tempName does not apply.
     */
    private void playCommon(String fileName) {
        List<String> strings = new ArrayList<>();
        strings.add(String.format(pkgComm + "/%s.mp3", fileName));
        speak(null, strings, 1);
    }


    public void newAutoGetOrder(OrderModel orderModel) {
        newNotifySpeak(orderModel, true, "auto_get");
    }


    public void newDeliveryGetOrder(OrderModel orderModel) {
        newNotifySpeak(orderModel, true, "express_order");
    }


    /**
     * checkSpeaker runs first and marks the record before the new-order toggle is checked in
     * newNotifySpeak.
     */
    public void newReundOrder(OrderModel orderModel) {
        if (!checkSpeaker(orderModel, 1)) {
            return;
        }
        newNotifySpeak(orderModel, false, "refund_notify");
    }

    /**
     * Announces the channel name clip, an optional booking clip, the meal code and the event clip
     * named by fileName. Paths are built from pkgName directly, so tempName is ignored here.
     */
    private void newNotifySpeak(OrderModel orderModel, boolean showName, String fileName) {
        if (!SSAppConfig.getShopConfig().isNewOrderVoicePlay()) {
            return;
        }
        String type = ConstHelps.getChannelTypeMp3(orderModel);
        List<String> strings = new ArrayList<>();

        strings.add(String.format("%s/%s_%s_name.mp3", pkgName, PREFIX_ORDER, type));
        if (orderModel.isThirdIsBasketsBooking()) {
            strings.add(String.format("%s/%s_ydd.mp3", pkgName, PREFIX_ORDER));
        }
        getMealCode(orderModel.getMealCode(), strings);
        strings.add(String.format("%s/%s_%s.mp3", pkgName, PREFIX_ORDER, fileName));
        speak(null, strings, 1);
    }

    /**
     * Reads the code one character at a time after lowercasing. Digits use amount clips from the
     * main folder, and every other character uses a clip with that name in the common folder, so
     * "B07" adds soundComm/b.mp3, sound/tran_0.mp3 and sound/tran_7.mp3.
     */
    private void getMealCode(String mealCode, List<String> strings) {
        if (TextUtils.isEmpty(mealCode)) {
            return;
        }
        for (int i = 0; i < mealCode.length(); i++) {
            String s = mealCode.substring(i, i + 1).toLowerCase();
            if (Character.isDigit(s.charAt(0))) {
                strings.add(String.format("%s/%s_%s.mp3", pkgName, PREFIX_AMT, s));
            } else {
                strings.add(String.format(pkgComm + "/%s.mp3", s));
            }
        }
    }
}
