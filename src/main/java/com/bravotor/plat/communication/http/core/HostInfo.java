/*
 * Holds what is known about one host name: direct IP strings, proxy IP strings, a ttl and a
 * timestamp. Instances come from the nested Builder, whose insertion-ordered sets drop duplicate
 * addresses; the constructor copies those sets into lists, and builder() copies an instance back
 * into a new Builder so a changed copy can be made while the original stays as it was. The two
 * InetAddress getters turn the stored strings into addresses tagged with the host name.
 */
package com.bravotor.plat.communication.http.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 一个host的ip信息
 */
public class HostInfo {

    public final ArrayList ips;
    public final ArrayList proxyIps;

    public final String hostName;

    public final long timeStamp;
    public final long ttl;

    public HostInfo(Builder builder) {
        hostName = builder.hostName;
        ips = new ArrayList(builder.ips);
        proxyIps = new ArrayList<String>(builder.proxyIps);
        ttl = builder.ttl;
        timeStamp = builder.timeStamp;
    }

    public Builder builder() {
        return new Builder(this);
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * Each IP string is parsed by InetAddress.getByName, then its raw bytes are rewrapped with
     * getByAddress so the result carries hostName without a reverse lookup. Strings that throw
     * UnknownHostException are skipped, so the list can be shorter than ipSize(): two stored
     * strings with one unparseable give a list of one.
     */
    public List<InetAddress> getInetAddress() {
        List<InetAddress> list = new ArrayList<>();
        List<String> ips = getIps();
        for (String ip : ips) {
            try {
                InetAddress address = InetAddress.getByName(ip);
                list.add(InetAddress.getByAddress(getHostName(), address.getAddress()));
            } catch (UnknownHostException ignore) {
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public List<String> getIps() {
        // Read-only view over the stored list, so callers cannot add or remove addresses through
        // it.
        return Collections.unmodifiableList(ips);
    }

    /**
     * Same conversion as getInetAddress, applied to the proxy list and also tagged with hostName.
     */
    public List<InetAddress> getProxyInetAddress() {
        List<InetAddress> list = new ArrayList<>();
        List<String> ips = getProxyIps();
        for (String ip : ips) {
            try {
                InetAddress address = InetAddress.getByName(ip);
                list.add(InetAddress.getByAddress(getHostName(), address.getAddress()));
            } catch (UnknownHostException ignore) {
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public List<String> getProxyIps() {
        return Collections.unmodifiableList(proxyIps);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getTtl() {
        return ttl;
    }

    public int ipSize() {
        return ips.size();
    }

    public int proxyIpsSize() {
        return proxyIps.size();
    }

    @Override
    public String toString() {
        return "HostInfo: " + hostName + ", " + ttl + ", " + ips + ", " + proxyIps;
    }

    /**
     * Fields are public and unchecked; build() with nothing set yields a HostInfo with null
     * hostName, empty lists and zero ttl and timestamp.
     */
    public static final class Builder {
        /**
         * Adding the same string twice keeps a single entry at the position of its first add, and
         * that order carries into the built lists.
         */
        public final LinkedHashSet ips;
        public final LinkedHashSet proxyIps;

        public String hostName;

        public long timeStamp;
        public long ttl;

        public Builder() {
            ips = new LinkedHashSet<>();
            proxyIps = new LinkedHashSet<>();
        }

        @SuppressWarnings("unchecked")
        public Builder addIp(String ip) {
            ips.add(ip);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder addIps(Collection<String> ips) {
            this.ips.addAll(ips);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder addProxyIp(String proxyIp) {
            this.proxyIps.add(proxyIp);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder addProxyIps(Collection<String> proxyIps) {
            this.proxyIps.addAll(proxyIps);
            return this;
        }

        public HostInfo build() {
            return new HostInfo(this);
        }

        public Builder setClientTimeStamp(long clientTimeStamp) {
            this.timeStamp = clientTimeStamp;
            return this;
        }

        public Builder setHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public Builder setTtl(long ttl) {
            this.ttl = ttl;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder(HostInfo info) {
            hostName = info.hostName;
            ips = new LinkedHashSet<String>(info.getIps());
            proxyIps = new LinkedHashSet<String>(info.getProxyIps());
            ttl = info.ttl;
            timeStamp = info.timeStamp;
        }
    }
}
