package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral SDK (not rebuilt): one native ad.
 */
public class Campaign {
}
