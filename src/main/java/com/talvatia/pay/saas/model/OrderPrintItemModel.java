package com.talvatia.pay.saas.model;

import com.talvatia.pay.server.model.MealOrderInfoModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * One print run of an order's dishes (ObjectBox entity): when and why it printed (channel and
 * actionType), the order it belongs to, and the goods lines of the run (goodsRecord).
 */
@Entity
@Getter
@Setter
public class OrderPrintItemModel {
    @Id
    long id;
    // 打印来源
    String channel;
    // 打印动作
    String actionType;
    // 打印时间（毫秒）
    long printTime;

    ToOne<OrderPrintModel> order = new ToOne<>(this, OrderPrintItemModel_.order);

    @Backlink(to = "orderItem")
    ToMany<GoodsPrintItemModel> goodsRecord = new ToMany<>(this, OrderPrintItemModel_.goodsRecord);

    // Set by ObjectBox when the entity is put or read (no byte-code transformer in this build).
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    transient BoxStore __boxStore;

    public OrderPrintItemModel() {
    }

    /**
     * A print run of orderInfo made now; the order relation is linked by the caller.
     */
    public OrderPrintItemModel(MealOrderInfoModel orderInfo) {
        this.printTime = System.currentTimeMillis();
    }
}
