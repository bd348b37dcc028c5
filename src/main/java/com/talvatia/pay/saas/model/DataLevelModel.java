package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An entry of a two-level tree (e.g. ticket template groups and their types): level 0 is a group,
 * level 1 an item whose parentKey is its group's key.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DataLevelModel extends BaseModel {
    private String key;
    private String name;
    private int level;
    private String parentKey;

    public DataLevelModel() {
    }

    public DataLevelModel(String key, String name, int level, String parentKey) {
        this.key = key;
        this.name = name;
        this.level = level;
        this.parentKey = parentKey;
    }

    /**
     * The name, as it is written into action logs.
     */
    @Override
    public String toString() {
        return name;
    }
}
