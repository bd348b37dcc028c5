/*
 * Mutable holder of a map from long keys to double values, plus an over-ordering flag.
 */
package com.talvatia.pay.saas.model;

import java.util.HashMap;

public class BookModel {
    public HashMap<Long, Double> map = new HashMap<>();
    public boolean isOverOrdering = false;
}
