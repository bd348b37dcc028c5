/*
 * Finds network receipt printers on the local network by UDP broadcast and rewrites their IP
 * settings. One eagerly built singleton holds one task per printer family in taskMap. refreshData
 * runs every task's start in turn on a single background thread; each task sends its scan command,
 * reads replies and posts the accepted ones to a main-looper Handler. The handler sends each reply
 * back to its task's parser, which deduplicates results into searchList and notifies the listener;
 * the search ends when the background run posts MSG_TYPE_REFRESH_LIST_END. changeIP finds the task
 * by the model's type, sends that family's change commands and then schedules a fresh search;
 * isRuning gates both starting a search and the task read loops.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.SearchPrintListDialog;
import com.talvatia.pay.translate.I18nUtils;
import com.prt.udplibrary.PrinterHelp;

import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * 打印机IP修改管理器
 */
public class PrintIPChangeManager {
    private static final String TAG = "PrintIPChange";
    /**
     * Prefixes used by waitRead: a reply counts as a printer answer when it starts with one of
     * these and its length differs from that entry's length.
     */
    static final List<String> PRE_LIST = Arrays.asList("","","","");
    /**
     * Substrings checked only when no prefix matched; a reply containing any of them is also
     * accepted.
     */
    static final List<String> RSP_CONTAIN_LIST = Arrays.asList("ready");
    /**
     * Built when the class loads, so the constructor registers the tasks once and every caller
     * shares the same taskMap, searchList and handler.
     */
    private static PrintIPChangeManager instance = new PrintIPChangeManager();
    //----信业---
    private static final int XP_PORT = 9000;
    /**
     * Each group of constants is read only by the matching task class. The port is the UDP
     * destination, and with 6732 added it becomes the local receive port. The send data is the
     * scan payload and the save command starts the change payload.
     */
    private static final String XP_SEND_DATA = "";
    private static final String XP_RECEIVE_PRE = "";
    private static final String XP_SAVE_CMD = "";
    //----容大---
    private static final int RD_PORT = 1460;
    private static final String RD_SEND_DATA = "";
    private static final String RD_RECEIVE_PRE = "";
    private static final String RD_SAVE_CMD = "";
    //----美恒通---
    private static final int MHT_PORT = 5678;
    private static final String MHT_SEND_DATA = "MHTFOUN";
    /**
     * Its byte length is the offset at which MhtIpTask.parseSearchCmd starts reading fields.
     */
    private static final String MHT_RECEIVE_PRE = "";
    private static final String MHT_SAVE_CMD = "MHTSAVE";
    //----佳博---
    private static final int GP_PORT = 3000;
    private static final String GP_SEND_DATA = "";
    private static final String GP_RECEIVE_PRE = "";
    private static final String GP_SAVE_CMD = "";
    //----汉印---
    private static final int HY_PORT = 3289;
    /**
     * This family is scanned with a text query, and its replies are passed on and parsed as
     * strings rather than bytes.
     */
    private static final String HY_SEND_DATA = "getval \"printer_message\"";
    private static final String HY_RECEIVE_PRE = "ready";
    private static final String HY_SAVE_CMD = "";
    //----炬龙---
    private static final int JL_PORT = 9000;
    /**
     * These are sent as raw bytes and are not converted from strings like the other families'
     * commands.
     */
    private static final byte[] JL_SEND_DATA = new byte[]{0x58};
    private static final String JL_RECEIVE_PRE = "";
    private static final byte[] JL_SAVE_CMD = new byte[]{0x5A};

    /**
     * 1 clears the list and tells the listener a search begins, 2 starts the background scan, 3
     * carries one reply, and 4 ends the search.
     */
    private static final int MSG_TYPE_PRE_REFRESH_LIST = 1;
    private static final int MSG_TYPE_REFRESH_LIST = 2;
    private static final int MSG_TYPE_RECEIVE_PRINT = 3;
    private static final int MSG_TYPE_REFRESH_LIST_END = 4;

