// Stand-in for the ad SDK (com.qq.e), served by no registry: plain ads, no network.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
