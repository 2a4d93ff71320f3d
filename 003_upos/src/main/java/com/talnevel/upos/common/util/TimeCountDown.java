/*
 * Prints a countdown from the given number of seconds to standard error, sleeping one second per
 * step, then terminates the whole JVM through System.exit.
 */
package com.talnevel.upos.common.util;

public class TimeCountDown {


    public static void countDown(int i) {

        System.err.println("倒计时" + i + "秒,倒计时开始:");

        for (; i > 0; i--) {
            System.err.println(i);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        System.err.println(i);
        System.err.println("倒计时结束");
        System.exit(0);
    }

    public static void main(String[] args) {
        countDown(60);
    }
}
