package com.pridefen.ads.core;

/** SKELETON (issue 7). */
public class CTNative {
}
