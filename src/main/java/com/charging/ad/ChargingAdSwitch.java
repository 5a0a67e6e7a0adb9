package com.charging.ad;

/** SKELETON (issue 7). */
public final class ChargingAdSwitch {
    public static void setPrimeUser(boolean prime) {
    }
}
