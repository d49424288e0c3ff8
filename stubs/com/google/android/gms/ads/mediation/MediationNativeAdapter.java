// Stand-in for an ad-SDK piece: mediation native adapter type
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {}
