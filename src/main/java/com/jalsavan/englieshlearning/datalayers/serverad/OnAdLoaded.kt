/*
 * A one-method callback that the ad code of a screen calls with a flag.
 */
package com.jalsavan.englieshlearning.datalayers.serverad

/**
 * Told once the ads of a screen may load; the argument says whether the ad consent status changed.
 */
interface OnAdLoaded {
    fun adLoad(b: Boolean)
}
