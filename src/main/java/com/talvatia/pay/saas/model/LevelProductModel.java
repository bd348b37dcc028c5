package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A table-level (per-person meal standard) menu and the diner standards under it.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LevelProductModel extends BaseModel {
    private long goodsId;
    private String goodsName;
    private List<MealUserInfoModel> userList = new ArrayList<>();

    /**
     * A diner meal standard: its name, price per person (fen) and how many diners chose it.
     */
    public static class MealUserInfoModel extends BaseModel {
        private long mealStdId;
        private String mealStdName;
        private long standardGoodsPrice;
        public int selectCount;

        public long getMealStdId() {
            return mealStdId;
        }

        public String getMealStdName() {
            return mealStdName;
        }

        public long getStandardGoodsPrice() {
            return standardGoodsPrice;
        }
    }
}
