package com.talvatia.saas.order.client.util;

/**
 * Where the discount engine writes its trace: the steps and data of a calculation (debug, info)
 * and what went wrong (error).
 */
public interface LogWriter {
    void debug(String message, Object data);

    void debug(String message);

    void info(String message, Object data);

    void info(String message);

    void error(String message);

    void error(String message, Object data);

    void error(Exception e);
}
