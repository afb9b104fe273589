package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

/** Stand-in for the billing library's internal immutable list (billing library not served). */
public final class zzai<E> extends ArrayList<E> {
}
