/*
 * Reads an NFC tag from an activity's new intent and turns it into a card identifier for a
 * registered listener. readNFCIntent accepts only tag or tech discovered intents. parseNFCData
 * then either reports the tag ID directly (when configured or test flagged, or when the tag lacks
 * MifareClassic) or connects as MifareClassic and reads one configured block, or logs every block
 * when isReadAll is set. Sector authentication tries key A then key B with the default key.
 * notifyCardId can turn the hex value into a decimal number before handing it to the primary
 * listener, falling back to the base listener. All state lives in one shared instance.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.util.Arrays;

/**
 * NFC读卡管理
 * <pre>
 * 1. 初始化设置{@linkplain #init(Context)}
 * 2. Activity.onResume、Activity.onPause方法中分别调用 {@linkplain #onResume()} {@linkplain #onPause()}
 * 3. Activity.onNewIntent 中解析数据 {@linkplain #readNFCIntent(Intent)}
 *
 * 测试方法：{@linkplain #setTestBlockIndex(int, boolean, boolean)}
 */

public class NFCReadManager {

    private static final String TAG = "NFCReadManager";

    /**
     * Created eagerly, so every caller shares the same adapter, flags and listeners.
     */
    private static NFCReadManager instance = new NFCReadManager();

    public static NFCReadManager getInstance() {
        return instance;
    }



    //是否读所有信息
    private boolean  isReadAll;
    /**
     * When true, MifareClassic cards are only dumped to the log: cardId stays null, so no card
     * number reaches a listener.
     */
    public void setReadAll(boolean  isReadAll){
        this.isReadAll=isReadAll;
    }


    /**
     * 测试功能区 Start
     */
    private int testBlockIndex;
    private boolean isTestCardId;
    private boolean isTestCardIdNumber;

    /**
     * 清理测试标记
     */
    public void clearTest() {
        // -1 disables the block override because readFyCard uses testBlockIndex only when it is
        // above 0. The default field value 0 is also treated as off, so block 0 can never be
        // chosen as a test block.
        testBlockIndex = -1;
        isTestCardId = false;
        isTestCardIdNumber = false;
    }

    /**
     * 设置测试BlockIndex
     *
     * @param testBlockIndex 测试的BlockIndex
     */
    public void setTestBlockIndex(int testBlockIndex,boolean isTestCardId,boolean isTestCardIdNumber) {
        this.testBlockIndex = testBlockIndex;
        this.isTestCardId = isTestCardId;
        this.isTestCardIdNumber = isTestCardIdNumber;
    }


    /**
     * 测试功能区 end
     */


    NfcAdapter nfcAdapter;
    private Activity activity;
    private PendingIntent pi;


