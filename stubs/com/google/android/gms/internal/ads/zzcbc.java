// Stand-in for the Google Mobile Ads SDK's executors (the SDK is not served).
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class zzcbc {
    public static final Executor zza = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor zzb = AsyncTask.SERIAL_EXECUTOR;
}
