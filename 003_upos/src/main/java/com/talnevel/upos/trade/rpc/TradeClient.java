/*
 * Sends one request over a new TCP connection and reads back the whole text reply. invoke calls
 * init to connect, writes the bytes, half-closes the output, reads UTF-8 lines until the server
 * closes, and closes everything in finally, so each call costs one connection. The socket and
 * stream fields are per-instance state that every invoke reassigns, so calls on one instance must
 * not overlap.
 */
package com.talnevel.upos.trade.rpc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * TradeClient socket客户端
 */
public class TradeClient {
    private int port;
    private String host;
    private Socket socket;
    /**
     * In milliseconds; used both as the connect timeout and as the read timeout for each blocking
     * read.
     */
    private int timeout = 45000;
    private OutputStream oos;
    private InputStream ois;
    private BufferedReader buf = null;

    public TradeClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public TradeClient(String host, int port, int timeout) {
        this(host, port);
        this.timeout = timeout;
    }

    public void init() throws UnknownHostException, IOException {
        socket = new Socket();
        InetSocketAddress remoteAddr = new InetSocketAddress(host, port);
        socket.connect(remoteAddr, timeout);
        socket.setSoTimeout(timeout);
    }

    public String invoke(byte[] sendData) throws UnknownHostException, IOException, ClassNotFoundException {
        String resp = "";
        try {
            // 初始化连接
            init();

            // 发送请求数据
            oos = socket.getOutputStream();
            oos.write(sendData);
            oos.flush();
            // Half-closing the output tells the server the request is complete, while the input
            // stays open for the reply.
            socket.shutdownOutput();
            // 接收响应数据
            ois = socket.getInputStream();
            buf = new BufferedReader(new InputStreamReader(ois, "UTF-8"));
            String tempstr = null;

            // Line breaks are dropped, so a reply of lines "A" and "B" comes back as "AB". The
            // loop ends only when the server closes its side, or when a read stalls past the
            // timeout and throws.
            while ((tempstr = buf.readLine()) != null) {
                resp += tempstr;
            }
            return resp;
        } finally {
            // Closing buf also closes the socket input stream it wraps, and closing a socket
            // stream closes the socket itself.
            if (buf != null) {
                buf.close();
            }
            if (oos != null) {
                oos.close();
            }
            if (ois != null) {
                ois.close();
            }
            // 关闭socket连接
            if (null != socket) {
                try {
                    socket.close();
                } catch (Exception e) {
                    // A failed socket close is only printed; the reply string was already computed
                    // in the try block.
                    System.out.println(e.getMessage());
                }
            }
        }
    }
}
