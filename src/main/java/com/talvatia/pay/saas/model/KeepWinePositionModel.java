package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A wine cabinet position and the stored wines in it.
 */
public class KeepWinePositionModel extends BaseModel {
    public long cabinetNo;
    public String cabinetName;
    public List<KeepWineProduct> detailList = new ArrayList<>();
    public boolean isCheck;

    /**
     * A wine kept in the cabinet: stored, taken and remaining counts.
     */
    public static class KeepWineProduct extends BaseModel {
        public long goodsId;
        public String goodsName;
        public String goodsUnit;
        public double keepNumber;
        public double takenNumber;
        public double remainNumber;
    }
}
