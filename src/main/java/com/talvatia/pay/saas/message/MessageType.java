/*
 * Integer tags stored in BaseMessage.what so a receiver can tell message kinds apart. Most message
 * classes here fix their tag in the constructor, while BooleanMessage, DeskMessage,
 * PresentationTipMessage and ModelMessage's two-argument constructor take it from the caller. Tags
 * 0 through 107 are consecutive and each is distinct, and NETWORK_STATUS sits apart at 999. A new
 * tag needs a value not yet used, or two kinds would share one what.
 */
package com.talvatia.pay.saas.message;

public interface MessageType {

    /**
     * Zero is also the default of an int field, so a message whose constructor never sets what
     * reads as LOGOUT. Examples are BaseMessage() or ModelMessage(T model) used directly.
     */
    int LOGOUT = 0;

    int MAIN_HIDE_SPLASH = 1;

    int LOGIN = 2;

    int MODEL = 3;

    int LEFT_MENU = 4;

    int TOP_MENU = 5;

    int MQTT_STATUS = 6;

    /**
     * Both ProductUpdateMessage constructors use this tag, one through super and one by direct
     * assignment.
     */
    int UPDATE_PRODUCT = 7;

    int SHOP_CART = 8;

    int ORDER_REFRESH_ALL_CALC_AMT = 9;

    int SHOW_PRODUCT_INFO = 10;

    int SHOW_BANNER = 11;

    int SHOP_CART_CALC_DISCOUNT = 12;

    int APP_CALC_ORDER = 13;

    int SHOW_ORDER_PAY_VIEW = 14;

    /**
     * OrderStatusMessage sets this after calling the one-argument ModelMessage constructor.
     */
    int NEW_ORDER = 15;

    int MSG_MIN_NEW_ORDER = 16;

    int WAIT_SCAN_PAY = 17;

    int CANCEL_SCAN_PAY = 18;

    /**
     * Both RefreshPayTypeMessage constructors use this tag.
     */
    int UPDATE_QR_PAY_CODE = 19;

    int QR_PAY_RESULT_CODE = 20;

    int SEARCH_PRODUCT_SHOW = 21;

    int SEARCH_PRODUCT_HIDE = 22;

    /**
     * Set by the no-argument DeviceBindMessage constructor, which the two-argument one chains to.
     */
    int DEVICE_BIND_SUCCESS = 23;

    int CONFIG_SYNC_SUCCESS = 24;

    int CONFIG_CHANGE = 25;//配置修改

    int CONFIG_AI_MATCH_CHANGE = 26; //配置ai识别

    int ADD_CART_MODEl = 27; //商品加入购物车

    int DELETE_CART_MODEl = 28; //商品移除购物车

    int CART_SELECT_DETAIL_NO = 29; //购物车选中商品

    /**
     * Tag of UpdateProductMessage, which carries a goods count and a sync time string.
     */
    int REQUEST_UPDATE_ALL_PRODUCT = 30; // 后台请求更新全部商品

    /**
     * Tag of ProductCountMessage.
     */
    int UPDATE_LOCAL_PRODUCT_COUNT = 31; // 更新本地商品列表

    int GO_CASHIER_HOME = 32;

    int DESK_LOAD_ALL = 33;

    int DESK_SELECT = 34;

    int DESK_SELECT_PRODUCT = 35;

    int DESK_UPDATE_INFO = 36;

    int DESK_RESERVE_OPEN = 37;

    int DESK_RESERVE_EDIT = 38;

    int GO_RETAIL_HOME = 39;

    int SELECT_CASHIER_INFO = 40;

    int GO_PAY_VIEW = 41; //（会员卡 优惠券）

    int PRINT_ALL_PRODUCTS = 42;

    int VERIFY_SHOP_PWD = 43;

    int SYNC_SHOP_DATA = 44;

    int TICKET_PRINT_CAN_USE_NUM = 45;

    int BANNER_SETTING_UPDATE = 46;

    int UPDATE_CELL_COUNT = 47;

    int SET_DEVICE_UNBIND_UPDATE = 48;

    int ADD_SELL_OUT_RPODUCT = 49;

    /**
     * Tag of ProductSellStatusMessage.
     */
    int UPDATE_SELL_OUY_PRODUCT = 50;

