package com.mintegral.msdk;

import java.util.Map;

/**
 * Stand-in for the Mintegral SDK (not rebuilt): a preload request is accepted and loads nothing.
 */
public class MIntegralSDK {
    public void preload(Map<String, Object> params) {
    }
}
