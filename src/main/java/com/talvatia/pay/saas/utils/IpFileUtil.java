/*
 * Keeps one UTF-8 text file under the cache directory from FileUtils.getCache() and lets callers
 * write or append to it, read it whole, read its first line, replace the first line that contains
 * some text, and upload it through DataManager. Every method that touches the file is static
 * synchronized or calls one that is, so those calls take turns on the class lock within the
 * process. Each call opens and closes its own streams, and exceptions are caught and printed
 * rather than thrown. Callers therefore get an empty, partial or unchanged result instead of an
 * error.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.translate.I18nUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

public class IpFileUtil {
    /**
     * Used as the tag for the gated handleLog output and also for the per-line Log.i in
     * readTxtFromFileBuffered, which is not gated.
     */
    private static final String TAG = "PingIpManager";
    /**
     * handleLog writes only while this is true, and nothing in this class assigns it.
     */
    private static boolean isNeedLog = false;
    /**
     * Joined with the cache directory in getIpFile, which builds a new File on each call.
     */
    private static final String fileName = "fy_ping.log";


    /**
     * Passing false for append truncates the file. The content is written exactly as given with no
     * newline added, so callers must supply their own line terminators.
     */
    public static void writeFile(String content, boolean append){
        addTxtToFileBuffered(getIpFile(),content, append);
    }

    /**
     * Line terminators are lost: "a\nb\n" comes back as "ab". A missing file gives "", because the
     * exception is caught and the buffer is still empty.
     */
    public static String readFile(){
        return  readTxtFromFileBuffered(getIpFile());
    }

    /**
     * Replaces the first line that contains oldLine, wherever it is in the file. An empty oldLine
     * matches the very first line, because contains("") is true.
     */
    public static void modifyFileFirstLine(String oldLine, String newLine){
        modifyFile(getIpFile(),oldLine, newLine);
    }




    /**
     * 以行为单位读取文件，常用于读面向行的格式化文件
     */
    public synchronized static String readTxtFromFileBuffered(File file) {
        handleLog("readTxtFromFileBuffered");
        FileInputStream input = null;
        InputStreamReader reader = null;
        BufferedReader bufreader = null;
        StringBuffer buffer = new StringBuffer();
        try {
            input = new FileInputStream(file);
            reader = new InputStreamReader(input,"UTF-8");
            bufreader = new BufferedReader(reader);
            String line = "";
            // Each line is logged here whether or not isNeedLog is set. readLine strips the
            // terminator before the line is appended.
            while ((line = bufreader.readLine()) != null) {
                buffer.append(line);
                Log.i(TAG, line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // Closing the BufferedReader also closes the reader and stream it wraps, so the two
            // closes that follow do nothing more.
            if(bufreader!=null){
                try {
                    bufreader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(reader!=null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.readtxtfromfilebufferedfliu_yi_zheng_chang_guan_bi));
        }
        return buffer.toString();
    }

    /**
     * 读第一行
     * @return
     */
    public synchronized static String readFirstLine(){
        // RandomAccessFile.readLine returns null at end of file, so an empty file yields null, and
        // "" is returned only when opening fails. It maps each byte to one char, so only ASCII
        // text comes back unchanged.
        String line = "";
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(getIpFile(), "r");
            line = raf.readLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(raf!=null){
                try{
                    raf.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.readfirstlinefliu_yi_zheng_chang_guan_bi));
        }
        return  line;
    }

    /**
     * 修改文件中第一个包含目标内容的行
     * @param file 文件
     * @param target 要查找的内容
     * @param replace 替换内容
     * @return 始终返回 true
     */
    private synchronized static boolean modifyFile(File file, String target, String replace) {
        handleLog("modifyFile");
        RandomAccessFile rf = null;
        // Byte offset where the current line starts, which is where the replacement gets written.
        long startPos = 0;
        try {
            rf = new RandomAccessFile(file, "rw");
            String line = null;
            while ((line = rf.readLine()) != null) {
                long nextLineStartPos = rf.getFilePointer();
                if (line.contains(target)) {
                    String replaceLine = line.replace(line, replace);
                    // Example: file "a\nfoo\nb\n" with target "foo" gives startPos 2,
                    // nextLineStartPos 6 and a 2-byte tail "b\n". Writing "bar\n" at offset 2 and
                    // then the tail leaves 8 bytes. A replace text without "\n" would join the
                    // next line.
                    byte[] tail = new byte[(int) (rf.length() - nextLineStartPos)];
                    rf.seek(nextLineStartPos);
                    rf.readFully(tail);
                    rf.seek(startPos);
                    // The new line, which carries its own terminator, is written as UTF-8 in place of
                    // the old line and its terminator, followed by the rest of the file; the file is
                    // then cut to the new length.
                    rf.write(replaceLine.getBytes("UTF-8"));
                    rf.write(tail);
                    // Needed when the new line is shorter than the old one; otherwise stale bytes
                    // would remain past the tail.
                    rf.setLength(rf.getFilePointer());
                    // Only the first matching line is changed.
                    break;
                }
                startPos = nextLineStartPos;
            }
            // true is returned whether or not a line matched, and also after an exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(rf!=null){
                try {
                    rf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.modifyfilefliu_yi_zheng_chang_guan_bi));
        }
        return true;
    }

    /**
     * 以UTF-8编码将文本写入文件，append为true时追加到文件末尾
     */
    public synchronized static void addTxtToFileBuffered(File file, String content,boolean append) {
        handleLog("addTxtToFileBuffered");
        FileOutputStream output = null;
        OutputStreamWriter writer=null;
        BufferedWriter bufwriter = null;
        try {
            // FileOutputStream creates the file if it is absent, but the cache directory must
            // already exist.
            output = new FileOutputStream(file, append);
            writer = new OutputStreamWriter(output,"UTF-8");
            bufwriter = new BufferedWriter(writer);
            bufwriter.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // This close flushes the buffered text; if it were skipped, the written content could
            // be lost.
            if(bufwriter!=null){
                try {
                    bufwriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(writer!=null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(output!=null){
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.addtxttofilebufferedfliu_yi_zheng_chang_guan_bi));
        }

    }


    public synchronized static void uploadIpFile(OnDataListener listener){
        // Sends the file under form key "file" as a one-item list. The file's existence is not
        // checked here.
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(getIpFile().getPath());
        List<HttpFile> files = Arrays.asList(httpFile);
        DataManager.getInstance().uploadLog(files,listener);
    }

    private static void handleLog(String message){
        if(isNeedLog){
            Log.i(TAG, message);
        }
    }

    private static File getIpFile(){
        String cache = FileUtils.getCache();
        return new File(cache, fileName);
    }
}
