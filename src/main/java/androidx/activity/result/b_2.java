package androidx.activity.result;

import android.content.Intent;

/** What a started activity handed back: its result code ({@code c}) and data ({@code d}). */
public final class b_2 {
    public final int c;
    public final Intent d;

    public b_2(int resultCode, Intent data) {
        this.c = resultCode;
        this.d = data;
    }
}