    /**
     * These codes are the keys of taskMap and are stored in SearchPrintModel.type, so a model
     * found by a search leads changeIP back to its task; getCompanyNm also switches on them.
     */
    private static final int PRINT_TYPE_XP = 2;
    private static final int PRINT_TYPE_RD = 3;
    private static final int PRINT_TYPE_MHT = 4;
    private static final int PRINT_TYPE_GP  =1;
    private static final int PRINT_TYPE_HY  =5;
    private static final int PRINT_TYPE_JL  =6;
    /**
     * Created lazily in refreshData and shut down and nulled in stopSearchPrints, so each search
     * runs on a new single-thread executor.
     */
    private ExecutorService threadExecutors;
    /**
     * Set on the main thread by refreshData and cleared by stopSearchPrints; the worker thread
     * reads it in start and waitRead to decide whether to keep reading.
     */
    private boolean isRuning =false;
    /**
     * A LinkedHashMap keeps insertion order, so tasksRun scans the families in constructor order:
     * XP, RD, MHT, GP, HY, then JL.
     */
    LinkedHashMap<Integer,BaseIpTask> taskMap= new LinkedHashMap<>(10);
    /**
     * Results of the current search. They are added only from handler messages on the main thread
     * and cleared by befourRefreshList before a new search.
     */
    List<SearchPrintModel> searchList= new ArrayList<>(8);
    /**
     * Bound to the main looper, so parsing, list changes and listener callbacks all run on the UI
     * thread, whichever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case MSG_TYPE_RECEIVE_PRINT:
                    // arg1 carries the printer type code set in waitRead, and obj carries the
                    // reply as a String or a byte array.
                    parseReceiveData(message.arg1,message.obj);
                    break;
                case MSG_TYPE_REFRESH_LIST:
                    refreshData();
                    break;
                case MSG_TYPE_REFRESH_LIST_END:
                    stopSearchPrints();
                    break;
                case MSG_TYPE_PRE_REFRESH_LIST:
                    befourRefreshList();
                    break;
            }
            return false;
        }
    });

    public static PrintIPChangeManager getInstance() {
        return instance;
    }

    /**
     * Registers one task per type code; a duplicate key would replace the earlier task, and the
     * six codes are distinct.
     */
    private PrintIPChangeManager(){
        taskMap.put(PRINT_TYPE_XP,new XpIpTask(XP_PORT));
        taskMap.put(PRINT_TYPE_RD,new RdIpTask(RD_PORT));
        taskMap.put(PRINT_TYPE_MHT,new MhtIpTask(MHT_PORT));
        taskMap.put(PRINT_TYPE_GP,new GpIpTask(GP_PORT));
        taskMap.put(PRINT_TYPE_HY,new HanyinIpTask(HY_PORT));
        taskMap.put(PRINT_TYPE_JL,new JuLongIpTask(JL_PORT));
    }
    public void showUI(Activity activity) {
        new SearchPrintListDialog(activity).show();
    }

    private class XpIpTask extends BaseIpTask {
        public XpIpTask(int port) {
            super(port);
        }

        @Override
        protected void sendScanCmd() {
            sendData(XP_SEND_DATA.getBytes());
        }

        @Override
        protected SearchPrintModel parseSearchCmd(Object data) {
            // Fields sit at fixed offsets: MAC bytes 11–16, IP 19–22, gateway 23–26, mask 27–30
            // and the DHCP flag at 33. Inputs shorter than 34 bytes are rejected so offset 33
            // exists.
            byte[] strData = (byte[]) data;
            if (strData.length < 34){
                return null;
            }
            SearchPrintModel pmodel =new SearchPrintModel();
            pmodel.macByte = Arrays.copyOfRange(strData,11,11+6);
            pmodel.ipByte = Arrays.copyOfRange(strData,19,19+4);
            pmodel.gatewayByte = Arrays.copyOfRange(strData,23,23+4);
            pmodel.maskByte = Arrays.copyOfRange(strData,27,27+4);
            pmodel.dhcpByte = Arrays.copyOfRange(strData,33,33+1);
            pmodel.parseStr();
            pmodel.type = getType();
            return pmodel;
        }

        @Override
        protected byte[] cmdWithChangeIp(boolean isconnectCmd,SearchPrintModel model, byte[] ip, byte[] mask, byte[] gateway) {
            // Payload order is the save command, the MAC, the new IP, the mask, the gateway and
            // the model's DHCP byte. The buffer is flipped so its limit marks the bytes written.
            IoBuffer ioBuffer =IoBuffer.allocate(1024);
            ioBuffer.put(XP_SAVE_CMD.getBytes());
            ioBuffer.put(model.macByte);
            ioBuffer.put(new byte[]{});
            ioBuffer.put(ip);
            ioBuffer.put(mask);
            ioBuffer.put(gateway);
            ioBuffer.put(new byte[]{});
            ioBuffer.put(model.dhcpByte);
            ioBuffer.flip();
            int remaining = ioBuffer.limit();
            // Copying from 0 to the limit trims the 1024-byte buffer to the payload. For example,
            // a 6-byte MAC, three 4-byte fields and 1 DHCP byte give the save command length plus
            // 19 bytes.
            byte[] payLoad =Arrays.copyOfRange(ioBuffer.array(),0,remaining);
            ioBuffer.free();
            return payLoad;
        }

        @Override
        public int getType() {
            return PRINT_TYPE_XP;
        }
    }

    private class RdIpTask extends BaseIpTask {
        public RdIpTask(int port) {
            super(port);
        }

        @Override
        protected void sendScanCmd() {
            sendData(RD_SEND_DATA.getBytes());
        }

        @Override
        protected SearchPrintModel parseSearchCmd(Object data) {
            // Same offsets as XpIpTask except that the mask is read at 23–26 and the gateway at
            // 27–30.
            byte[] strData = (byte[]) data;
            if (strData.length < 34){
                return null;
            }
            SearchPrintModel pmodel =new SearchPrintModel();
            pmodel.macByte = Arrays.copyOfRange(strData,11,11+6); //mac字节类型
            pmodel.ipByte = Arrays.copyOfRange(strData,19,19+4); //ip字节类型
            pmodel.maskByte = Arrays.copyOfRange(strData,23,23+4);
            pmodel.gatewayByte = Arrays.copyOfRange(strData,27,27+4);
            pmodel.dhcpByte = Arrays.copyOfRange(strData,33,33+1);
            pmodel.parseStr();
            pmodel.type = getType();
            return pmodel;
        }

