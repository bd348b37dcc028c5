package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;

/**
 * Receives the result of a DataManager call; obj is of the type T the call names.
 */
public interface OnDataListener<T> {
    void callBack(HttpStatus<T> httpStatus);
}
