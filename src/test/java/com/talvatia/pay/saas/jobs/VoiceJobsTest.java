package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Voice announcement job (JOBS.md 76) from the launcher through the login to the main screen: the clips
 * the MediaPlayer is given are told apart by where they lie in the app's package, so each played source
 * is named by its asset path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VoiceJobsTest {

    private AppTestSupport app;
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Job 76: the kitchen display completes a mini-program order on the host, and the till calls its meal code
     * "A12": "please", the letter from the common folder, each digit, then the get-goods message.
     */
    @Test
    public void kitchenDoneOrderCallsItsMealCode() throws Exception {
        app = AppTestSupport.loggedIn();
        app.backend.store().device(LMAppConfig.appSn).addProperty("defaultDevice", "1");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        app.login(login.get(), AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD);
        waitFor("the LAN server", () -> OfflineServerManager.getInstance().isRunning());
        AppTestSupport.idle(20);
        listenToClips();
        long orderNo = cloudOrder("A12");
        assertEquals("000000", LanJobsTest.post("pushOrderInfo.action", "{\"actionType\":\"1\",\"orderNo\":" + orderNo + "}").getString("resultCode"));
        assertEquals("000000", LanJobsTest.post("changeKDSOrderState.action", "{\"appSn\":\"KDS01\",\"orderNo\":" + orderNo + ",\"orderState\":\"05\"}").getString("resultCode"));
        List<String> expected = Arrays.asList("sound/tran_please.mp3", "soundComm/a.mp3", "sound/tran_1.mp3",
                "sound/tran_2.mp3", "sound/tran_number_get_goods_.mp3");
        waitFor("the meal call", () -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return played.size() >= expected.size();
        });
        assertEquals(expected, new ArrayList<>(played));
    }

    /**
     * Names each source the MediaPlayer gets by the asset it was opened from (its offset in the package) and
     * plays every shipped clip for 150 ms.
     */
    private void listenToClips() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        Map<Long, String> byOffset = new HashMap<>();
        Map<DataSource, String> names = new HashMap<>();
        for (String folder : new String[]{"sound", "soundComm"}) {
            for (String name : assets.list(folder)) {
                AssetFileDescriptor clip = assets.openFd(folder + "/" + name);
                byOffset.put(clip.getStartOffset(), folder + "/" + name);
                clip.close();
                names.put(DataSource.toDataSource(folder + "/" + name), folder + "/" + name);
            }
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> byOffset.containsKey(offset) ? byOffset.get(offset) : "offset " + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(names.containsKey(source) ? names.get(source) : "an unknown source");
            return new ShadowMediaPlayer.MediaInfo(150, 0);
        });
    }

    /** A paid mini-program order the cloud holds with the given meal code; returns its number. */
    private long cloudOrder(String mealCode) {
        long orderNo = app.backend.store().next("order");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("thirdOrderNo", "MP" + orderNo);
        order.addProperty("orderState", "03");
        order.addProperty("orderType", "01");
        order.addProperty("channelType", "02");
        order.addProperty("mealCode", mealCode);
        order.addProperty("orderAmt", 1250);
        order.addProperty("payAmt", 1250);
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("detailNo", orderNo * 10);
        line.addProperty("thirdDetailNo", "MP" + orderNo + "-1");
        line.addProperty("goodsId", 11);
        line.addProperty("goodsName", "Rice");
        line.addProperty("goodsPrice", 625);
        line.addProperty("goodsNumber", 2);
        lines.add(line);
        order.add("detailList", lines);
        order.add("payRecordList", new JsonArray());
        app.backend.store().list("orders").add(order);
        return orderNo;
    }
}
