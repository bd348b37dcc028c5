/*
 * Driver used when no scale is configured: it never becomes ready, reports every open attempt as
 * failed with the NONE description, and ignores read, zero and tare requests.
 */
package com.talvatia.pay.device.balance;

import com.talvatia.pay.device.constants.BalanceDeviceType;

/**
 * 不使用电子秤。
 */
class NoneBlanceAction extends AbstractBlanceAction {
    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.NONE;
    }

    @Override
    public boolean isCanTask() {
        // Always false, so WeightManager.isCanWork reports false for this driver.
        return false;
    }

    @Override
    public void open() {
        notifyOpen(false, BalanceDeviceType.NONE.getDes());
    }

    @Override
    public void connectSerilPort(String path) {
        notifyOpen(false, BalanceDeviceType.NONE.getDes());
    }

    @Override
    public void close() {
    }

    @Override
    public void startRead() {
    }

    @Override
    public void stopRead() {
    }

    @Override
    public void clearToZero() {
    }

    @Override
    public void tare() {
    }
}
