package video.videoeditor.slideshow.withmusicvideo;

import java.util.Arrays;

/**
 * A unique set of parameters for an interstitial ad pool entry.
 */
@AdsComponent
final class InterstitialAdPoolKey
{
    /**
     * An immutable collection of the parameters to include in consideration of equality and hashing.
     */
    private final Object[] keyParts;

    /**
     * Creates a key for an ad request pool entry.
     */
    InterstitialAdPoolKey(final AdRequestParcel2 adRequest, final String adUnitId, final int priority)
    {
        // A flag decides which request fields make up the key, so keys built under different flag
        // values may not match.
        final String params = FlagSource.getInstance().get(FlagKeys.POOL_KEY_PARAMS);
        keyParts = PoolKeyParts.build(params, adRequest, adUnitId, priority, null);
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (!(other instanceof InterstitialAdPoolKey))
        {
            return false;
        }

        final InterstitialAdPoolKey otherKey = (InterstitialAdPoolKey) other;
        // Element-wise comparison; keys are equal only when every selected part is equal.
        return Arrays.equals(keyParts, otherKey.keyParts);
    }

    @Override
    public final int hashCode()
    {
        // Uses the same array contents as equals, keeping hashing consistent with equality.
        return Arrays.hashCode(keyParts);
    }

    @Override
    public final String toString()
    {
        final String inner = Arrays.toString(keyParts);
        // 24 is the length of "[InterstitialAdPoolKey " plus "]", so the builder never has to
        // grow.
        return new StringBuilder(24 + String.valueOf(inner).length()).append("[InterstitialAdPoolKey ")
                .append(inner).append("]").toString();
    }
}
