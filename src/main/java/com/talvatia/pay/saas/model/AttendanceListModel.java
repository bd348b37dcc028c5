/*
 * Holds one page of attendance records together with paging counters and a summary from the
 * server. Lombok @Data generates the accessors, and any getter written by hand is kept in place of
 * the generated one.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 签到统计记录
 * <p>
 * 签到记录列表
 */
@Data
public class AttendanceListModel extends BaseModel {

    private List<AttendanceRecordModel> recordList;
    private long totalCount;
    private int totalPages;
    private int pageNo;

    private int pageSize;
    // 统计数据
    private AttendanceSummaryModel summary; // 服务端返回的明细统计

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class AttendanceSummaryModel extends BaseModel {
        private long totalPersons;
        private long totalTimes;
        /**
         * Kept as text and preset to "", so the getter returns empty text rather than null until a
         * value is set.
         */
        private String avgTimesPerPerson = "";
        private long rangeDays;

        public long getTotalPersons() {
            return totalPersons;
        }

        public void setTotalPersons(long totalPersons) {
            this.totalPersons = totalPersons;
        }

        public long getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(long totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getAvgTimesPerPerson() {
            return avgTimesPerPerson;
        }

        public void setAvgTimesPerPerson(String avgTimesPerPerson) {
            this.avgTimesPerPerson = avgTimesPerPerson;
        }

        public long getRangeDays() {
            return rangeDays;
        }

        public void setRangeDays(long rangeDays) {
            this.rangeDays = rangeDays;
        }
    }

    // Getter
    public List<AttendanceRecordModel> getRecordList() {
        return recordList;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public AttendanceSummaryModel getSummary() {
        return summary;
    }
}
