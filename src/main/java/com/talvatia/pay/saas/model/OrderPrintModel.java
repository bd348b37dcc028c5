package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Kitchen print record of one order (ObjectBox entity): the order's numbers and, through
 * printItemModels, each print run made for it. Fields are package-private so the generated
 * cursor reads them directly.
 */
@Entity
@Getter
@Setter
public class OrderPrintModel {
    @Id
    long id;
    long orderNo;
    String thirdOrderNo;
    String mealCode;
    String tableName;

    @Backlink(to = "order")
    ToMany<OrderPrintItemModel> printItemModels = new ToMany<>(this, OrderPrintModel_.printItemModels);

    // Set by ObjectBox when the entity is put or read (no byte-code transformer in this build).
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    transient BoxStore __boxStore;

    public OrderPrintModel() {
    }
}
