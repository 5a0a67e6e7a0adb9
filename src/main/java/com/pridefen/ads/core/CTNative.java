package com.pridefen.ads.core;

/** A CT ad that a preload returned. */
public class CTNative {
}
