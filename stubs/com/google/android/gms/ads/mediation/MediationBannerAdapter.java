// Stand-in for an ad-SDK piece: mediation banner adapter type
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {}