    int UPDATE_PRODUCT_SPEC_SELL_ONE = 51;
    int UPDATE_PRODUCT_SPEC_SELL_MORE = 52;

    /**
     * Both NotifyMessage constructors pass this tag to BaseMessage.
     */
    int TOP_NOTIFY_MESSAGE = 53;

    int UPDATE_PRINT_ERROR_COUNT = 54;

    int CUSTOMER_MESSAGE_CALL = 55;

    int WX_SUPPORT_FACE_PAY = 56; // 查询收银台微信支持刷脸支付
    int ORDER_ERROR_LIST = 57; // 是否有异常订单

    int RESERVE_DESK_LIST = 58;

    int CAMERA_TAKE = 59;

    int CAMERA_VIEW_SHOW = 60;
    int PRESENTATION_VIP_INFO_SHOW = 61;

    int PRESENTATION_VIP_INFO_HIDE = 62;
    int NOT_PAY_SUCCESS = 63;
    int SEND_PAY_CODE = 64; // 有些支付因为参数特殊  没随订单信息一起获取到。需要再取一次

    int PRESENTATION_VIP_CHARGE = 65;
    int PRESENTATION_VIP_CHARGE_HIDE = 66;


    int STORE_INVAILED = 67; //门店被禁用
    int MSG_NOTICE = 68;

    int  DIFF_TIME_LONG = 69;

    int  ORDER_PAY_SUCCESS = 70;
    int  CUSTOMER_CHANGE = 71; //用户修改
    int  ORDER_DIS_CHANGE = 72; // 点菜单优惠变化
    int  SHOW_FIRST_PRODUCT_LIST = 73;//显示首单商品列表
    int  HIDE_FIRST_PRODUCT_LIST = 74;//隐藏首单商品列表
    int  PRODUCT_VAILD_EXPIRD = 75;//有效期即将到来
    int  PRINT_SALES_GOODS_LIST = 76;//打印销售商品列表
    int  PRINT_UNIT_STATICS_LIST = 77;
    int SHIFT_BUSINESS_DATA_CHANGE = 78;//交班营业数据变化
    int SHIFT_BUSINESS_TAKEOFF_CHANGE = 79;
    int SHIFT_NEXT_DAY_REFUND_DATA = 80;//交班浮动显示
    int  PRINT_PEROID_STATICS_LIST = 81;
    int UPDATE_SHIFT_FINANCE = 82;//财务参数变化
    int  PRINT_GL_LIST = 83;//打印日结明细
    int  SHIFT_REPEAT_PAY = 84;
    int  REFRESH_TEMPLATE = 85;


    int  REFRESH_RESERVE = 86;//刷新预约


    int  PRINT_LABEL = 87;//打印标签

    int  PRINT_PRE_LABEL = 88;//打印标签

    int  EDIT_PRINT_LABEL = 89;//编辑打印标签

    int  CLEAR_PRINT_LABEL = 90;
    int  CUSTOMER_ORDER_DETAIL = 91;//显示订单详情
    int  PRINT_ORDER_CHANNEL = 92;//打印渠道
    int  REFRESH_RESERVE_COUNT = 93;//预约更新
    int  LAST_ORDER_CHANGE = 94;//上一单状态更新
    int  WHOLES_SALE_ORDER_UPDATE = 95;//批发订单更新
    int  REFUND_MEMBER_GIFT_CARD = 96; //会员卡计次退款


    int  GOODS_COUPON_CONSUME_SUCCESS = 97;//商品券消费成功


    int MEAL_ASSIST_CAMERA_RESULT = 98;

    int MEAL_ASSIST_CAMERA_LOGIN_RESULT = 99;

    int SELL_OUT_RECOVERY_REMIND = 100;

    int PRESENTATION_PAY_RESULT = 101;  //收银副屏 支付结果进入小票确认页面
    int PRESENTATION_TICKET_CONFIRM = 102;
    int PRESENTATION_EMAIL_INPUT_SHOW = 103;
    int PRESENTATION_TIP_CHANGE = 104; // 小费修改
    int PRESENTATION_SIGNATURE_DONE = 105; // 签名完成

    int PRESENTATION_TIP_SELECT_SHOW = 106;

    int PRESENTATION_TIP_SELECT_HIDE = 107;

    /**
     * Lies far outside the 0 to 107 run; NetworkMessage uses it.
     */
    int NETWORK_STATUS = 999;
}
