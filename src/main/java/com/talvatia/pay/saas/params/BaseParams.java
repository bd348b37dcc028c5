package com.talvatia.pay.saas.params;

/**
 * Base of the request parameter beans. Each subclass's public fields or properties are the
 * request's JSON/form names; this base adds none of its own.
 */
public class BaseParams {
}
