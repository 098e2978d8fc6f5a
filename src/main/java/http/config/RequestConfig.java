/*
 * Bundle of HTTP request settings: proxy, local address, cookie spec, redirect rules and limit,
 * authentication scheme preferences, three timeouts, and compression and URI-normalization
 * switches. Values arrive through the seventeen-argument constructor, the no-argument constructor,
 * the DEFAULT constant or the mutable Builder, whose build passes its current fields to that
 * constructor. All fields are public and final, so callers read them directly; only three have
 * getters.
 */
package http.config;

import java.net.InetAddress;
import java.util.Collection;

import org.apache.http.HttpHost;

public class RequestConfig implements Cloneable {

    /**
     * Holds the same values new Builder().build() produces: redirects and relative redirects on
     * with a limit of 50, authentication on, all three timeouts -1, compression and normalization
     * on, everything else false or null.
     */
    public static final RequestConfig DEFAULT = new RequestConfig(false, null, null, false, null,
            true, true, false, 50, true, null, null, -1, -1, -1, true, true);

    public final boolean expectContinueEnabled;
    public final HttpHost proxy;
    public final InetAddress localAddress;
    public final boolean staleCheckEnabled;
    public final String cookieSpec;
    public final boolean redirectsEnabled;
    public final boolean relativeRedirectsAllowed;
    public final boolean circularRedirectsAllowed;
    public final int maxRedirects;
    public final boolean authenticationEnabled;
    public final Collection<String> targetPreferredAuthSchemes;
    public final Collection<String> proxyPreferredAuthSchemes;
    public final int connectionRequestTimeout;
    public final int connectTimeout;
    public final int socketTimeout;
    public final boolean contentCompressionEnabled;
    public final boolean normalizeUri;

    /**
     * Differs from DEFAULT: redirects, relative redirects and authentication are off, maxRedirects
     * is 0 and all three timeouts are 0 instead of -1; only compression and normalization stay on.
     */
    public RequestConfig() {
        this(false, null, null, false, null, false, false, false, 0, false, null, null, 0, 0, 0, true, true);
    }

    /**
     * Stores every argument as given with no checks; both scheme collections are kept by
     * reference, so later changes to a passed collection show through this object.
     */
    public RequestConfig(
            final boolean expectContinueEnabled, final HttpHost proxy,
            final InetAddress localAddress,
            final boolean staleCheckEnabled,
            final String cookieSpec,
            final boolean redirectsEnabled,
            final boolean relativeRedirectsAllowed,
            final boolean circularRedirectsAllowed,
            final int maxRedirects,
            final boolean authenticationEnabled,
            final Collection<String> targetPreferredAuthSchemes,
            final Collection<String> proxyPreferredAuthSchemes,
            final int connectionRequestTimeout,
            final int connectTimeout,
            final int socketTimeout,
            final boolean contentCompressionEnabled,
            final boolean normalizeUri) {
        super();
        this.expectContinueEnabled = expectContinueEnabled;
        this.proxy = proxy;
        this.localAddress = localAddress;
        this.staleCheckEnabled = staleCheckEnabled;
        this.cookieSpec = cookieSpec;
        this.redirectsEnabled = redirectsEnabled;
        this.relativeRedirectsAllowed = relativeRedirectsAllowed;
        this.circularRedirectsAllowed = circularRedirectsAllowed;
        this.maxRedirects = maxRedirects;
        this.authenticationEnabled = authenticationEnabled;
        this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
        this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
        this.connectionRequestTimeout = connectionRequestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        this.contentCompressionEnabled = contentCompressionEnabled;
        this.normalizeUri = normalizeUri;
    }

    public int getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    @Deprecated
    public boolean isStaleCheckEnabled() {
        return staleCheckEnabled;
    }

    /**
     * Cloneable is implemented, so Object.clone succeeds; the copy is shallow and shares proxy,
     * localAddress and both collections with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        // staleCheckEnabled is left out of the text, and maxRedirects is printed before
        // circularRedirectsAllowed rather than in field order.
        return "[expectContinueEnabled=" + expectContinueEnabled
                + ", proxy=" + proxy
                + ", localAddress=" + localAddress
                + ", cookieSpec=" + cookieSpec
                + ", redirectsEnabled=" + redirectsEnabled
                + ", relativeRedirectsAllowed=" + relativeRedirectsAllowed
                + ", maxRedirects=" + maxRedirects
                + ", circularRedirectsAllowed=" + circularRedirectsAllowed
                + ", authenticationEnabled=" + authenticationEnabled
                + ", targetPreferredAuthSchemes=" + targetPreferredAuthSchemes
                + ", proxyPreferredAuthSchemes=" + proxyPreferredAuthSchemes
                + ", connectionRequestTimeout=" + connectionRequestTimeout
                + ", connectTimeout=" + connectTimeout
                + ", socketTimeout=" + socketTimeout
                + ", contentCompressionEnabled=" + contentCompressionEnabled
                + ", normalizeUri=" + normalizeUri
                + "]";
    }

    /**
     * Mutable counterpart with public fields that can be set directly before build.
     */
    public static class Builder {

        public boolean expectContinueEnabled;
        public HttpHost proxy;
        public InetAddress localAddress;
        public boolean staleCheckEnabled;
        public String cookieSpec;
        public boolean redirectsEnabled;
        public boolean relativeRedirectsAllowed;
        public boolean circularRedirectsAllowed;
        public int maxRedirects;
        public boolean authenticationEnabled;
        public Collection<String> targetPreferredAuthSchemes;
        public Collection<String> proxyPreferredAuthSchemes;
        public int connectionRequestTimeout;
        public int connectTimeout;
        public int socketTimeout;
        public boolean contentCompressionEnabled;
        public boolean normalizeUri;

        /**
         * Fields not set here keep Java defaults: expectContinueEnabled and
         * circularRedirectsAllowed false; proxy, localAddress, cookieSpec and both scheme
         * collections null.
         */
        public Builder() {
            super();
            this.staleCheckEnabled = false;
            this.redirectsEnabled = true;
            this.maxRedirects = 50;
            this.relativeRedirectsAllowed = true;
            this.authenticationEnabled = true;
            this.connectionRequestTimeout = -1;
            this.connectTimeout = -1;
            this.socketTimeout = -1;
            this.contentCompressionEnabled = true;
            this.normalizeUri = true;
        }

        /**
         * Reads the fields at call time, so one builder can produce several configs, each a new
         * instance; collections pass by reference and are shared between the builder and every
         * config built from it.
         */
        public RequestConfig build() {
            return new RequestConfig(
                    expectContinueEnabled,
                    proxy,
                    localAddress,
                    staleCheckEnabled,
                    cookieSpec,
                    redirectsEnabled,
                    relativeRedirectsAllowed,
                    circularRedirectsAllowed,
                    maxRedirects,
                    authenticationEnabled,
                    targetPreferredAuthSchemes,
                    proxyPreferredAuthSchemes,
                    connectionRequestTimeout,
                    connectTimeout,
                    socketTimeout,
                    contentCompressionEnabled,
                    normalizeUri);
        }
    }

}
