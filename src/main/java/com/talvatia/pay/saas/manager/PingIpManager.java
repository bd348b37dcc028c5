/*
 * Runs the system ping command against one host on a background single-thread executor, turns each
 * output line into a success or loss record, buffers these and appends them to a file through
 * IpFileUtil, and keeps running statistics for the current run. startPing writes a start header,
 * then the executor task runs ping(), which reads lines until the process ends, isStart is cleared
 * or the deadline passes; a watcher thread also enforces the deadline. stopPing destroys the
 * process and shuts the executor down, then another thread flushes the buffer, rewrites the header
 * with the end time, releases state and can upload the file. A non-empty curPingIp refuses a new
 * start until handleEnd clears it.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.PingNetUtil;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.PingIpModel;
import com.talvatia.pay.saas.utils.IpFileUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PingIpManager {

    private static final String TAG = PingIpManager.class.getSimpleName();

    // 默认最长7200秒
    private static final int MAX_PING_TIME = 7200 * 1000;

    // 最大缓存多少时间在写入
    private static final int MAX_CACHE_TIME = 120;

    /**
     * Codes returned by getSummarizeType; the BAD, NORMAL and GOOD values also equal the
     * millisecond thresholds it tests the average against.
     */
    public static final int NET_WORK_BAD = 460;
    public static final int NET_WORK_NORMAL = 300;
    public static final int NET_WORK_GOOD = 60;
    public static final int NET_WORK_NOT_STABLE = 20;
    public static final int NET_WORK_NOT_AVAILABLE = 0;

    // 单例模式
    private static PingIpManager instance = new PingIpManager();
    
    public static PingIpManager getInstance() {
        return instance;
    }

    private boolean isNeedLog = false;

    // 当前ping的域名
    private String curPingIp = "";

    private ExecutorService singleService;

    private boolean isStart;

    /**
     * Volatile because the watcher thread and stopPing read it while the ping thread sets and
     * clears it; a watcher exits once this no longer holds its own process.
     */
    private volatile Process pingProcess;

    private PingIpModel pingIpModel = new PingIpModel();

    // 缓存的次数
    private int cacheTime;

    private StringBuffer content = new StringBuffer();

    /**
     * allTimeAnalysis is the last positive sequence number seen, sucTimeAnalysis the count of
     * lines with a time, and avgAllTimeAnalysis a running sum divided only in getAvgTimeAnalysis;
     * min starts at 10000 so the first success replaces it.
     */
    private int allTimeAnalysis;
    private int sucTimeAnalysis;
    private double avgAllTimeAnalysis;
    private double maxTimeAnalysis;
    private double minTimeAnalysis;

    /**
     * Absolute deadline in epoch milliseconds, set in writePingStart as timeS plus the run length.
     */
    private long needStopTime;
    private PingIpManager() {
    }

    public void startPing(final String ip) {
        startPing(ip, MAX_PING_TIME);
    }

    public void startPing(final String ip, long pingTime) {
        String code = IpFileUtil.readFirstLine();
        // If the file does not begin with a "#" line, it is cleared before the new header is
        // appended.
        if(!TextUtils.isEmpty(code) && !code.startsWith("#")){
            resetPingFile();
        }
        // curPingIp is cleared only at the end of handleEnd, so a start during a running or
        // finishing session is refused.
        if(!TextUtils.isEmpty(curPingIp)){
            handleLog(I18nUtils.getString(R.string.kai_qi_shi_bai_dpingservicezheng_zai_yun_xing_dxu_yao_xian_guan_bi_shang_ci_ip));
            return;
        }
        isStart = true;
        curPingIp = ip;

        // stopPing shuts the executor down and release nulls it, so each new session needs a fresh
        // one.
        if (singleService == null || singleService.isShutdown()) {
            singleService = Executors.newSingleThreadExecutor();
        }
        // Runs on the caller's thread before the task is queued, so timeS and needStopTime are set
        // before ping() checks them.
        writePingStart(ip, pingTime);
        singleService.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    Thread.sleep(200);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                curPingIp = ip;
                ping(ip);
            }
        });
    }

    /**
     * 执行ping，并把每次结果缓存后写入文件：
     * <br>*序号_Y_响应时间	代表通讯成功
     * <br>*序号_N_0		代表通讯失败，丢包
     */
    private boolean ping(String ip) {

        boolean success = false;
        // Statistics restart for each run; the getters report only the latest session.
        cacheTime = 0;
        allTimeAnalysis = 0;
        sucTimeAnalysis = 0;
        avgAllTimeAnalysis = 0;
        maxTimeAnalysis = 0;
        minTimeAnalysis = 10000;
        Process ping = null;
        BufferedReader reader = null;
        try {
            String command = "ping "+ip;
            handleLog(command);
            ping = Runtime.getRuntime().exec(command);
            if (ping == null) {
                handleLog("ping fail:process is null.");
                return success;
            }
            pingProcess = ping;
            final Process proc = ping;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // readLine blocks while ping prints nothing, so this thread checks the
                    // deadline once per second independently and ends when the process is replaced
                    // or cleared.
                    while (pingProcess == proc) {
                        if (pingIpModel.timeS > 0 && System.currentTimeMillis() > needStopTime) {
                            stopPing(true);
                            return;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }).start();
            String line = null;
            reader = new BufferedReader(new InputStreamReader(ping.getInputStream()));
            int lastCount = 0;
            int lastFailCount = 0;
            while (isStart) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                handleLog("cacheTime=" + cacheTime);
                handleLog("line=" + line);
                cacheTime++;
                // A positive index is taken as the reply's sequence number and becomes the running
                // total.
                int index = PingNetUtil.getCount(line);
                if (index > 0) {
                    allTimeAnalysis = index;
                }
                String timeCur = PingNetUtil.getTime(line);
                if (timeCur != null) {
                    double pingTimeDouble = PingNetUtil.getPingTimeDouble(timeCur);
                    avgAllTimeAnalysis += pingTimeDouble;
                    sucTimeAnalysis++;
                    if(maxTimeAnalysis < pingTimeDouble){
                        maxTimeAnalysis = pingTimeDouble;
                    }
                    if(minTimeAnalysis > pingTimeDouble){
                        minTimeAnalysis = pingTimeDouble;
                    }
                    // A line with sequence 5 and time 23.4 is recorded as "*5_Y_23.4".
                    content.append("*").append(index).append("_").append("Y").append("_").append(pingTimeDouble).append("\n");
                    lastCount = index;
                } else if (index > 0 && index > lastCount && index != lastFailCount) {
                    content.append("*").append(index).append("_").append("N").append("_").append("0").append("\n");
                    lastFailCount = index;
                }
                if(cacheTime >= MAX_CACHE_TIME){
                    doWritePingContent();
                }
                long curTimeTest = System.currentTimeMillis();
                // Once writePingStart has set timeS, this stops the run when the deadline passes;
                // this check runs after a line has been read, and a watcher thread covers a silent ping.
                if(pingIpModel.timeS > 0 && curTimeTest > needStopTime){
                    stopPing(true);
                }
            }
            // After stopPing destroys the process this is usually reached through the closed
            // stream, so the exit code reflects that forced end.
            if (ping.waitFor() == 0) {
                handleLog("exec cmd success:" + command);
                success = true;
            } else {
                success = false;
                handleLog("exec cmd fail.");
            }
            handleLog("exec finished.");

        } catch (IOException e) {
            handleLog(String.valueOf(e));
        } catch (InterruptedException e) {
            handleLog(String.valueOf(e));
        } finally {
            handleLog("ping exit.");
            // Flushes whatever is buffered below 120 lines; clearing pingProcess only when it
            // still holds this process lets this run's watcher exit without touching a newer one.
            doWritePingContent();
            if (ping != null) {
                if (pingProcess == ping) {
                    pingProcess = null;
                }
                ping.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    handleLog(String.valueOf(e));
                }
            }
        }
        return success;
    }

    /**
     * Synchronized because both the ping thread and the thread started by stopPing flush the same
     * buffer.
     */
    private synchronized void doWritePingContent() {
        if(content.length() > 0){
            IpFileUtil.writeFile(content.toString(),true);
            content.setLength(0);
            cacheTime = 0;
        }
    }

    public synchronized void stopPing(final boolean isUpload) {
        if(TextUtils.isEmpty(curPingIp)){
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dipwei_kong));
            return;
        }
        if (singleService == null) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dscheduledexecutorservicewei_kong));
            return;
        } else if(singleService.isShutdown()) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dscheduledexecutorserviceyi_guan_bi));
            return;
        }
        // Clearing isStart ends the read loop, and destroying the process makes a blocked readLine
        // return.
        isStart = false;
        Process proc = pingProcess;
        if (proc != null) {
            proc.destroy();
        }
        // 关闭
        singleService.shutdown();
        // Waits up to one second for the ping task to finish its own flush, forcing shutdownNow
        // otherwise, before handleEnd writes the end header.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if( !singleService.awaitTermination(1, TimeUnit.SECONDS)){
                        if(singleService != null){
                            singleService.shutdownNow();
                        }
                    }
                } catch (InterruptedException e) {
                    if(singleService != null){
                        singleService.shutdownNow();
                    }
                }
                handleEnd(isUpload);
            }
        }).start();
        // Set immediately so the time getters and getAllTimeAnalysis see the stop time before
        // handleEnd runs.
        pingIpModel.timeE = System.currentTimeMillis();
    }

    public String getPingFile(){
        String str = IpFileUtil.readFile();
        handleLog("str=" + str);
        return str;
    }

    public void resetPingFile(){
        IpFileUtil.writeFile("", false);
    }

    private void writePingStart(final String ip,final long pingTime){
        handleLog(I18nUtils.getString(R.string.kai_qi_cheng_gong_dip) + ip);
        long needExeTime = pingTime;
        if(pingTime <= 0){
            needExeTime = MAX_PING_TIME;
        }
        pingIpModel.ip = ip;
        pingIpModel.timeS = System.currentTimeMillis();
        pingIpModel.timeE = System.currentTimeMillis();
        // For pingTime 60000 and timeS T, the run stops once the clock passes T + 60000.
        needStopTime = pingIpModel.timeS + needExeTime;
        handleLog("timeS=" + pingIpModel.timeS);
        IpFileUtil.writeFile(pingIpModel.getStartOrEndStr(),true);
    }

    private void writePingEnd(){
        handleLog(I18nUtils.getString(R.string.guan_bi_cheng_gong_dip) + curPingIp);
        pingIpModel.timeE = System.currentTimeMillis();
        handleLog("timeE="+pingIpModel.timeE);
        // The header line is found by its start time and replaced by one that now includes the end
        // time.
        IpFileUtil.modifyFileFirstLine("" + pingIpModel.timeS, pingIpModel.getStartOrEndStr());
    }

    /**
     * The order matters: buffered records are flushed before the header is rewritten, and
     * curPingIp is cleared only after the optional upload is triggered, two seconds later.
     */
    private void handleEnd(boolean isUpload){
        doWritePingContent();
        writePingEnd();
        release();
        if(isUpload){
            try{
                Thread.sleep(2000);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
            uploadPingFile(null);
        }
        curPingIp = "";
    }

    public void uploadPingFile(final OnDataListener onDataListener){
        IpFileUtil.uploadIpFile(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                String msg;
                if(status.success){
                    msg = I18nUtils.getString(R.string.shang_chuan_cheng_gong);
                    // The file is cleared only after a successful upload; on failure it is kept.
                    resetPingFile();
                }else{
                    msg = "" +  status.msg;
                }
                handleLog(msg);
                if(onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    private void release(){
        content.setLength(0);
        // Nulling the executor makes the next startPing create a new one.
        singleService = null;
    }

    private void handleLog(String str) {
        if (isNeedLog) {
            Log.i(TAG, str);
        }
    }

    public int getAllTimeAnalysis() {
        // The total is the larger of the last sequence number and the elapsed whole seconds plus
        // one, and is stored back into the field.
        int pingTimeByGap =  getPingTimeByTimeD();
        if(pingTimeByGap > allTimeAnalysis){
            allTimeAnalysis = pingTimeByGap;
        }
        return allTimeAnalysis;
    }

    public int getFailTimeAnalysis(){
        // Any counted sequence without a time is treated as a failure.
        return allTimeAnalysis - sucTimeAnalysis;
    }

    public int getSucTimeAnalysis() {
        return sucTimeAnalysis;
    }

    public double getAvgTimeAnalysis() {
        return sucTimeAnalysis == 0 ? 0 : avgAllTimeAnalysis/sucTimeAnalysis;
    }

    public double getMaxTimeAnalysis() {
        return sucTimeAnalysis == 0 ? 0 : maxTimeAnalysis;
    }

    public double getMinTimeAnalysis() {
        return sucTimeAnalysis == 0 ? 0 : minTimeAnalysis;
    }

    /**
     * 获取检测的状态
     */
    public int getSummarizeType(){
        // With all 0 and fail 0 the result is NOT_AVAILABLE; with all 100 and fail 20, 20 >= 20.0
        // gives NOT_STABLE; with fail 19 and avg 70 it is NORMAL; an average between 300 and 460
        // falls to the last branch and is also NORMAL.
        int type = 0;
        int all = getAllTimeAnalysis();
        double localAvg = getAvgTimeAnalysis();
        int fail = getFailTimeAnalysis();
        if(fail == all){
            type = NET_WORK_NOT_AVAILABLE;
        }else if(fail >= all * 20 / 100.0){
            type = NET_WORK_NOT_STABLE;
        }else if(localAvg >= 460){
            type = NET_WORK_BAD;
        }else if(localAvg <= 300 && localAvg > 60){
            type = NET_WORK_NORMAL;
        }else if(localAvg <= 60){
            type = NET_WORK_GOOD;
        }else{
            type = NET_WORK_NORMAL;
        }
        return type;
    }

    public String getTimeStart() {
        // A new formatter per call; format receives the epoch milliseconds as a Long, which
        // SimpleDateFormat accepts as a date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = "";
        try{
            date = formatter.format(pingIpModel.timeS);
        }catch (Exception e){
            e.printStackTrace();
        }

        return date;
    }

    public String getTimeEnd() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = "";
        try{
            date = formatter.format(pingIpModel.timeE);
        }catch (Exception e){
            e.printStackTrace();
        }
        return date;
    }

    public boolean isRuning() {
        // Stays false after stopPing even while handleEnd is still finishing.
        return isStart;
    }

    public long getTimeS() {
        return pingIpModel.timeS;
    }

    private int getPingTimeByTimeD(){
        // Integer division truncates: 59,500 ms between start and end gives 59 + 1 = 60.
        int pingTime = (int)((pingIpModel.timeE - pingIpModel.timeS)/1000) + 1;
        handleLog("getPingTimeByTimeD=" + pingTime);
        return pingTime;
    }
}
