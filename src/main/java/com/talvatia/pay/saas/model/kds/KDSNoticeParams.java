/*
 * Mutable holder of a serving notice for the calling screen. clear puts every field back to its
 * initial value, so one instance can be reused.
 */
package com.talvatia.pay.saas.model.kds;

import java.util.ArrayList;
import java.util.List;

/**
 * 发给叫号屏（DCB）的上菜提醒：各订单在制作的菜品，以及提示文字。
 */
public class KDSNoticeParams {
    public boolean isNotice = false;
    public String noticeContent = "";
    public List<KDSNoticeModel> kdsNoticeModels = new ArrayList<>();

    public void clear() {
        isNotice = false;
        noticeContent = "";
        // Empties the existing list in place rather than replacing it, so anyone holding that list
        // sees it empty too.
        kdsNoticeModels.clear();
    }

    @Override
    public String toString() {
        return "KDSNoticeParams{isNotice=" + isNotice + ", noticeContent=" + noticeContent
                + ", kdsNoticeModels=" + kdsNoticeModels + "}";
    }
}
