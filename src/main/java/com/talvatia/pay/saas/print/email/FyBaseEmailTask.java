/*
 * The base type for queued email jobs; each job puts its whole send in work().
 */
package com.talvatia.pay.saas.print.email;

/**
 * 一件邮件发送工作（AppEmailManager 的队列按顺序执行）。
 */
public abstract class FyBaseEmailTask {

    public abstract void work();
}
