/*
 * Turns a raw POS reply into a PosResult. The bytes go through PosResponseParser.parse, and any
 * code other than 9000 becomes an error with a localized message from getErrorMessage. On success,
 * the command code picks the message and, for card and trade replies, a payload decoded at fixed
 * big-endian offsets. Any exception thrown while parsing or decoding is logged and turned into an
 * error with code "-1". The class holds no state.
 */
package com.talvatia.pay.saas.thirdPay.yqsh;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class UnifiedPosHandler {

    // 核心解析方法
    public PosModels.PosResult processPosResponse(byte[] binaryData) {
        try {
            // Throws on a bad start byte or on a reply too short for bytes 0 to 7, and both cases
            // land in the catch block below.
            PosModels.Response response = PosResponseParser.parse(binaryData);
            if (!response.isSuccess) {
                // Failure codes stop here, so the switch below only ever sees "9000" replies.
                return PosModels.PosResult.error(response.resCode, getErrorMessage(response.resCode));
            }

            // 按命令类型解析数据
            switch (response.tc) {
                case 0x01:
                    // Code 0x01 returns no data, even when the reply carried a payload.
                    return PosModels.PosResult.success(I18nUtils.getString(R.string.wo_shou_cheng_gong), null);

                case 0x02:
                    // decodeCardInfo has no null check, so a card reply without a payload, or one
                    // under 12 bytes, throws and ends as the "-1" error.
                    return PosModels.PosResult.success(I18nUtils.getString(R.string.huo_qu_ka_pian_cheng_gong), decodeCardInfo(response.rawData));

                // Codes 3 and 4 share one result because case 0x03 falls through to 0x04.
                case 0x03:
                    // POS 机进入工作状态 要密码
                case 0x04:
                    return PosModels.PosResult.success(I18nUtils.getString(R.string.shen_qing_cheng_gong_ddeng_dai_shua_ka_gshu_ru_mi_ma), null);

                case 0x05:
                    return PosModels.PosResult.success(I18nUtils.getString(R.string.jiao_yi_yi_qu_xiao), null);

                // decodeTradeResult returns null when rawData is null.
                case 0x06:
                case 0x09:
                    // 核心交易查询
                    return PosModels.PosResult.success(I18nUtils.getString(R.string.cha_xun_cheng_gong), decodeTradeResult(response.rawData,response.tc));

                case 0x07:
                    return PosModels.PosResult.success(I18nUtils.getString(R.string.kong_zhi_zhi_ling_zhi_xing_cheng_gong), null);

                case 0x08:
                    return PosModels.PosResult.success(I18nUtils.getString(R.string.tui_kuan_shen_qing_cheng_gong_dqing_shua_ka), null);

                default:
                    // Failures have already returned above, so this error carries the success code
                    // "9000" together with the unknown command code appended in decimal.
                    return PosModels.PosResult.error(response.resCode, I18nUtils.getString(R.string.wei_zhi_de_zhi_ling_lei_xing_b) + response.tc);
            }

        } catch (Exception e) {
            XLog.d("解析失败",e);
            // When e.getMessage() is null, string concatenation makes the text end in "null".
            return PosModels.PosResult.error("-1", I18nUtils.getString(R.string.xie_yi_jie_xi_yi_chang_b) + e.getMessage());
        }
    }

    /**
     * Maps a four-digit hex response code to a localized message. Null or empty input gets an
     * unknown-response text, and any unlisted code gets a generic text followed by the code
     * itself, for example "9300".
     */
    public String getErrorMessage(String errorCode) {
        if (errorCode == null || errorCode.isEmpty()) return I18nUtils.getString(R.string.wei_zhi_xiang_ying);

        switch (errorCode) {
            // --- 基础错误码 (9000~9003) ---
            case "9000":
                // processPosResponse never passes "9000" here, because it calls this method only
                // for failed replies.
                return I18nUtils.getString(R.string.success);
            case "9001":
                return I18nUtils.getString(R.string.failed);
            case "9002":
                return I18nUtils.getString(R.string.zhi_ling_cuo_wu);
            case "9003":
                return I18nUtils.getString(R.string.xiao_yan_shi_bai);
            // --- 系统与设备类 (9100 ~ 9150) ---
            case "9100":
                return I18nUtils.getString(R.string.wu_ka);
            case "9101":
                return I18nUtils.getString(R.string.poswei_jin_ru_gong_zuo_zhuang_tai);
            case "9102":
                return I18nUtils.getString(R.string.cun_chu_shi_bai);
            case "9103":
                return I18nUtils.getString(R.string.tong_xun_zhong_duan);
            case "9104":
                return I18nUtils.getString(R.string.cha_xun_fan_wei_chao_xian);
            case "9105":
                return I18nUtils.getString(R.string.can_shu_wei_she_zhi_oshe_bei_chu_yu_chu_chang_zhuang_tai_p);
            case "9106":
                return I18nUtils.getString(R.string.an_quan_tiao_jian_bu_man_zu_oru_wu_psamka_huo_mi_yao_yi_chang_p);
            case "9150":
                return I18nUtils.getString(R.string.jiao_yi_xu_hao_zhong_fu);
            // --- 卡片状态类 (9200 ~ 9209) ---
            case "9200":
                return I18nUtils.getString(R.string.yu_e_bu_zu);
            case "9201":
                return I18nUtils.getString(R.string.gua_shi_ka);
            case "9202":
                return I18nUtils.getString(R.string.fei_xi_tong_ka);
            case "9203":
                return I18nUtils.getString(R.string.guo_qi_ka);
            case "9204":
                return I18nUtils.getString(R.string.dong_jie_ka);
            case "9205":
                return I18nUtils.getString(R.string.shen_fen_shou_xian);
            case "9206":
                return I18nUtils.getString(R.string.ci_shu_shou_xian);
            case "9207":
                return I18nUtils.getString(R.string.jin_e_shou_xian);
            case "9208":
                return I18nUtils.getString(R.string.mi_ma_cuo_wu);
            case "9209":
                return I18nUtils.getString(R.string.mi_ma_cuo_wu_chao_xian);

            // --- 交易业务类 (9250 ~ 9256) ---
            case "9250":
                return I18nUtils.getString(R.string.jiao_yi_shi_bai);
            case "9251":
                return I18nUtils.getString(R.string.xu_jiao_yi_mi_ma);
            case "9252":
                return I18nUtils.getString(R.string.jiao_yi_zhong_ojiao_yi_wei_jue_p);
            case "9253":
                return I18nUtils.getString(R.string.jiao_yi_bu_cun_zai);
            case "9254":
                return I18nUtils.getString(R.string.day_order_type_cancel);
            case "9255":
                return I18nUtils.getString(R.string.feng_kong_ce_lue_xian_zhi_jiao_yi_otuo_ji_p);
            case "9256":
                return I18nUtils.getString(R.string.feng_kong_ce_lue_xian_zhi_jiao_yi_olian_ji_p);

            default:
                return I18nUtils.getString(R.string.wei_zhi_cuo_wu_ma_b) + errorCode;
        }
    }
    /**
     * 解析卡片信息 (TC=02)
     */
    private PosModels.CardInfo decodeCardInfo(byte[] data) {
        // 1. 使用 ByteBuffer 包装数据（默认大端序）
        ByteBuffer bb = ByteBuffer.wrap(data);

        // Uses the same layout as PosResponseParser.toCardInfo: 12 fixed bytes, then the name. A
        // payload of exactly 12 bytes yields an empty name.
        PosModels.CardInfo info = new PosModels.CardInfo();
        // 偏移 0,1,2,3: 卡号 (int, 4字节)
        info.cardNo = String.format("%d", Integer.toUnsignedLong(bb.getInt(0)));

        // 偏移 4,5,6,7: 余额 (int, 4字节, 单位：分)
        info.balance = bb.getInt(4) / 100.0;

        // 偏移 8,9: 移领码 (short, 2字节)
        info.identityCode = String.valueOf(bb.getShort(8) & 0xFFFF);

        // 偏移 10,11: 比例 (short, 2字节)
        info.rate = (bb.getShort(10) & 0xFFFF)  + "%";

        // 偏移 12起: 姓名 (剩余字节, UTF-8)
        info.name = new String(data, 12, data.length - 12, StandardCharsets.UTF_8).trim();

        return info;
    }

    /**
     * 解析交易结果 (TC=06 或 TC=09)
     */
    private PosModels.TradeResult decodeTradeResult(byte[] data,byte tc) {
        // Unlike decodeCardInfo, a missing payload here does not end in the catch block.
        if (data == null) return null;

        // 1. 初始化 ByteBuffer（默认大端序）
        ByteBuffer bb = ByteBuffer.wrap(data);

        // Amounts are signed cents, so 0x000003E8 becomes 10.0 and a set top bit gives a negative
        // value.
        PosModels.TradeResult info = new PosModels.TradeResult();

        // 偏移 0,1: 交易序号 (short, 2字节)
        info.transSno = bb.getShort(0) & 0xFFFF;

        // 偏移 2,3,4,5: 卡号 (int, 4字节)
        info.cardNo = String.format("%d", Integer.toUnsignedLong(bb.getInt(2)));

        // 偏移 6,7,8,9: 交易金额 (int, 4字节, 单位：分)
        info.amount = bb.getInt(6) / 100.0;

        // 偏移 10,11,12,13: 交易后余额 (int, 4字节, 单位：分)
        info.balance = bb.getInt(10) / 100.0;

        // 偏移 14起 (TC=06 时 16起): 姓名 (剩余字节, UTF-8)
        int nameIndex = 14;
        // For TC 0x06, bytes 14 and 15 are skipped. A 20-byte 0x06 payload therefore leaves 4 name
        // bytes, while the same bytes under 0x09 give 6.
        if (tc == 0x06){
            nameIndex = 16;
        }
        info.name = new String(data, nameIndex, data.length - nameIndex, StandardCharsets.UTF_8).trim();

        return info;
    }
}
