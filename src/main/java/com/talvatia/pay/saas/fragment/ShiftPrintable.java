package com.talvatia.pay.saas.fragment;

/**
 * A page of the shift screen that prints what it shows: ShiftChangeFragment's print button calls
 * printCurrentPage on the current page when it implements this.
 */
public interface ShiftPrintable {
    void printCurrentPage();
}
