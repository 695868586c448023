/*
 * Lazily builds one pooled HttpClient that all callers share, with fixed pool sizes and timeouts.
 */
package com.zenmelin.service.net.http.core;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 线程安全的共享 HttpClient。
 * Only plain http is registered: the platform keeps old copies of the apache SSL classes, which do
 * not fit this HttpClient, and the base address is an http one.
 */
public class ThreadSafeHttpClient {

    private static final int CONNECT_TIMEOUT = 15 * 1000;

    private static final int SOCKET_TIMEOUT = 30 * 1000;

    private static HttpClient httpClient;

    /**
     * Synchronized on the class so concurrent first calls build only one client; every later call
     * returns that same instance.
     */
    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            // Only the http scheme has a socket factory, so the pooling manager cannot open
            // connections for any other scheme.
            Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
                    .register("http", PlainConnectionSocketFactory.getSocketFactory())
                    .build();
            PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(registry);
            // At most 50 open connections in total and 20 to any one route, so a single host can
            // use no more than 20 of the 50.
            connectionManager.setMaxTotal(50);
            connectionManager.setDefaultMaxPerRoute(20);
            // Connect timeout of 15 s, a wait of up to 15 s for a free pooled connection, and 30 s
            // of socket inactivity while reading.
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectTimeout(CONNECT_TIMEOUT)
                    .setConnectionRequestTimeout(CONNECT_TIMEOUT)
                    .setSocketTimeout(SOCKET_TIMEOUT)
                    .build();
            httpClient = HttpClientBuilder.create()
                    .setConnectionManager(connectionManager)
                    .setDefaultRequestConfig(requestConfig)
                    .build();
        }
        return httpClient;
    }
}
