package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Google Play billing store: nothing is paid and every purchase fails.
 */
public final class PlayStore {
    /** SKUs owned; only a test's own call adds to it. */
    public static final Set<String> owned = new HashSet<>();

    public static boolean launchPurchase(String sku, String type) {
        return false;
    }
}
