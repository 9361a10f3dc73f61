package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's version info, which the engine layer passes on and never reads.
 */
public final class zzbaj {
}
