/*
 * Decodes binary replies from a POS terminal: parse checks the 0xEE start byte, reads the header
 * fields and copies the payload, and the two converters read card or trade fields from such a
 * payload at fixed big-endian offsets.
 */
package com.talvatia.pay.saas.thirdPay.yqsh;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PosResponseParser {

    /**
     * 解析二进制响应数据
     */
    public static PosModels.Response parse(byte[] data) throws Exception {
        // Rejects a reply whose first byte is not 0xEE, and rejects a null array the same way.
        if (data ==null || data[0] != (byte) 0xEE) {
            throw new Exception(I18nUtils.getString(R.string.qi_shi_biao_zhi_cuo_wu));
        }

        int length = data[1] & 0xFF;
        PosModels.Response response = new PosModels.Response();

        response.sno = data[2];
        response.tc = data[3];
        // Bytes 6 and 7 form the response code. %02X prints a negative byte as its unsigned value,
        // so 0x90 0x00 gives "9000", the only code counted as success.
        response.resCode = String.format("%02X%02X", data[6], data[7]);
        response.isSuccess = "9000".equals(response.resCode);
        // 提取数据
        int dataLength = length - 6;
        if (dataLength > 0) {
            response.rawData = new byte[dataLength];
            System.arraycopy(data, 8, response.rawData, 0, dataLength);
        }
        return response;
    }

    // 将 byte[] 转为 CardInfo 对象
    public static PosModels.CardInfo toCardInfo(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);

        PosModels.CardInfo info = new PosModels.CardInfo();
        info.cardNo = String.format("%d", Integer.toUnsignedLong(buf.getInt(0)));
        info.balance = buf.getInt(4) / 100.0;
        info.identityCode = String.valueOf(buf.getShort(8) & 0xFFFF);
        info.rate = (buf.getShort(10) & 0xFFFF)  + "%";
        // 姓名 UTF-8 字符串
        info.name = new String(data, 12, data.length - 12, StandardCharsets.UTF_8).trim();

        return info;
    }

    // 将 byte[] 转为 TradeResult 对象
    public static PosModels.TradeResult toTradeResult(byte[] data,byte tc) {
        ByteBuffer buf = ByteBuffer.wrap(data);

        PosModels.TradeResult info = new PosModels.TradeResult();
        info.transSno = buf.getShort(0) & 0xFFFF;
        info.cardNo = String.format("%d", Integer.toUnsignedLong(buf.getInt(2)));
        info.amount = buf.getInt(6) / 100.0;
        info.balance = buf.getInt(10) / 100.0;
        // 姓名 UTF-8 字符串
        int nameIndex = 14;
        // A code 6 reply has two more bytes before the name, so the name starts at 16 instead of
        // 14.
        if (tc == 6){
            nameIndex = 16;
        }
        info.name = new String(data, nameIndex, data.length - nameIndex, StandardCharsets.UTF_8).trim();
        return info;
    }
}
