/*
 * Message tagged UPDATE_LOCAL_PRODUCT_COUNT with an islimit flag, a list of goods ids and a list
 * of counts.
 */
package com.talvatia.pay.saas.message;

import java.util.ArrayList;
import java.util.List;

public class ProductCountMessage extends BaseMessage {

    public boolean islimit;

    public List<Long> goodIds = new ArrayList<>();

    public List<Double> counts = new ArrayList<>();


    public ProductCountMessage(boolean islimit, List<Long> goodIds, List<Double> counts) {
        super(MessageType.UPDATE_LOCAL_PRODUCT_COUNT);
        this.islimit = islimit;
        // The caller's lists replace the empty defaults, so null arguments leave null fields.
        this.goodIds = goodIds;
        this.counts = counts;
    }
}
