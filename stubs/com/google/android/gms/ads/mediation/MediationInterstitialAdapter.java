// Stand-in for an ad-SDK piece: mediation interstitial adapter type
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {}
