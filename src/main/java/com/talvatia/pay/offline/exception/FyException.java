/*
 * Checked exception that carries a result code next to its message; the one-argument constructor
 * supplies the server-error code.
 */
package com.talvatia.pay.offline.exception;

import com.talvatia.pay.offline.constants.ResultCode;

/**
 * 离线服务的业务异常：带返回码和提示文字，经 BaseResponse.setException 或 AppExceptionResolver 原样返回给客户端。
 */
public class FyException extends Exception {
    /**
     * Set once in the constructor and never changed, so getCode always returns what the caller
     * passed.
     */
    private final String code;

    /**
     * 返回码为 ResultCode.SERVER_ERROR
     */
    public FyException(String message) {
        this(ResultCode.SERVER_ERROR, message);
    }

    public FyException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
