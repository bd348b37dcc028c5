/*
 * Request for opening several tables in one call. It carries an action type and one OpenTableData
 * per table, and Lombok supplies the getters and setters.
 */
package com.talvatia.pay.offline.request;

import com.talvatia.pay.saas.jarmodel.DetailStandardModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HeavyBatchOpenTableReqData extends BaseReqData {
    private String actionType;
    /**
     * Has no default, so it stays null unless a setter or deserializer fills it.
     */
    private List<OpenTableData> openTableList;

    @Getter
    @Setter
    public static class OpenTableData {
        private String tableTalvatiaId;
        private long guestsCount;
        private String tableRemarks = "";
        private String reserveNo;
        private List<DetailStandardModel> detailStandardList;
        private String orderModel;
        private List<OrderCommissionCalcData> commissionCalcList;

        /**
         * Prints only the table id, guest count and reservation number. Remarks, orderModel,
         * detail standards and commission lists are left out of log lines.
         */
        @Override
        public String toString() {
            return "OpenTableData{" +
                    "tableTalvatiaId='" + tableTalvatiaId + '\'' +
                    ", guestsCount=" + guestsCount +
                    ", reserveNo='" + reserveNo + '\'' +
                    '}';
        }
    }
}
