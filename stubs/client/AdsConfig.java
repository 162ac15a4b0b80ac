// Stand-in for the Google Mobile Ads SDK's process-wide configuration (the SDK is not served):
// reads the SDK's flags.
package client;

import com.google.android.gms.internal.ads.zzbet;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object zza(zzbet flag) {
            return flag.zze();
        }
    }
}
