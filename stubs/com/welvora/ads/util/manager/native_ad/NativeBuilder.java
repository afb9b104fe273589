package com.welvora.ads.util.manager.native_ad;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/** Stand-in for the ads library's native-ad settings (library not served): the frame to fill. */
public final class NativeBuilder {
    final FrameLayout frame;

    public NativeBuilder(Context context, FrameLayout frame, int shimmerLayout, int nativeLayout, int metaLayout) {
        this.frame = frame;
    }

    public void setListIdAd(List<String> ids) {
    }
}
