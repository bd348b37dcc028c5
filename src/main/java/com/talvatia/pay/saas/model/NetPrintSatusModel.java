/*
 * Pairs a network ticket printer with its print device model and a flag for showing a title.
 * Setting a non-null printer also replaces the device model with the one that printer reports.
 * Setting the device model alone leaves the printer untouched, so the two fields match only when
 * the printer is set last.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;

public class NetPrintSatusModel {

    private NetworkTicketPrint networkTicketPrint;
    private PrintDeviceModel printDeviceModel;

    public boolean isShowTitle = false;

    public NetPrintSatusModel() {
    }

    public NetPrintSatusModel(PrintDeviceModel printDeviceModel) {
        this.printDeviceModel = printDeviceModel;
    }

    /**
     * printDeviceModel is not included in the output.
     */
    @Override
    public String toString() {
        return "NetPrintSatusModel{" +
                "networkTicketPrint=" + networkTicketPrint +
                ", isShowTitle=" + isShowTitle +
                '}';
    }

    public NetworkTicketPrint getNetworkTicketPrint() {
        return networkTicketPrint;
    }

    public void setNetworkTicketPrint(NetworkTicketPrint networkTicketPrint) {
        this.networkTicketPrint = networkTicketPrint;
        // A null printer clears networkTicketPrint but keeps the previous device model.
        if (networkTicketPrint != null) {
            printDeviceModel = networkTicketPrint.getPrintDeviceModel();
        }
    }

    public PrintDeviceModel getPrintDeviceModel() {
        return printDeviceModel;
    }

    public void setPrintDeviceModel(PrintDeviceModel printDeviceModel) {
        this.printDeviceModel = printDeviceModel;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }
}
