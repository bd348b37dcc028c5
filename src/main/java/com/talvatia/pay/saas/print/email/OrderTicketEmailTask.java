/*
 * Builds a plain-text receipt for one order and sends it by SMTP to the address the customer gave.
 * The mail server is read from preferences inside work, so a setMailServer call also affects tasks
 * that are queued but have not run yet. work splits the setting into host and port and builds a
 * UTF-8 message. The sender is receipt@host, with the shop name as the display name. Send failures
 * are logged and not thrown, so a failed send ends the task.
 */
package com.talvatia.pay.saas.print.email;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 订单电子小票邮件：把订单的小票（订单号、商品、金额）通过 SMTP 发到顾客填写的邮箱。
 * 邮件服务器是一个设置（"host" 或 "host:port"），未设置时是本机。
 */
public class OrderTicketEmailTask extends FyBaseEmailTask {
    private static final String TAG = "OrderTicketEmailTask";
    /** Setting holding the mail server the receipts are sent through. */
    static final String KEY_MAIL_SERVER = "mail_server";
    /** The mail server when none is set: the SMTP port of this machine. */
    public static final String DEFAULT_MAIL_SERVER = "127.0.0.1:25";

    private final String email;
    private final OrderModel orderModel;

    public OrderTicketEmailTask(String email, OrderModel orderModel) {
        this.email = email;
        this.orderModel = orderModel;
    }

    /** The mail server ("host" or "host:port"). */
    public static String getMailServer() {
        // A stored empty value means "not set". This is why setMailServer stores "" for null,
        // which brings the default back.
        String server = SharedPreferencesUtil.get(KEY_MAIL_SERVER, "");
        return TextUtils.isEmpty(server) ? DEFAULT_MAIL_SERVER : server;
    }

    /** Stores the mail server (empty restores the default). */
    public static void setMailServer(String server) {
        SharedPreferencesUtil.put(KEY_MAIL_SERVER, server == null ? "" : server);
    }

    @Override
    public void work() {
        String server = getMailServer();
        // The last colon separates host from port, so "mailhost:587" gives host "mailhost" and
        // port "587". With no colon, or a colon at index 0, the whole setting is the host and port
        // 25 is used.
        int colon = server.lastIndexOf(':');
        String host = colon > 0 ? server.substring(0, colon) : server;
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", colon > 0 ? server.substring(colon + 1) : "25");
        // Connect and read timeouts are each 15000 ms, so an unreachable server ends this send
        // after a bounded wait.
        props.put("mail.smtp.connectiontimeout", "15000");
        props.put("mail.smtp.timeout", "15000");
        try {
            // A new Session is created from these properties on every send, so a changed server
            // setting applies from the next task on.
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            // The three-argument InternetAddress encodes the shop name as the display name in
            // UTF-8.
            message.setFrom(new InternetAddress("receipt@" + host, LoginCtrl.getInstance().getUserModel().getShopName(), "UTF-8"));
            message.setRecipient(Message.RecipientType.TO, new InternetAddress(email));
            // The subject is the localized email_receipt string followed by the order number.
            message.setSubject(I18nUtils.getString(R.string.email_receipt) + " " + orderModel.getOrderNoStr(), "UTF-8");
            message.setText(ticketText(), "UTF-8");
            Transport.send(message);
            XLog.i(TAG + " 电子小票已发送 orderNo=" + orderModel.getOrderNoStr() + " email=" + email);
        } catch (Exception e) {
            XLog.e(TAG + " 电子小票发送失败 orderNo=" + orderModel.getOrderNoStr() + " email=" + email, e);
        }
    }

    /** The receipt as text: the shop, the order number, each goods line (count, amount) and the order's amount. */
    private String ticketText() {
        StringBuilder text = new StringBuilder();
        text.append(LoginCtrl.getInstance().getUserModel().getShopName()).append('\n');
        text.append(I18nUtils.getString(R.string.print_field_order_no)).append(": ").append(orderModel.getOrderNoStr()).append("\n\n");
        for (OrderProductModel product : orderModel.getDetailList()) {
            // Lines marked deleted are left out of the receipt.
            if (!product.isDelete()) {
                text.append(product.getGoodsName()).append("  x").append(StringHelp.formatDoubleCount(product.getGoodsNumber()))
                        .append("  ").append(StringHelp.formatMoneyFen(product.getGoodsPayAmt())).append('\n');
            }
        }
        // The total is the order's own pay amount, not a sum of the lines listed above.
        text.append('\n').append(I18nUtils.getString(R.string.print_field_order_amt)).append(": ")
                .append(StringHelp.formatMoneyFen(orderModel.getPayAmt())).append('\n');
        return text.toString();
    }
}
