package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

/** Stand-in for an AppLovin SDK player-controls internal merged under this name (SDK not served): never created. */
public final class d_2 {
    public static void b(d_2 target, ValueAnimator animation) {
    }
}
