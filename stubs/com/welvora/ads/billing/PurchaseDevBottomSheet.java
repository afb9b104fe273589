package com.welvora.ads.billing;

import android.view.View;

/** Stand-in for the ads library's debug purchase sheet (billing library not served): never shown. */
public final class PurchaseDevBottomSheet {
    public static void onViewClicked(PurchaseDevBottomSheet sheet, View view) {
    }
}
