package com.welretia.ad;

/**
 * Told by a rewarded video that the viewer earned the reward; the Android app hands it in.
 */
public interface SuperADPayListener {

    void ADPayResult();
}