        @Override
        protected byte[] cmdWithChangeIp(boolean isconnectCmd,SearchPrintModel model, byte[] ipAsBytes, byte[] mask, byte[] gateway) {
            IoBuffer ioBuffer =IoBuffer.allocate(1024);
            // changeIP picks the branch through its needConnect flag. The connect branch builds
            // IP, gateway and mask for the TCP send in connectSendData. The other branch builds a
            // save command keyed by MAC, sent by UDP.
            if (isconnectCmd){
                ioBuffer.put(new byte[]{});
                ioBuffer.put(ipAsBytes);
                ioBuffer.put(new byte[]{});
                ioBuffer.put(gateway);
                ioBuffer.put(new byte[]{});
                ioBuffer.put(mask);
            }else {
                ioBuffer.put(RD_SAVE_CMD.getBytes());
                ioBuffer.put(model.macByte);
                ioBuffer.put(new byte[]{});
                ioBuffer.put(ipAsBytes);
                ioBuffer.put(mask);
                ioBuffer.put(gateway);
                ioBuffer.put(new byte[]{});
            }
            ioBuffer.flip();
            int remaining = ioBuffer.limit();
            byte[] payLoad =Arrays.copyOfRange(ioBuffer.array(),0,remaining);
            ioBuffer.free();
            return payLoad;
        }

        @Override
        public int getType() {
            return PRINT_TYPE_RD;
        }
    }
    private class MhtIpTask extends BaseIpTask {
        public MhtIpTask(int port) {
            super(port);
        }
        @Override
        protected void sendScanCmd() {
            sendData(MHT_SEND_DATA.getBytes());
        }
        @Override
        protected SearchPrintModel parseSearchCmd(Object data) {
            byte[] strData = (byte[]) data;
            if (strData.length < 34){
                return null;
            }
            // Offsets are relative to index: MAC 0–5, IP 8–11, mask 12–15, gateway 16–19 and the
            // DHCP flag at 22; replies under 34 bytes are dropped.
            int index = MHT_RECEIVE_PRE.getBytes().length;
            SearchPrintModel pmodel =new SearchPrintModel();
            pmodel.macByte = Arrays.copyOfRange(strData,index,index+6);
            pmodel.ipByte = Arrays.copyOfRange(strData,index+8,index+8+4);
            pmodel.maskByte = Arrays.copyOfRange(strData,index+12,index+12+4);
            pmodel.gatewayByte = Arrays.copyOfRange(strData,index+16,index+16+4);
            pmodel.dhcpByte = Arrays.copyOfRange(strData,index+22,index+22+1);
            pmodel.parseStr();
            pmodel.type = getType();
            return pmodel;
        }
        @Override
        protected byte[] cmdWithChangeIp(boolean isconnectCmd,SearchPrintModel model, byte[] ipAsBytes, byte[] mask, byte[] gateway) {
            IoBuffer ioBuffer =IoBuffer.allocate(1024);
            // The payload is the ASCII save text, then the MAC, IP, mask and gateway. Unlike the
            // XP payload, it carries no DHCP byte from the model.
            ioBuffer.put(MHT_SAVE_CMD.getBytes());
            ioBuffer.put(model.macByte);
            ioBuffer.put(new byte[]{});
            ioBuffer.put(ipAsBytes);
            ioBuffer.put(mask);
            ioBuffer.put(gateway);
            ioBuffer.put(new byte[]{});
            ioBuffer.put(new byte[]{});
            ioBuffer.put(new byte[]{});
            ioBuffer.flip();
            int remaining = ioBuffer.limit();
            byte[] payLoad =Arrays.copyOfRange(ioBuffer.array(),0,remaining);
            ioBuffer.free();
            return payLoad;
        }
        @Override
        public int getType() {
            return PRINT_TYPE_MHT;
        }
    }
    private class GpIpTask extends BaseIpTask {
        public GpIpTask(int port) {
            super(port);
        }

        @Override
        protected void sendScanCmd() {
            sendData(GP_SEND_DATA.getBytes());
        }

        @Override
        protected SearchPrintModel parseSearchCmd(Object data) {
            // Replies arrive as text split on ';', and each field is recognised by its label. On
            // an exception the model created so far is still returned, with whatever fields were
            // filled.
            XLog.d(getClass().getSimpleName()+" parseSearchCmd="+data);
            SearchPrintModel model=null;
            try {
                String[] imeis = data.toString().split(";");
                model = new SearchPrintModel();
                for (String str : imeis) {
                    if (str.startsWith("")) {
                        String ip = str.replace("", "").trim();
                        model.ipStr =ip;
                    } else if (str.startsWith("GATEWAY:")) {
                        String gateway = str.replace("GATEWAY:", "").trim();
                        model.gatewayStr = gateway;
                    } else if (str.startsWith("MAC:")) {
                        // Spaces are removed before the hex conversion into macByte. macStr is
                        // later passed through ArrayUtils.stringSpace with 2 and "-", and
                        // sendOtherCmd strips those dashes again.
                        String macs = str.replace("MAC:", "").replace(" ", "").trim();
                        model.macStr = macs;
                        model.macByte = Convert.hexStringToByte(macs);
                    } else if (str.startsWith("SUBNETWORK:")) {
                        String macs = str.replace("SUBNETWORK:", "").trim();
                        model.maskStr = macs;
                        model.maskByte = Convert.hexStringToByte(macs);
                    }
                }
                model.type =getType();
                if (!TextUtils.isEmpty(model.macStr)){
                    model.macStr = ArrayUtils.stringSpace(model.macStr,2,"-");
                }
            }catch (Exception e){
                XLog.e("parseSearchCmd 异常",e);
            }
            return model;
        }

