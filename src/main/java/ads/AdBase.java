package ads;

import r5.c_2;

/**
 * Fixes the type parameter of c_2 to InterstitialAd and adds nothing else.
 */
public abstract class AdBase extends c_2<InterstitialAd> {
}
