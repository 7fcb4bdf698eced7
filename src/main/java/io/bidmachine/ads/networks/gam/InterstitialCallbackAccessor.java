package io.bidmachine.ads.networks.gam;

// Marker type for the accessor constructor of GamInterstitialCallbackAdapter
public abstract class InterstitialCallbackAccessor {}
