package com.talvatia.pay.http;

/**
 * How HttpManager sends a request: GET puts the parameters in the query string, POST sends them
 * as a form (multipart when the params carry files), POST_JSON sends them as one JSON body.
 */
public enum HttpMethod {
    GET,
    POST,
    POST_JSON
}
