package apk.tool.patcher;

/**
 * Marks the places where this build, the one with ads removed, neither loads nor shows an ad.
 */
public final class RemoveAds {
    private RemoveAds() {
    }

    public static void Zero() {
    }
}
