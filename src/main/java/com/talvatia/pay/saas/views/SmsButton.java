/*
 * Requests an SMS verification code for the number given to setMobile, then locks itself for a
 * countdown. The sms_sendType XML attribute picks a SEND_TYPE. Its name goes into the DataManager
 * request and its time sets the CountDownTimer length. On success the timer disables the button
 * and shows the seconds left each second, and its finish re-enables it with a resend label. On
 * failure, finish is called at once, and release stops the timer and restores the enabled state.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

public class SmsButton extends AppCompatButton {
    //默认为1分钟
    private final long DEFAULT_TIME = 1000 * 60;
    private CountDownTimer timer;
    //手机号码
    private String mobile;
    //短信类型
    private SEND_TYPE sendType = null;


    /**
     * name is the type string sent with the request. time is the countdown in milliseconds: 60 s
     * for normal codes and 30 s for balance alerts.
     */
    enum SEND_TYPE {

        NORMAL("normal", 1000 * 60),
        BALANCE_SMS("balSms", 1000 * 30);

        public String name;
        public long time;//验证码超时时间

        SEND_TYPE(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    /**
     * Only the exact string balSms maps to BALANCE_SMS; null, empty or any other value falls back
     * to NORMAL.
     */
    public SEND_TYPE getSendType(String type) {
        if (TextUtils.isEmpty(type))
            return SEND_TYPE.NORMAL;
        if (SEND_TYPE.BALANCE_SMS.name.equals(type)) {//余额预警短信
            return SEND_TYPE.BALANCE_SMS;
        }
        return SEND_TYPE.NORMAL;//不处理，按一般短信发送
    }


    public SmsButton(@NonNull Context context) {
        this(context, null);
    }

    public SmsButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取属性值
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SmsButton);
        String sendTypeStr = typedArray.getString(R.styleable.SmsButton_sms_sendType);
        // The attribute is read before recycling. sendType is set before initView because the
        // timer length comes from it.
        typedArray.recycle();
        sendType = getSendType(sendTypeStr);
        initView();
    }

    private void initView() {
        setOnClickListener(sendSmsListener);
        // Ticks every 1000 ms, and the label shows whole seconds left by integer division, so
        // 45500 ms shows 45.
        timer = new CountDownTimer(sendType.time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setEnabled(false);
                setText(getContext().getString(R.string.vip_get_sms_code_time, (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(getContext().getString(R.string.vip_re_get_sms_code));
            }
        };
        // Calling onFinish directly enables the button without starting a countdown. The next line
        // then replaces the resend label with the first-time label.
        timer.onFinish();
        setText(getContext().getString(R.string.vip_get_sms_code));
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private View.OnClickListener sendSmsListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(mobile)) {
                AppInfoUtils.toast(R.string.vip_toast_please_phone_num);
            } else if (mobile.length() > 20) {
                AppInfoUtils.toast(R.string.vip_input_phone);
            } else {
                DataManager.getInstance().getSmsCode(mobile, sendType.name, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {

                        // The toast shows the number through keepPhoneScreat, and only a
                        // successful request starts the countdown.
                        if (status.success) {
                            AppInfoUtils.toast(getContext().getString(R.string.toast_phone_send_sms_code, StringHelp.keepPhoneScreat(mobile)));
                            if (timer != null) {
                                timer.start();
                            }
                        } else {
                            if (timer != null) {
                                // Calls onFinish directly to re-enable the button with the resend
                                // label, then shows the server's message.
                                timer.onFinish();
                            }
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });

            }
        }
    };

    /**
     * cancel stops further ticks and onFinish puts the button back to enabled. Nulling the timer
     * makes the click callback skip it afterwards.
     */
    public void release() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
