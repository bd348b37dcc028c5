package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * Root of the app's data models. Models travel in Intents and caches, so they are Serializable.
 */
public class BaseModel implements Serializable {
}
