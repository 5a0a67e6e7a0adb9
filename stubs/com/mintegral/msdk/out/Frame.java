package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral SDK (not rebuilt): a frame of native ads.
 */
public class Frame {
}
