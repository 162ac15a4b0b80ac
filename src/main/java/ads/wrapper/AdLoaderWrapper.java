/*
 * Holds one zzbli built from the given context and listener, and answers isAvailable for an ad
 * unit id by passing that id to zzb.
 */
package ads.wrapper;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbli;

public final class AdLoaderWrapper {

	public final zzbli adLoader;

	public AdLoaderWrapper(Context context, AdLoaderListener adLoaderListener) {
		adLoader = new zzbli(context, adLoaderListener);
	}

	public boolean isAvailable(String adUnitId){
		return adLoader.zzb(adUnitId);
	}
}
