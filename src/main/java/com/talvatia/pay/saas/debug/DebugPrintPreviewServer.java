/*
 * Serves an in-memory history of print previews to a desktop browser through a minimal
 * hand-written HTTP/1.1 handler. Each accepted socket goes to handleRequest, which reads the
 * request line, skips the headers, and routes by method and path. The routes return the HTML page,
 * a JSON list of records, one record's PNG, or clear the history; every response closes the
 * connection. RECORDS is shared with PreviewSaveTask, which appends to it, and every read, append
 * and clear holds RECORD_LOCK. The page asks only for ids above the highest it has seen, so
 * incremental updates depend on NEXT_ID ids always increasing.
 */
package com.talvatia.pay.saas.debug;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 打印预览服务。
 *
 * <p>PNG 编码与内存保存由后台线程完成。
 * 电脑浏览器访问固定端口 {@link #PORT} 时，页面每 600 ms 轮询一次。
 * 服务只保存最新 10 条硬打和标签票据，仅保留在内存中。</p>
 */
public final class DebugPrintPreviewServer {

    private static final String TAG = "DebugPrintPreview";
    /**
     * ServerLoop binds its ServerSocket to this port; the page uses only relative URLs, so it
     * works from whatever host address reaches the port.
     */
    public static final int PORT = 36970;
    /**
     * PreviewSaveTask drops the oldest records once RECORDS exceeds this, so at most 10 remain
     * after each append.
     */
    static final int MAX_HISTORY = 10;
    /**
     * The script keeps last as the highest id seen and polls /api/prints?since=last every 600 ms
     * with no-store. It prepends each returned record, so the newest shows first, and loads its
     * image from /api/image/<id>.png. A successful clear resets last to 0 and shows the empty
     * placeholder, and each fetch result switches the status between online and offline.
     */
    private static final String PAGE = "<!doctype html><html><head><meta charset='utf-8'><title>Print Preview</title>"
            + "<style>body{margin:0;background:#edf0f2;color:#202124;font:14px Arial,sans-serif}"
            + "header{position:sticky;top:0;display:flex;align-items:center;justify-content:space-between;"
            + "padding:10px 22px;background:#fff;border-bottom:1px solid #d6dadd;font-size:18px;font-weight:600}"
            + ".head-right{display:flex;align-items:center;gap:12px}.status{font-size:13px;font-weight:400;color:#6b7280}"
            + ".status:before{content:'';display:inline-block;width:8px;height:8px;margin-right:6px;border-radius:50%;background:#aeb5bd}"
            + ".status.online{color:#247a3d}.status.online:before{background:#2e9b4f}.status.offline{color:#b53b31}.status.offline:before{background:#d84a3d}"
            + "button{border:1px solid #c9ced3;border-radius:4px;padding:7px 12px;background:#fff;color:#30343a;font-size:14px;cursor:pointer}"
            + "button:hover{background:#f4f6f7}#list{padding:16px;display:grid;gap:16px;grid-template-columns:repeat(3,minmax(0,1fr))}"
            + ".empty{grid-column:1/-1;padding:48px 20px;color:#5f6368;text-align:center;background:#fff;border:1px dashed #c8cdd2;border-radius:6px}"
            + ".item{background:#fff;border:1px solid #d6dadd;border-radius:6px;overflow:hidden}"
            + ".meta{padding:10px 12px;color:#5f6368}.meta b{color:#202124}"
            + ".paper{height:calc(100vh - 150px);box-sizing:border-box;padding:14px;background:#f7f7f7;overflow:auto}"
            + ".paper img{display:block;margin:0 auto;max-width:100%;height:auto;background:#fff;box-shadow:0 1px 5px #aaa}"
            + "@media(max-width:1000px){#list{grid-template-columns:repeat(2,minmax(0,1fr))}}@media(max-width:640px){#list{grid-template-columns:minmax(0,1fr)}}"
            + "</style></head>"
            + "<body><header><span>Debug Print Preview</span><div class=head-right><span id='status' class=status>连接中</span>"
            + "<button id='fullscreen' type='button'>全屏</button><button id='clear' type='button'>清空票据</button></div></header><main id='list'></main>"
            + "<script>" + "let last=0;const list=document.getElementById('list'),status=document.getElementById('status');"
            + "function setStatus(online){status.className='status '+(online?'online':'offline');status.textContent=online?'已连接':'连接中断'}"
            + "function showEmpty(){list.innerHTML='<div class=empty>等待打印记录...</div>'}"
            + "function add(r){last=Math.max(last,r.id);const empty=list.querySelector('.empty');if(empty)empty.remove();"
            + "const d=document.createElement('section');d.className='item';const t=new Date(r.createdAt).toLocaleTimeString();"
            + "const m=document.createElement('div');m.className='meta';const b=document.createElement('b');b.textContent=r.category;"
            + "m.append(b,' / '+r.printType+' \\u00a0 '+r.width+'x'+r.height+' \\u00a0 '+t);"
            + "const p=document.createElement('div');p.className='paper';const i=document.createElement('img');i.src='/api/image/'+r.id+'.png';"
            + "p.append(i);d.append(m,p);list.prepend(d)}"
            + "const fullscreen=document.getElementById('fullscreen');fullscreen.onclick=()=>{if(document.fullscreenElement){document.exitFullscreen()}else{document.documentElement.requestFullscreen().catch(()=>{})}};"
            + "document.addEventListener('fullscreenchange',()=>{fullscreen.textContent=document.fullscreenElement?'退出全屏':'全屏'});"
            + "document.getElementById('clear').onclick=async()=>{try{const r=await fetch('/api/clear',{method:'POST'});setStatus(r.ok);if(r.ok){last=0;showEmpty()}}catch(e){setStatus(false)}};showEmpty();"
            + "async function poll(){try{const r=await fetch('/api/prints?since='+last,{cache:'no-store'});if(!r.ok)throw new Error();"
            + "const j=await r.json();setStatus(true);j.records.forEach(add)}catch(e){setStatus(false)}setTimeout(poll,600)}poll()"
            + "</script></body></html>";

    /**
     * PreviewSaveTask uses incrementAndGet, so the first id is 1 and since=0 returns everything;
     * ids are not reset by clearing, so records saved after a clear still exceed any id the page
     * has already seen.
     */
    static final AtomicLong NEXT_ID = new AtomicLong();
    /**
     * Guards RECORDS, because ArrayDeque is not thread-safe and is touched by both the saving task
     * and request handling.
     */
    static final Object RECORD_LOCK = new Object();
    /**
     * Held oldest first: PreviewSaveTask adds at the tail and evicts from the head.
     */
    static final ArrayDeque<PreviewRecord> RECORDS = new ArrayDeque<>();
    /**
     * ServerLoop submits each accepted socket here, so requests are handled one at a time in
     * accept order, and a slow client delays the ones behind it.
     */
    static final ExecutorService PREVIEW_WORKER = Executors.newSingleThreadExecutor();
    private static final ExecutorService SERVER_WORKER = Executors.newSingleThreadExecutor();

    /**
     * Assigned by ServerLoop; volatile so other threads see the bound socket, and ServerLoop's
     * accept loop ends once it is closed.
     */
    static volatile ServerSocket serverSocket;
    private static volatile boolean started;

    private DebugPrintPreviewServer() {
    }

    public static void init() {
    }

    /** 保存硬打票据预览。 */
    public static void publishTicket(Bitmap bitmap, String printType) {
        // The category string is shown in bold on the page and sent as-is in the JSON.
        publish("ticket", printType, bitmap);
    }

    /** 保存标签打印预览。 */
    public static void publishLabel(Bitmap bitmap, String printType) {
        publish("label", printType, bitmap);
    }

    public static void publish(String category, String printType, Bitmap bitmap) {
    }

    private static synchronized void start() {
    }

    /**
     * Owns the socket and closes it in finally whatever happens. For "GET /api/prints?since=3
     * HTTP/1.1" the method is GET and the path is "/api/prints?since=3", query string included.
     */
    static void handleRequest(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                    StandardCharsets.UTF_8));
            String line = reader.readLine();
            // A null line means the client closed before sending a request line; it still gets an
            // empty 405.
            if (line == null) {
                writeResponse(socket, "405 Method Not Allowed", "text/plain", new byte[0]);
                return;
            }
            String[] parts = line.split(" ");
            // The line is split on single spaces, so fewer than two tokens leaves no path to
            // route.
            if (parts.length < 2) {
                writeResponse(socket, "400 Bad Request", "text/plain", new byte[0]);
                return;
            }
            String method = parts[0];
            String path = parts[1];
            // 跳过请求头
            do {
                // Reads up to the blank line or end of stream; header values are never used, and
                // no request body is read, including for POST /api/clear.
                line = reader.readLine();
            } while (line != null && line.length() > 0);
            // The specific API routes must come before the catch-all GET below, which returns the
            // page for any other path, for example /favicon.ico.
            if ("POST".equals(method) && "/api/clear".equals(path)) {
                clearRecords();
                writeResponse(socket, "200 OK", "application/json", "{\"success\":true}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // startsWith lets the query string through; getRecordJson parses it.
            if ("GET".equals(method) && path.startsWith("/api/prints")) {
                writeResponse(socket, "200 OK", "application/json", getRecordJson(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("GET".equals(method) && path.startsWith("/api/image/")) {
                // Malformed ids become -1, which no record has because ids start at 1; cleared or
                // evicted ids also end in 404.
                PreviewRecord record = findRecord(parseImageId(path));
                if (record == null) {
                    writeResponse(socket, "404 Not Found", "text/plain", new byte[0]);
                } else {
                    writeResponse(socket, "200 OK", "image/png", record.png);
                }
                return;
            }
            // Every remaining GET path gets the page.
            if ("GET".equals(method)) {
                writeResponse(socket, "200 OK", "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Reached by any method other than GET, and by POST on paths other than /api/clear.
            writeResponse(socket, "405 Method Not Allowed", "text/plain", new byte[0]);
        } catch (Exception e) {
            // An exception after headers were written leaves a partial response; the finally block
            // still closes the socket.
            Log.w(TAG, "handle preview request failed", e);
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns records with id above since, oldest first. For "/api/prints?since=12&x=1" the text
     * after "since=" is "12&x=1", and the regex cuts from the first non-digit, giving 12. If since
     * is missing or not numeric, it stays 0 and every record is returned.
     */
    private static String getRecordJson(String path) {
        long since = 0L;
        int index = path.indexOf("since=");
        if (index >= 0) {
            try {
                String value = path.substring(index + 6).replaceAll("[^0-9].*", "");
                since = Long.parseLong(value);
            } catch (Exception ignored) {
            }
        }
        List<PreviewRecord> list = new ArrayList<>();
        // Matching records are copied under the lock and the JSON is built afterwards, so
        // PreviewSaveTask is not blocked while the string is assembled.
        synchronized (RECORD_LOCK) {
            for (PreviewRecord record : RECORDS) {
                if (record.id > since) {
                    list.add(record);
                }
            }
        }
        StringBuilder builder = new StringBuilder("{\"records\":[");
        for (int i = 0; i < list.size(); i++) {
            PreviewRecord record = list.get(i);
            if (i > 0) {
                builder.append(',');
            }
            // The two string fields go through jsonEscape; the numbers are written raw.
            builder.append("{\"id\":").append(record.id)
                    .append(",\"category\":\"").append(jsonEscape(record.category)).append("\"")
                    .append(",\"printType\":\"").append(jsonEscape(record.printType)).append("\"")
                    .append(",\"width\":").append(record.width)
                    .append(",\"height\":").append(record.height)
                    .append(",\"createdAt\":").append(record.createdAt)
                    .append('}');
        }
        return builder.append("]}").toString();
    }

    /**
     * Linear scan over at most MAX_HISTORY entries; returns null when the id was cleared, evicted
     * or never existed.
     */
    private static PreviewRecord findRecord(long id) {
        synchronized (RECORD_LOCK) {
            for (PreviewRecord record : RECORDS) {
                if (record.id == id) {
                    return record;
                }
            }
        }
        return null;
    }

    private static void clearRecords() {
        synchronized (RECORD_LOCK) {
            RECORDS.clear();
        }
    }

    /**
     * "/api/image/7.png" becomes "7" and then 7; every ".png" in the remainder is removed, and any
     * parse failure returns -1.
     */
    private static long parseImageId(String path) {
        try {
            return Long.parseLong(path.substring("/api/image/".length()).replace(".png", ""));
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Content-Length is the byte length of content, so callers pass already-encoded bytes;
     * no-store keeps the browser from caching poll results, and Connection: close matches the
     * socket being closed after one response.
     */
    private static void writeResponse(Socket socket, String status, String contentType, byte[] content) throws Exception {
        OutputStream rawOut = socket.getOutputStream();
        String headers = "HTTP/1.1 " + status + "\r\nContent-Type: " + contentType
                + "\r\nContent-Length: " + content.length
                + "\r\nCache-Control: no-store\r\nConnection: close\r\n\r\n";
        rawOut.write(headers.getBytes(StandardCharsets.UTF_8));
        rawOut.write(content);
        rawOut.flush();
    }

    private static String jsonEscape(String value) {
        // Null becomes an empty string. Backslashes are escaped before quotes so the backslashes
        // added for quotes are not doubled again.
        return value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * One stored preview: display metadata for the JSON list plus the encoded PNG bytes served by
     * /api/image.
     */
    static final class PreviewRecord {
        final long id;
        final String category;
        final String printType;
        final int width;
        final int height;
        /**
         * Epoch milliseconds from System.currentTimeMillis; the page passes it to new Date to show
         * the time.
         */
        final long createdAt;
        final byte[] png;

        PreviewRecord(long id, String category, String printType, int width, int height, long createdAt, byte[] png) {
            this.id = id;
            this.category = category;
            // Only printType is normalised to ""; a null category is handled later by jsonEscape.
            this.printType = printType == null ? "" : printType;
            this.width = width;
            this.height = height;
            this.createdAt = createdAt;
            this.png = png;
        }
    }
}
