package com.talvatia.pay.baselibrary.bean;

/**
 * The device's storage and memory use: sizes in bytes, rates as percent text ("37.5%").
 */
public class StorageMemoryUseInfoBean {
    /** RAM: total and available. */
    public long totalMem;
    public long availMem;
    public String ramUseRate;
    /** Internal data storage. */
    public long dataTotalSize;
    public long dataAvailableSize;
    public String dataUseRate;
    /** External SD card (0 when there is none). */
    public long externalSDTotalSize;
    public long externalSDAvailableSize;
    public String sdUseRate;
    /** False when the internal storage is too full for the app to keep its data. */
    public boolean isVaildStore = true;
}
