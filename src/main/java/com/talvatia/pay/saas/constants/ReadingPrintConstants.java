package com.talvatia.pay.saas.constants;

/**
 * X/Z报表打印 snapshot JSON 的字段名、分类常量。
 */
public final class ReadingPrintConstants {

    /**
     * Holds constants only and cannot be instantiated.
     */
    private ReadingPrintConstants() {
    }

    // ==================== 顶层 snapshot 字段 ====================

    /** snapshot 协议版本号 */
    public static final String KEY_VERSION = "version";

    /** 当前打印的报表类型 (X/Z) */
    public static final String KEY_PRINT_TYPE = "printType";


    // ==================== 报表类型取值 ====================

    /** X 报表 */
    public static final String TYPE_X_READING = "X";

    /** Z 报表 */
    public static final String TYPE_Z_READING = "Z";

    // ==================== 每一行的类型 ====================

    public static final String LINE_TYPE_TEXT = "text";
    /**
     * These are values of the KEY_LINE_TYPE field, not field names. LINE_TYPE_TEXT and KEY_TEXT
     * are both "text" but play different roles: one is a type value and the other is a field name.
     * Every string in this class is matched literally against the snapshot JSON. Changing any
     * spelling, including "isHignColor" and "qrcoddeStr", changes which field is read or written.
     */
    public static final String LINE_TYPE_IMAGE = "image";
    public static final String LINE_TYPE_COLUMN = "column";
    public static final String LINE_TYPE_QRCODE = "qrcode";
    public static final String LINE_TYPE_BARCODE = "barcode";

    // ==================== 行级通用字段 ====================

    /** 业务唯一标识 */
    public static final String KEY_INFO_ID = "infoId";

    /** 行号 */
    public static final String KEY_LINE_ID = "lineId";

    /** 对齐方式 */
    public static final String KEY_ALIGN = "align";

    /** 是否分割线 */
    public static final String KEY_SEPARATOR_LINE = "isSeparatorLine";

    /** 是否重点颜色 */
    public static final String KEY_HIGHLIGHT_COLOR = "isHignColor";

    /** 是否按列宽打印行 */
    public static final String KEY_BY_WIDTHS_PRINT_LINE = "isByWidthsPrintLine";

    /** 某行要显示的文本 */
    public static final String KEY_TEXT = "text";

    /** 字体大小 */
    public static final String KEY_TEXT_SIZE = "textSize";

    /** 是否加粗 */
    public static final String KEY_TEXT_EMPHASIZED = "textEmphasized";

    /** 字段标识 */
    public static final String KEY_FIELD_KEY = "fieldKey";

    // ==================== column 行字段 ====================

    /** column 行: 文本数组 */
    public static final String KEY_TEXTS = "texts";

    /** column 行: 列宽数组 */
    public static final String KEY_WIDTHS = "widths";

    /** column 行: 对齐数组 */
    public static final String KEY_ALIGNS = "aligns";

    // ==================== 二维码字段 ====================

    /** 二维码文本 */
    public static final String KEY_QRCODE_TEXT = "qrcoddeStr";

    /** 二维码大小 */
    public static final String KEY_QR_SIZE = "qrSize";

    /** 二维码数据 */
    public static final String KEY_QR_DATA = "qrData";

    // ==================== 条码字段 ====================

    /** 条码内容 */
    public static final String KEY_BARCODE_CONTENT = "content";

    /** 条码模块宽度 */
    public static final String KEY_BAR_WIDTH = "barWidth";

    /** 条码模块高度 */
    public static final String KEY_BAR_HEIGHT = "barHeight";

    // ==================== 图片字段 ====================

    /** 图片文件唯一 key */
    public static final String KEY_IMAGE_KEY = "imageKey";

    /** 图片宽度 */
    public static final String KEY_WIDTH = "width";

    // ==================== 公用信息分组字段 ====================

    /** 分隔标题 */
    public static final String KEY_SEPARATOR_TITLE = "separatorTitle";

    /** 行精简后用的类型字段 */
    public static final String KEY_LINE_TYPE = "type";

    /** 行精简后用的属性/标签分类字段 */
    public static final String KEY_LINE_TAG = "lineTag";


    /**
     * "tag" is a separate key from KEY_LINE_TAG ("lineTag"). Swapping the two reads a different
     * field.
     */
    public static final String KEY_TAG ="tag";

    /** 公用信息分组：行列表 */
    public static final String KEY_LINE_LIST = "lineList";

    /** 全部行 */
    public static final int FILTER_ALL = 0;
    /** 过滤阅读报表类型, 只打印 X 报表 */
    public static final int FILTER_X_READING = 1;
    /** 过滤阅读报表类型, 只打印 Z 报表 */
    public static final int FILTER_Z_READING = 2;
}