        @Override
        protected byte[] cmdWithChangeIp(boolean isconnectCmd,SearchPrintModel model, byte[] ipAsBytes, byte[] mask, byte[] gateway) {
            // An empty payload makes the sendData call in changeIP return without sending, so the
            // change for this family is carried out entirely by sendOtherCmd.
            return new byte[]{};
        }

        /**
         * Sends five datagrams in order: DHCP off, IP, mask, gateway and restart, each addressed
         * by the MAC without dashes. Each one is built by a fresh GpPackageBean because a bean
         * keeps appending to one byte list. The values come from the model fields that changeIP
         * has just rewritten.
         */
        protected void sendOtherCmd(SearchPrintModel model){
            String mac = model.macStr.replace("-","");
            byte[] cmd1 = new GpPackageBean().applyDHCPState(mac,false).getBytes();
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd1," "));
            sendData(cmd1);
            byte[] cmd2 = new GpPackageBean().applyIP(mac,model.ipStr).getBytes();
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd2," "));
            sendData(cmd2);

            byte[] cmd3 = new GpPackageBean().applyMask(mac,model.maskStr).getBytes();
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd3," "));
            sendData(cmd3);
            byte[] cmd4 = new GpPackageBean().applyGateway(mac,model.gatewayStr).getBytes();
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd4," "));
            sendData(cmd4);
            byte[] cmd5 = new GpPackageBean().applyRestart(mac).getBytes();
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd5," "));
            sendData(cmd5);
        }

        @Override
        public int getType() {
            return PRINT_TYPE_GP;
        }
    }

    private class HanyinIpTask extends BaseIpTask {
        public HanyinIpTask(int port) {
            super(port);
        }

        @Override
        protected void sendScanCmd() {
            sendData(HY_SEND_DATA.getBytes());
        }

        @Override
        protected SearchPrintModel parseSearchCmd(Object data) {
            // Fields are taken by position from the split text: 0 is the IP, 3 is sn, 4 is the
            // MAC, 10 is the mask and 11 is the gateway. Fewer than 12 parts means the reply is
            // not used.
            String sourceStr=data.toString();
            if (TextUtils.isEmpty(sourceStr)){
                return null;
            }
            String [] arry = sourceStr.split("");
            if (arry.length < 12){
                return null;
            }
            SearchPrintModel model = new SearchPrintModel();
            model.ipStr = arry[0];
            model.sn = arry[3];
            model.macStr = arry[4];
            model.maskStr = arry[10];
            model.gatewayStr = arry[11];
            model.type =getType();
            return model;
        }

        @Override
        protected byte[] cmdWithChangeIp(boolean isconnectCmd,SearchPrintModel model, byte[] ipAsBytes, byte[] mask, byte[] gateway) {
            // Returns an empty payload like GpIpTask, so sendOtherCmd carries out the change.
            return new byte[0];
        }

        /**
         * The PrinterHelp commands are keyed by the serial number sn rather than the MAC. Six
         * datagrams follow in order: DHCP off, IP, mask, gateway, save parameters, then reset.
         */
        protected void sendOtherCmd(SearchPrintModel model) {
            byte[] cmd1 = PrinterHelp.ethDHCP(model.sn,false);
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd1," "));
            sendData(cmd1);
            byte[] cmd2 = PrinterHelp.ethIp(model.sn,model.ipStr);
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd2," "));
            sendData(cmd2);

            byte[] cmd3 = PrinterHelp.ethSubnetMask(model.sn,model.maskStr);
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd3," "));
            sendData(cmd3);
            byte[] cmd4 = PrinterHelp.ethGateway(model.sn,model.gatewayStr);
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd4," "));
            sendData(cmd4);
            byte[] cmd5 = PrinterHelp.saveParam(model.sn);
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd5," "));
            sendData(cmd5);
            byte[] cmd6 = PrinterHelp.resetPrinter(model.sn);
            XLog.d(taskTag+""+Convert.bytesToHexString(cmd6," "));
            sendData(cmd6);
        }

        @Override
        public int getType() {
            return PRINT_TYPE_HY;
        }
    }

    private class JuLongIpTask extends BaseIpTask {
        public JuLongIpTask(int port) {
            super(port);
            // Overrides the default receive port of 9000 + 6732 = 15732, which XpIpTask binds for
            // the same 9000 destination port. This task binds 8999 instead.
            socketPort = 8999;
        }
        @Override
        protected void sendScanCmd() {
            sendData(JL_SEND_DATA);
        }
        @Override
        protected SearchPrintModel parseSearchCmd(Object data) {
            // The MAC is 12 bytes at 2–13, then IP 14–17, mask 18–21 and gateway 22–25. No DHCP
            // byte is read, so dhcpByte stays null.
            byte[] bytes = (byte[]) data;
            if (bytes.length < 34 ){
               return null;
            }
            SearchPrintModel model = new SearchPrintModel();
            model.macByte = Arrays.copyOfRange(bytes,2,2+12);
            model.ipByte = Arrays.copyOfRange(bytes,14,14+4);
            model.maskByte = Arrays.copyOfRange(bytes,18,18+4);
            model.gatewayByte = Arrays.copyOfRange(bytes,22,22+4);
            model.parseStr();
            model.type =getType();
            return model;
        }
        @Override
        protected byte[] cmdWithChangeIp(boolean isconnectCmd,SearchPrintModel model, byte[] ip, byte[] mask, byte[] gateway) {
            // The payload is the one-byte save command, then IP, mask, gateway and the 12-byte
            // MAC; for a parsed model that is 1 + 4 + 4 + 4 + 12 = 25 bytes.
            IoBuffer ioBuffer =IoBuffer.allocate(256);
            ioBuffer.put(JL_SAVE_CMD);
            ioBuffer.put(ip);
            ioBuffer.put(mask);
            ioBuffer.put(new byte[]{});
            ioBuffer.put(gateway);
            ioBuffer.put(model.macByte);
            ioBuffer.flip();
            int remaining = ioBuffer.limit();
            byte[] payLoad =Arrays.copyOfRange(ioBuffer.array(),0,remaining);
            ioBuffer.free();
            return payLoad;
        }
        @Override
        public int getType() {
            return PRINT_TYPE_JL;
        }
    }

    /**
     * The base class owns the UDP socket, the read loop, deduplication and the change flow.
     * Subclasses supply the scan command, the reply parser, the change payload and optional
     * follow-up commands. As an inner class it uses the manager's handler, isRuning and searchList
     * directly.
     */
    private abstract  class BaseIpTask {
        protected int port; //发送端口
        /**
         * Defaults to port + 6732: 1460 gives 8192, 5678 gives 12410, 3000 gives 9732 and 3289
         * gives 10021.
         */
        protected int socketPort ; //本地接收端口
        protected String  taskTag = this.getClass().getSimpleName();
        /**
         * Kept open across searches and reused by start; only stop closes it and sets it to null.
         */
        protected DatagramSocket socket;
        /**
         * Upper bound on receive attempts in one waitRead call, counting timeouts as well as
         * replies.
         */
        private int scanMaxCout = 12;
        private int scanCount;
        private String typeName = this.getClass().getSimpleName();

        public BaseIpTask(int port) {
            this.port = port;
            socketPort = port+6732;
        }

        /**
         * Runs on the executor thread and blocks until waitRead finishes, so tasksRun scans one
         * family at a time. It returns at once if the search has already been stopped.
         */
        public void start(){
            if (!isRuning){
                return;
            }
            scanCount=0;
            try {
                if (socket == null) {
                    socket = new DatagramSocket(socketPort);
                    socket.setBroadcast(true);
                    // Each sendData that reaches its send sets the timeout to 2000 ms, so the
                    // waits in waitRead normally use 2000 ms rather than this 1200.
                    socket.setSoTimeout(1200);
                }
                sendScanCmd();
                waitRead();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * With no replies at all, attempts 1 and 2 time out and raise scanCount to 2, and attempt
         * 3 breaks the loop. That is three timeouts, about 6 s at 2000 ms each. With replies
         * arriving, the loop runs at most 12 attempts.
         */
        private void waitRead(){
            while (isRuning && socket !=null && scanCount < scanMaxCout){
                byte[] receiveByte = new byte[1024];
                DatagramPacket receivePacket =  new DatagramPacket(receiveByte, receiveByte.length);
                boolean isSuccss = false;
                try {
                    socket.receive(receivePacket);
                    isSuccss = true;
                }catch (Exception e){
                    if (isRuning){
                        XLog.d(TAG+" "+typeName+""+e.getMessage());
                    }
                }
                // A timeout ends the loop only after two counted attempts, so a slow first reply
                // still gets two more chances.
                boolean hasNotData = !isSuccss && scanCount >=2;//没数据且次数大于2
                if (hasNotData || !isRuning){
                    break;
                }
                scanCount+=1;
                if (!isSuccss){
                    continue;
                }
                // The reply is decoded with the platform default charset; this string is used for
                // filtering and is the payload for the text families.
                String receivedata = new String(receivePacket.getData(), receivePacket.getOffset(), receivePacket.getLength());
                XLog.d(TAG + " " + typeName + " 收到广播的数据：" + receivePacket.getSocketAddress() +" "+ receivedata);
                if (TextUtils.isEmpty(receivedata)){
                    continue;
                }
                // A reply is accepted by prefix first, then by substring. JL replies skip both
                // checks because their raw bytes are not expected to carry either text.
                boolean isContain = false;
                for (String pre : PRE_LIST) {
                    if (receivedata.length() == pre.length()){
                        continue;
                    }
                    if (receivedata.startsWith(pre)){
                        isContain = true;
                        break;
                    }
                }
                if (!isContain){
                    for (String inStr : RSP_CONTAIN_LIST) {
                        if (receivedata.contains(inStr)){
                            isContain = true;
                            break;
                        }
                    }
                }

                if (getType() == PRINT_TYPE_JL){
                    isContain = true;
                }
                if (!isContain){
                    continue;
                }
                Message message = handler.obtainMessage();
                message.arg1 = getType();
                message.what = MSG_TYPE_RECEIVE_PRINT;
                // The GP and HY parsers read text. The other families get the whole 1024-byte
                // receive buffer, not a copy trimmed to the datagram, and their parsers read it by
                // fixed offsets.
                if (getType() == PRINT_TYPE_GP || getType() == PRINT_TYPE_HY){
                    message.obj = receivedata;
                }else {
                    message.obj = receiveByte;
                }
                handler.sendMessage(message);
            }
        }

        /**
         * Closing the socket makes a receive blocked in waitRead throw, which waitRead catches.
         * Setting the field to null ends the loop and makes the next start open a new socket.
         */
        public void stop(){
            if (null != socket) {
                try {
                    socket.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
                socket = null;
            }

        }

        /**
         * Opens TCP to the printer's print port with a 1 s connect timeout, writes and flushes the
         * payload, then holds the connection 1 s before closing. It returns true only if every
         * step before the close finished.
         */
        protected boolean connectSendData(String ip,byte[] sendDataBytes) {
             Socket socket = null;
             boolean success = false;
            try {
                socket = new Socket();
                socket.connect(new InetSocketAddress(ip, NetworkTicketPrint.DEFAULT_PORT), 1000);
                socket.getOutputStream().write(sendDataBytes);
                socket.getOutputStream().flush();
                Thread.sleep(1000);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (socket != null){
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            XLog.d(TAG + " " + typeName + " connectSendData " + ip+""+success);
            return success;
        }


        //发送命令
        protected void sendData(byte[] sendDataBytes){
            // Does nothing for an empty payload or when the socket is closed. Otherwise it sends
            // one datagram to the resolved address on this task's port.
            if (sendDataBytes.length ==0){
                return;
            }
            if (socket == null){
                return;
            }
            InetAddress ipAddress = null;
            try {
                ipAddress = InetAddress.getByName("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ipAddress == null){
                return;
            }
            try {
                DatagramPacket mDatagramPacket = new DatagramPacket(sendDataBytes, sendDataBytes.length, ipAddress, port);
                socket.setSoTimeout(2000);
                socket.send(mDatagramPacket);
                Log.d(TAG,typeName+" 发送广播成功！ "+ipAddress+" port="+port+", sendData: " + ByteUtil.bytes2HexStr(sendDataBytes, " "));
            }catch (Exception e){
                XLog.e(TAG+" "+typeName+" 发送广播失败",e);
            }
        }
        /**
         * Runs on the main thread through the manager's synchronized parseReceiveData. Replies
         * that fail to parse are dropped.
         */
        private void parseReceiveData(Object obj){
            if (obj == null){
                return;
            }
            SearchPrintModel model = parseSearchCmd(obj);
            if (model == null){
                return;
            }
            XLog.d(TAG+" "+typeName+" mac="+model.macStr+""+model.ipStr+" gateway="+model.gatewayStr+" mask="+model.maskStr);
            // Models are equal when their MAC and IP strings match. A printer answering twice with
            // the same MAC and IP is listed once, while the same MAC at a new IP becomes a new
            // entry.
            if (searchList.size() >0){
                for (SearchPrintModel inModel : searchList) {
                    if (model.equals(inModel)){
                        return;
                    }

                }
            }
            // After each new printer the listener receives the whole list object itself, not a
            // copy.
            searchList.add(model);
            notifySearchList();
        }

        /**
         * 更改ip
         * @param model
         * @param newIp
         */
        public void changeIP(SearchPrintModel model,String newIp){
            XLog.d(TAG+" "+typeName+""+model.ipStr+" newIp="+newIp+" mac="+model.macStr);
            String oldIp =  model.ipStr;
            String[] arry = newIp.split("\\.");
            String[] oldarry = model.ipStr.split("\\.");
            if (arry.length != 4){
                return;
            }
            byte[] ip= new byte[]{0,0,0,0};
            byte[] gateway= new byte[]{0,0,0,0};
            byte[] mask= new byte[]{0,0,0,0};
            for (int i = 0; i < 4; i++) {
                int iparry = Integer.parseInt(arry[i]);
                ip[i] =  ByteUtil.intToByte(iparry);
                gateway[i]  = ip[i];
                mask[i] = -1;
            }
            mask[3] = 0;
            gateway[3] = 1;
            // The model is updated in place before sending, so the entry shown in the list and the
            // values read by sendOtherCmd both carry the new settings.
            model.ipByte = ip;
            model.maskByte = mask;
            model.gatewayByte = gateway;
            model.parseStr();
            boolean needConnect =false;
            byte[] sendDataBytes = cmdWithChangeIp(needConnect,model,ip, mask, gateway);
            if (sendDataBytes == null) {
                XLog.d(TAG + " " + typeName + " 不支持当前打印机修改IP");
                return;
            }
            XLog.d(TAG+" "+typeName+""+oldIp+" newIp="+newIp+""+ByteUtil.bytes2HexStr(sendDataBytes, " ",true));
            // Sending happens off the main thread. Afterwards a search is scheduled: PRE_REFRESH
            // clears the list (if no search is running) and REFRESH follows after 500 ms. For GP,
            // HY and JL it follows after 2500 ms, giving those printers extra time after their
            // restart or save commands.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int delay =500;
                    if (needConnect){
                        connectSendData(model.ipStr,sendDataBytes);
                    }else {
                        sendData(sendDataBytes);
                        sendOtherCmd(model);
                        if (getType() == PRINT_TYPE_GP || getType() == PRINT_TYPE_HY || getType() == PRINT_TYPE_JL){
                            delay+=2000;
                        }
                    }
                    handler.sendEmptyMessage(MSG_TYPE_PRE_REFRESH_LIST);
                    handler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_LIST,delay);
                }
            }).start();
        };

        //发送扫描命令
        protected abstract void sendScanCmd();
        //根据类型解析发回来的数据
        protected abstract SearchPrintModel parseSearchCmd(Object obj);

        //根据类型命令
        protected abstract byte[] cmdWithChangeIp(boolean isconnectCmd,SearchPrintModel model,byte[] ip, byte[] mask, byte[] gateway) ;

        //其他的命令
        protected void sendOtherCmd(SearchPrintModel model){

        }
        public abstract int getType();

    }

    /**
     * Builds one command by appending bytes to a single list; each apply call extends the same
     * list, so a bean holds exactly one command. Strings are encoded as UTF-8.
     */
    public class GpPackageBean
    {
        Charset charset = StandardCharsets.UTF_8 ;

        public GpPackageBean()
        {

        }

        private List<Byte> byteList = new LinkedList<Byte>();
        private  GpPackageBean addCmd(byte[] cmd)
        {
            for(int i=0;i<cmd.length;i++) byteList.add(cmd[i]);
            return this;
        }


        private  GpPackageBean applyStr(String cmd)
        {
            addCmd(cmd.getBytes(charset));
            return  this;
        }

        public GpPackageBean applyIp(String ip)
        {
            applyStr(ip);
            return this;
        }

        private GpPackageBean applyMac(String mac)
        {
            // Every command starts with this MAC header: a text marker, the raw MAC bytes, then
            // "]".
            applyStr("").addCmd(getMacArray(mac)).applyStr("]");
            return  this;
        }


        public byte[] getMacArray(String mac)
        {
            // Parses two hex characters per byte, so "0A1B" gives {0x0A, 0x1B}. An odd-length
            // string throws StringIndexOutOfBoundsException at the last substring.
            byte[] macArray = new byte[mac.length()/2];
            int j=0;
            for(int i=0;i<mac.length();i+=2)
            {
                String hex = mac.substring(i,i+2);
                macArray[j] = (byte) Integer.parseInt(hex,16);
                j++;
            }
            return macArray;
        }

        public GpPackageBean applyRestart(String mac){
            applyMac(mac);
            // The restart command is the MAC header followed by this ASCII text.
            applyStr("EJKE02");
            return this;
        }

        public GpPackageBean applyRest(String mac){
            applyMac(mac);
            applyStr("");
            return this;
        }

        public GpPackageBean applyIP(String mac,String ip)
        {
            applyMac(mac);
            applyStr("");
            applyIp(ip);
            return this;
        }

        public GpPackageBean applyMask(String mac,String mask)
        {
            applyMac(mac);
            applyStr("");
            applyIp(mask);
            return this;
        }

        public GpPackageBean applyGateway(String mac,String gateway)
        {
            applyMac(mac);
            applyStr("");
            applyIp(gateway);
            return this;
        }

        public GpPackageBean applyDHCPState(String mac,boolean dhcp)
        {
            applyMac(mac);
            if(dhcp) applyStr("");
            else applyStr("");

            return this;
        }

        public byte[] getBytes()
        {
            // Copies the appended bytes into an array in the order they were added.
            int n = byteList.size();
            byte[] cmds = new byte[n];
            for(int i=0;i<cmds.length;i++)
            {
                cmds[i] = (byte)byteList.get(i);
            }
            return  cmds;
        }


    }

    public void startSearchPrints(OnPrintIpChangeListener listener){
        // The listener is stored before the search messages are posted, so onPreSearch reaches it.
        onPrintIpChangeListener = listener;
        startSearch();
    }

    public void startSearch(){
        // The two messages run in order on the main thread: first the list is cleared and
        // onPreSearch is called, then the scan starts. While a search runs, both messages are
        // ignored, so a repeat call does nothing.
        handler.sendEmptyMessage(MSG_TYPE_PRE_REFRESH_LIST);
        handler.sendEmptyMessage(MSG_TYPE_REFRESH_LIST);
    }
    private void  befourRefreshList(){
        // The list is not cleared during a running search, so results already shown stay in place.
        if (isRuning){
            return;
        }
        searchList.clear();
        if (onPrintIpChangeListener != null){
            onPrintIpChangeListener.onPreSearch();
        }
    }

    public boolean isRuning() {
        return isRuning;
    }

    private void refreshData(){
        if (isRuning){
            return;
        }
        if (threadExecutors == null) {
            threadExecutors = Executors.newSingleThreadExecutor();
        }
        try {
            // The flag is set before the job is submitted, so a second REFRESH message cannot
            // start a parallel scan. If execute throws, the flag is reset and no END message
            // follows.
            isRuning = true;
            threadExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        tasksRun();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Posted whether or not tasksRun threw, so stopSearchPrints runs on the main
                    // thread at the end of every scan job.
                    handler.sendEmptyMessage(MSG_TYPE_REFRESH_LIST_END);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            isRuning = false ;
        }
    }


    private void tasksRun(){
        // Each start blocks until its own read loop ends, so the total search time is the sum of
        // all the families' read times.
        for (BaseIpTask task : taskMap.values()) {
            task.start();
        }
    }

    public void notifySearchList(){
        if (onPrintIpChangeListener !=null){
            onPrintIpChangeListener.onSearchResultChange(searchList);
        }
    }


    public void changeIP(SearchPrintModel model,String ip){
         // Dispatches by the model's type code; a type with no registered task is ignored.
         BaseIpTask task = taskMap.get(model.type);
         if (task !=null){
             task.changeIP(model,ip);
         }
    }

    private OnPrintIpChangeListener onPrintIpChangeListener;
    /**
     * The shown code calls onPreSearch, onSearchResultChange and onEndSearch from handler
     * messages, so they run on the main thread.
     */
    public interface OnPrintIpChangeListener{
        void onPrintIPChange();
        void onSearchResultChange(List<SearchPrintModel> pmodel);
        void onPreSearch();
        void onEndSearch();
    }

    /**
     * Looks up the task by the type code carried in arg1 and lets it parse the reply.
     */
    private synchronized void parseReceiveData(int type,Object obj){
        BaseIpTask baseTask = taskMap.get(type);
        if (baseTask!=null){
            baseTask.parseReceiveData(obj);
        }
    }

    public void release(){
        // The listener is cleared first, so the stopSearchPrints call below does not fire
        // onEndSearch. The sockets are also closed here, unlike a plain stop.
        onPrintIpChangeListener = null;
        for (BaseIpTask baseIpTask : taskMap.values()) {
            baseIpTask.stop();
        }
        stopSearchPrints();
    }
    /**
     * Clearing the flag makes the read loops exit at their next check. shutdownNow interrupts the
     * worker, and the executor is nulled so the next refreshData creates a new one. The sockets
     * stay open for reuse.
     */
    public void stopSearchPrints(){
        isRuning = false;
        XLog.d("PrintIPChange 释放连接 stopSearchPrints");
        if (threadExecutors!=null){
            try {
                threadExecutors.shutdownNow();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        threadExecutors = null;
        if (onPrintIpChangeListener !=null){
            onPrintIpChangeListener.onEndSearch();
        }

    }

    /**
     * One discovered printer. The byte fields come from the binary parsers and the string fields
     * from parseStr or the text parsers. type links the model back to its task.
     */
    public class SearchPrintModel implements Serializable {
        public  byte[] macByte;
        public  byte[] ipByte;
        public  byte[] dhcpByte;
        public  byte[] maskByte;
        public  byte[] gatewayByte;

        public String macStr;
        public String ipStr;
        public String gatewayStr;
        public String maskStr;
        public String sn;

        public  int type = 0;
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SearchPrintModel that = (SearchPrintModel) o;
            // Only macStr and ipStr decide equality; the byte fields, sn and type are ignored, and
            // hashCode uses the same two fields.
            return Objects.equals(macStr, that.macStr) && Objects.equals(ipStr, that.ipStr);
        }

        @Override
        public int hashCode() {
            return Objects.hash(macStr,ipStr );
        }

        public String getCompanyNm(){
            // Starts from the default label, which is kept for any type not listed, including the
            // initial 0.
            String companyName = I18nUtils.getString(R.string.wei_zhi_da_yin_ji);
            switch (type){
                case PRINT_TYPE_XP:
                    companyName = I18nUtils.getString(R.string.xin_ye_wang_luo_da_yin_ji);
                    break;
                case PRINT_TYPE_RD:
                    companyName = I18nUtils.getString(R.string.rong_da_wang_luo_da_yin_ji);
                    break;
                case PRINT_TYPE_MHT:
                    companyName = I18nUtils.getString(R.string.mei_heng_tong_wang_luo_da_yin_ji);
                    break;
                case PRINT_TYPE_GP:
                    companyName = I18nUtils.getString(R.string.jia_bo_wang_luo_da_yin_ji);
                    break;
                case PRINT_TYPE_HY:
                    companyName = I18nUtils.getString(R.string.han_yin_wang_luo_da_yin_ji);
                    break;
                case PRINT_TYPE_JL:
                    companyName = I18nUtils.getString(R.string.ju_long_wang_luo_da_yin_ji);
                    break;
            }
            return companyName;
        }
        /**
         * Must run after the byte fields are set. It overwrites every string field: the MAC is
         * formatted as hex joined by "-", and IP, gateway and mask as decimal joined by ".".
         */
        public void parseStr(){
            macStr = ByteUtil.bytes2HexStr(macByte, "-");
            ipStr = ByteUtil.bytes2IntStr(ipByte, ".");
            gatewayStr = ByteUtil.bytes2IntStr(gatewayByte, ".");
            maskStr = ByteUtil.bytes2IntStr(maskByte, ".");
        }

    }
}