    /**
     * The adapter status is only logged here. With a null or disabled adapter, isNFCOk is false
     * and readNFCIntent skips parsing.
     */
    public void init(Context context) {
        try {
            nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        } catch (Exception e) {
            nfcAdapter = null;
            e.printStackTrace();
        }
        if (nfcAdapter == null) {
            XLog.d(TAG + " 当前设备不包含NFC模块");
        } else if (!nfcAdapter.isEnabled()) {
            XLog.d(TAG + " 当前设备包含NFC模块,但未开启NFC功能");
        } else {
            XLog.d(TAG + " 当前设备包含NFC模块，并且已开启NFC功能");
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Both lifecycle hooks only evaluate isNFCOk and ignore the result.
     */
    public void onResume() {
        isNFCOk();
    }

    public void onPause() {
        isNFCOk();
    }

    /**
     * Returns true for any tag or tech discovered intent, even when NFC is off and nothing was
     * parsed. It returns false for other intents so the caller can handle them.
     */
    public boolean readNFCIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        if (!NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                && !NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
          return  false;
        }
        if(isNFCOk()){
            parseNFCData(intent);
        }

        try {
            // The activity set through setActivity is finished after every NFC intent; a failure
            // here, including a null activity, is only printed.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
   return true;
    }

    public boolean isNFCOk() {
        return (nfcAdapter != null && nfcAdapter.isEnabled());
    }

    /**
     * 解析NFC
     *
     * @param intent NFC Intent
     */
    private void parseNFCData(Intent intent) {
        MifareClassic mfClassic = null;
        String cardId = null;
        try {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // tadId is the raw ID hex, used only in the log. tagValue is the upper-cased hex of
            // Convert.byteBack applied to the ID, and is the value reported as a card ID.
            String tadId = Convert.bytesToHexString(tag.getId());
            String tagValue = Convert.bytesToHexString(Convert.byteBack(tag.getId())).toUpperCase();
            String[] techArray = tag.getTechList();
            XLog.d(TAG + " NFC 读取到的 tadId=" + tadId + " tagValue=" + tagValue + " techArray：" + Arrays.toString(techArray));

            // 系统配置NFC 读cardId，直接返回cardId
            if (!TextUtils.isEmpty(tagValue)){
                // The card ID path takes priority over any block read, so a configured block index
                // is ignored when this flag or the config is set.
                if(isTestCardId || SSAppConfig.getDeviceConfig().isNfcCardId()){
                    notifyCardId(tagValue);
                    return;
                }
            }

            // The first tech whose name contains "MifareClassic" is used; the break stops further
            // matches.
            for (String type : techArray) {
                if (type.contains(MifareClassic.class.getSimpleName())) {
                    mfClassic = MifareClassic.get(tag);
                    mfClassic.connect();
                    if (isReadAll) {
                        cardId = null;
                        readAllBlocks(mfClassic);
                    } else {
                        cardId = readFyCard(mfClassic);
                    }
                    break;
                }
            }

            //当前芯片不匹配情况，直接返回cardId
            if (mfClassic == null) {
                // No MifareClassic tech was found, so the tag ID stands in as the card number.
                XLog.d(TAG + " 当前卡不支持MifareClassic，使用卡ID=" + tagValue);
                notifyCardId(tagValue);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally runs after both a successful read and an exception.
            if (mfClassic != null) {
                try {
                    mfClassic.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after a MifareClassic read or an exception; a null or empty cardId is only
        // logged by notifyCardId.
        notifyCardId(cardId);

    }

    /**
     * 通知卡号
     *
     * @param cardId
     */
    private void notifyCardId(String cardId) {
        if (!(TextUtils.isEmpty(cardId))) {
            String result = cardId;
            if(isTestCardIdNumber || SSAppConfig.getDeviceConfig().isNfcCardNumber()) {
                // Converts the hex card ID to a decimal string, for example "1A" becomes "26".
                result = ""+Convert.hexStringToLong(cardId);
            }
            XLog.d(TAG + " NFC onNFCReadListener onNFCData=" + cardId+" result=" +result);
            if(TextUtils.isEmpty(result)){
                return;
            }
            // Only one listener is called, and the primary listener wins over the base one.
            if(onNFCReadListener != null) {
                onNFCReadListener.onNFCData(result);
            } else if(onBaseNFCReadListener != null) {
                onBaseNFCReadListener.onNFCData(result);
            }
        } else {
            XLog.d(TAG + " NFC未读取到有效卡号");
        }
    }



    /**
     * 读取配置（或测试）的块内容，即为卡内容
     *
     * @param mfClassic
     * @return
     */
    private String readFyCard(MifareClassic mfClassic) {

        String strContent = null;
        String hexContent = null;

        int blockIndex;
        // A positive test index overrides the configured block index.
        if(testBlockIndex > 0) {//自定义 block index
            blockIndex=testBlockIndex;
        }else{
            blockIndex=SSAppConfig.getDeviceConfig().getNfcBlockIndex();
        }
        try {
            // blockIndex / 4 gives the sector for cards with four blocks per sector, for example
            // block 9 maps to sector 2.
            if (m1Auth(mfClassic, blockIndex / 4)) {
                byte[] dataPack = mfClassic.readBlock(blockIndex);
                hexContent = Convert.bytesToHexString(dataPack);
                // The hex is cut at the first 00 byte before UTF-8 decoding, so "3132000000"
                // decodes to "12".
                byte[] content = Convert.hexStringToByte(getStringData(hexContent));
                strContent = new String(content, "UTF-8");
            }
        } catch (Exception e) {
            XLog.d("NFC readFyCard 读卡失败", e);
        }
        XLog.d(TAG + " Block[" + blockIndex + "] " + hexContent + " 【" + strContent + "】");
        if (strContent != null) {
            strContent = strContent.trim();
        }
        return strContent;
    }


    /**
     * 读取所有扇区，所有块的内容
     *
     * @param mfClassic
     */
    private void readAllBlocks(MifareClassic mfClassic) {
        int type = mfClassic.getType();
        int sectorCount = mfClassic.getSectorCount();
        String typeS = "";
        switch (type) {
            case MifareClassic.TYPE_CLASSIC:
                typeS = "TYPE_CLASSIC";
                break;
            case MifareClassic.TYPE_PLUS:
                typeS = "TYPE_PLUS";
                break;
            case MifareClassic.TYPE_PRO:
                typeS = "TYPE_PRO";
                break;
            case MifareClassic.TYPE_UNKNOWN:
                typeS = "TYPE_UNKNOWN";
                break;
        }
        XLog.d(TAG + " 卡片类型：" + typeS + " 共" + sectorCount + "个扇区 共" + mfClassic.getBlockCount() + "个块 存储空间: " + mfClassic.getSize() + "B");
        // Each sector is authenticated on its own. A failed authentication skips that sector, and
        // an exception in one sector does not stop the rest.
        for (int j = 0; j < sectorCount; j++) {
            try {
                // 校验密码
                boolean auth = m1Auth(mfClassic, j);
                if (auth) {
                    int bCount = mfClassic.getBlockCountInSector(j);
                    int bIndex = mfClassic.sectorToBlock(j);
                    for (int i = 0; i < bCount; i++) {
                        String dataHex = null;
                        byte[] dataPack = null;
                        try {
                            // A failed read is caught per block, so bIndex still advances to the
                            // next block.
                            dataPack = mfClassic.readBlock(bIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dataHex = Convert.bytesToHexString(dataPack);
                        String str = new String(Convert.hexStringToByte(getStringData(dataHex)), "UTF-8");
                        XLog.d(TAG + " Block[" + j + "][" + bIndex + "]" + dataHex + " " + str);

                        // Blocks are numbered from the sector's first block given by
                        // sectorToBlock.
                        bIndex++;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Exceptions from either attempt count as failure. The method returns true as soon as key A or
     * key B with KEY_DEFAULT succeeds.
     */
    public boolean m1Auth(MifareClassic mfClassic, int sector) {
        try {
            // 校验密码
            boolean state = mfClassic.authenticateSectorWithKeyA(sector, MifareClassic.KEY_DEFAULT);
            if (state) {
                return true;
            }
        } catch (Exception e) {
        }
        try {
            // 校验密码
            boolean state = mfClassic.authenticateSectorWithKeyB(sector, MifareClassic.KEY_DEFAULT);
            if (state) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取有效字符,hex 每2个字符为一组，遇到"00"的组则截止
     *
     * @param hex
     * @return
     */
    private String getStringData(String hex) {
        // Empty or null input yields "", which decodes to an empty string.
        if(TextUtils.isEmpty(hex)) {
            return "";
        }
        String result = hex;
        // With an odd length, the last group takes the remaining three characters, so it can never
        // equal "00". For example, "41420" checks "41" and then "420".
        int len = hex.length() / 2;
        for (int i = 0; i < len; i++) {
            int start = i * 2;
            String sub = "";
            if(i == (len-1)) {
                sub = hex.substring(start);
            } else {
                int end = start + 2;
                sub = hex.substring(start, end);
            }
            if("00".equals(sub)) {
                // For example, "414200FF" becomes "4142". A leading "00" yields "", which later
                // produces an empty card string.
                result = hex.substring(0,start);
                break;
            }
        }
        return result;
    }

    private OnNFCReadListener onNFCReadListener;
    private OnNFCReadListener onBaseNFCReadListener;

    public void setOnBaseNFCReadListener(OnNFCReadListener onBaseNFCReadListener) {
        this.onBaseNFCReadListener = onBaseNFCReadListener;
        XLog.d(TAG + " 设置Base NFC监听器：" + onBaseNFCReadListener);
    }

    public void setOnNFCReadListener(OnNFCReadListener onNFCReadListener) {
        this.onNFCReadListener = onNFCReadListener;
        XLog.d(TAG + " 设置NFC监听器：" + onNFCReadListener);
    }

    public void release() {
        // Only the primary listener is cleared; a base listener stays set and receives later
        // reads.
        this.onNFCReadListener = null;
    }


    public interface OnNFCReadListener {
        void onNFCData(String cardId);
    }
}
