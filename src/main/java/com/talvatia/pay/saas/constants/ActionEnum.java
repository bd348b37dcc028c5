package com.talvatia.pay.saas.constants;

/**
 * The action a list row asks for (edit or delete the row's item).
 */
public enum ActionEnum {
    EDIT,
    DELETE
}
