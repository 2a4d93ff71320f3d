/*
 * Builds a dynamic proxy that sends interface calls over a socket. Each proxy owns one TradeClient
 * for its host and port, and every call through that proxy reuses it.
 */
package com.talnevel.upos.trade.rpc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * TradeRPC 客户端代理
 */
public class TradeRPC { // 客户端远程代理
    private static final String encoding = "UTF-8";

    public static <T> T getProxy(final Class<T> clazz, final String host, final int port) {
        final TradeClient client = new TradeClient(host, port);
        InvocationHandler h = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Dispatch is by name only, so any method called process takes this path and its
                // first argument must be a String. Every other method, including toString, returns
                // null.
                if ("process".equals(method.getName())) {
                    String parma = (String) args[0];
                    byte[] data = parma.getBytes(encoding);
                    return client.invoke(data);
                } else {
                    return null;
                }
            }

        };
        T t = (T) Proxy.newProxyInstance(TradeRPC.class.getClassLoader(), new Class<?>[] { clazz }, h);
        return t;
    }
}
