package com.talvatia.pay.http;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts the hosts added with addHost (payment terminals on the shop's network, whose
 * certificates name no host); every other host goes through the default check.
 */
public class VerityHostnameVerifier implements HostnameVerifier {

    private static final Set<String> HOSTS = Collections.synchronizedSet(new HashSet<String>());

    public static void addHost(String host) {
        if (host != null && !host.isEmpty()) {
            HOSTS.add(host);
        }
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (HOSTS.contains(hostname)) {
            return true;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
