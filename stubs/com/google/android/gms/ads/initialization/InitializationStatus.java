// Stand-in for the mobile ads SDK, which is not rebuilt here: it serves no ads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
