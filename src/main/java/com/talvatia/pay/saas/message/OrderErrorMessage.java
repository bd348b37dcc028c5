/*
 * Message tagged ORDER_ERROR_LIST that carries a list of entries, each an order number with an
 * error type.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.List;

public class OrderErrorMessage extends BaseMessage {

    /**
     * The constructor does not set this, so it stays null until a sender assigns it.
     */
    public List<OrderErrorModel> list;



    public OrderErrorMessage() {
        super(MessageType.ORDER_ERROR_LIST);
    }

    public  static  class OrderErrorModel extends BaseModel{

        /**
         * Both fields start as empty strings, so the getters return empty rather than null unless
         * a setter stores null.
         */
        private String orderNo = "";
        private String errorType = "";

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getErrorType() {
            return errorType;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }
    }
}
