package com.charging.ad;

/** Turns the charging module's ads off for a prime user. */
public final class ChargingAdSwitch {
    static boolean primeUser;

    public static void setPrimeUser(boolean prime) {
        primeUser = prime;
    }
}
