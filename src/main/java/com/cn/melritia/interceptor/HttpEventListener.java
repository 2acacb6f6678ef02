/*
 * Times each OkHttp call's lifecycle events and, for selected URLs, reports the response status or
 * the failure through UMEventHelper. The shared FACTORY gives each call a sequential id and its
 * own listener. Each listener holds the call's start time, host, first path segment and the last
 * remote IP it saw. Every callback calls its super and then logEvent, which appends the elapsed
 * milliseconds to one StringBuilder and prints it once, when callEnd or callFailed arrives. The
 * remote IP is filled in by connectStart or connectionAcquired, so a report sent before either
 * event carries the "unKnow" placeholder.
 */
package com.cn.melritia.interceptor;

import android.support.annotation.Nullable;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.helper.UMEventHelper;
import com.cn.melritia.network.NetworkImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventListener extends EventListener {

    /**
     * A System.nanoTime reading taken when the factory created the listener; it is the zero point
     * for every elapsed value in the log.
     */
    private final long startTime;

    public static final Factory FACTORY;

    static {
        // create runs once per call; the AtomicLong keeps ids unique when calls are created on
        // several threads, and the first call gets id 1.
        FACTORY = new Factory() {
            final AtomicLong nextCallId = new AtomicLong(1L);

            @Override
            public EventListener create(Call call) {
                long callId = nextCallId.getAndIncrement();
                return new HttpEventListener(callId, call.request().url(), System.nanoTime());
            }
        };
    }

    /**
     * Null when logging was off at construction; logEvent checks both the flag and null, so
     * turning logging on mid-call never starts a partial log.
     */
    private StringBuilder logBuilder;
    /**
     * Stays as this placeholder until updateIp sees a resolved address; later events overwrite it,
     * so the latest connect attempt or acquired connection wins.
     */
    private String remoteIp = "unKnow";
    private String host;
    private String pathSegment;
    /**
     * Set only in the constructor, by markTrackedUrl; reportResponse sends nothing unless it is
     * true.
     */
    private boolean tracked = false;

    public HttpEventListener(long callId, HttpUrl httpUrl, long startTime) {
        this.startTime = startTime;
        host = httpUrl.host();
        if (httpUrl.pathSegments() != null && httpUrl.pathSegments().size() > 0) {
            pathSegment = httpUrl.pathSegments().get(0);
        }
        // The full URL string is checked, so a marker in the query string also marks the call.
        markTrackedUrl(httpUrl.toString());
        if (NSLogUtils.INSTANCE.getSHOW_LOG()) {
            logBuilder = new StringBuilder(httpUrl.toString()).append(" ").append(callId).append(":----");
        }
    }

    private void updateIp(InetSocketAddress inetSocketAddress) {
        // A null socket address or an unresolved one (getAddress null) leaves the previous value
        // in place.
        if (null != inetSocketAddress && null != inetSocketAddress.getAddress()) {
            remoteIp = inetSocketAddress.getAddress().getHostAddress();
        }
    }

    private void logEvent(String event) {
        if (NSLogUtils.INSTANCE.getSHOW_LOG() && logBuilder != null) {
            // Elapsed nanoseconds divided by 1e6 give milliseconds; an event 2.5 ms after creation
            // appends "callStart：2.500000(ms)---", since %f prints six decimals.
            logBuilder.append(String.format(Locale.CHINA, "%s：%f(ms)", event, (System.nanoTime() - startTime) / 1e6d)).append("---");
            // Only these two terminal events flush the log, and the builder is never cleared, so
            // the printed line holds the whole chain of events for the call.
            if (event.equalsIgnoreCase("callEnd") || event.equalsIgnoreCase("callFailed")) {
                NSLogUtils.INSTANCE.iTag("HttpLink", logBuilder.toString());
            }
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        logEvent("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Failures are reported only while the device reports a connection, so failures caused by
        // being offline are not sent; -999 takes the place of the HTTP status code.
        if (NetworkImpl.isConnected(MelritiaApplication.getInstance())) {
            reportResponse(-999, ioe.getMessage());
        }
        logEvent("callFailed");
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        logEvent("callStart");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        logEvent("connectEnd");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // protocol may be null here and is passed to the log as it is.
        NSLogUtils.INSTANCE.eTag("HttpLink", "connectFailed", "对应ip", inetSocketAddress.toString(), "protocol", protocol, "异常信息", ioe.getMessage());
        logEvent("connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        // The address is recorded before connecting, so a report after a failed connect still
        // names the address that was tried.
        updateIp(inetSocketAddress);
        NSLogUtils.INSTANCE.iTag("HttpLink", "connectStart", "对应ip", inetSocketAddress.toString());
        logEvent("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        // A pooled connection that is reused skips connectStart, so its route is the only source
        // of the remote IP in that case.
        if (connection.route() != null) {
            updateIp(connection.route().socketAddress());
        }
        logEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        logEvent("connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        NSLogUtils.INSTANCE.iTag("HttpLink", "dnsEnd--域名", domainName, "对应ip", inetAddressList.toString());
        logEvent("dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        logEvent("dnsStart");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        logEvent("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        logEvent("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        logEvent("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        logEvent("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        logEvent("responseBodyEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        logEvent("responseBodyStart");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        // The status is reported as soon as the headers arrive, before the body is read; if
        // reading the body later fails, callFailed may send a second report with -999.
        reportResponse(response.code(), response.message());
        logEvent("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        logEvent("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // When a handshake is present, the event label carries the TLS version, e.g.
        // "secureConnectEnd-tls版本:TLS_1_2".
        if (handshake != null) {
            logEvent("secureConnectEnd-tls版本:" + handshake.tlsVersion());
        } else {
            logEvent("secureConnectEnd");
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        logEvent("secureConnectStart");
    }


    private void markTrackedUrl(String url) {
        // A plain substring match anywhere in the URL; either marker alone is enough.
        if (url.contains("U9998") || url.contains("C37")) {
            tracked = true;
        }
    }

    private void reportResponse(int code, String message) {
        if (tracked) {
            UMEventHelper.reportHttpResponse(MelritiaApplication.getInstance(), host, pathSegment, remoteIp, code, message);
        }
    }
}
