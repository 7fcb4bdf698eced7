package io.bidmachine.ads.networks.gam;

// Marker type for the accessor constructor of CountDownLoadListener
public abstract class CountDownLoadListenerAccessor {}
