package com.welvora.ads.iap;

import android.view.View;

/** Stand-in for the ads library's test purchase sheet (billing library not served): never shown. */
public final class PurchaseTestBottomSheet {
    public static void onViewClicked(PurchaseTestBottomSheet sheet, View view) {
    }
}
