/*
 * Callbacks reporting whether a backup or a restore succeeded, with a message.
 */
package com.talvatia.pay.offline.listener;

public interface OnBackupRestoreListener {
    /**
     * 备份结果回调
     */
    void onFyBackup(boolean success, String msg);

    /**
     * 恢复结果回调
     */
    void onFyRestore(boolean success, String msg);
}
