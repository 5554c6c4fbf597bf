// Stand-in for the ad SDK (com.qq.e), served by no registry: plain ads, no network.
package com.qq.e.comm.util;

/** Why no ad came; the stand-in always has one, so it never makes this. */
public class AdError {
}
