package com.talvatia.pay.saas.model;

import com.talvatia.pay.server.model.MealOrderProductModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Print result of one goods line in a print run (ObjectBox entity). printerState is the reason
 * code shown by GoodsPrintRecordAdapter (0 goods not bound ... 14 channel not included, 11 printed
 * on the secondary till; other codes: print started).
 */
@Entity
@Getter
@Setter
public class GoodsPrintItemModel {
    @Id
    long id;
    long goodsId;
    String goodsName;
    // 所属套餐名称
    String pkgName;
    String printerName;
    String printerIP;
    int printerState;
    String printMsg;

    ToOne<OrderPrintItemModel> orderItem = new ToOne<>(this, GoodsPrintItemModel_.orderItem);

    // Set by ObjectBox when the entity is put or read (no byte-code transformer in this build).
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    transient BoxStore __boxStore;

    public GoodsPrintItemModel() {
    }

    public GoodsPrintItemModel(MealOrderProductModel productModel) {
        this.goodsId = productModel.getGoodsId();
        this.goodsName = productModel.getGoodsName();
    }
}
