/*
 * Wraps one Function1 so it can serve as a Play services task success listener or as an
 * activity-result callback. onSuccess forwards the value as is, while kind decides how an activity
 * result is converted.
 */
package app.ui2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CallbackListener implements OnSuccessListener, ActivityResultCallback {
    public final int kind;
    public final Function1 callback;

    public CallbackListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Kinds 1 and 3 expect a permission map: {CAMERA=true, RECORD_AUDIO=false} gives false,
        // and an empty map gives true. Kind 2 passes a non-null Boolean, and any other kind passes
        // the ActivityResult unchanged.
        switch (kind) {
            case 1: {
                Map map = (Map) result;
                // Granted only when no permission was denied
                callback.invoke(!map.containsValue(Boolean.FALSE));
                return;
            }
            case 2: {
                Boolean granted = (Boolean) result;
                Intrinsics.checkNotNull(granted);
                callback.invoke(granted);
                return;
            }
            case 3: {
                Map map = (Map) result;
                callback.invoke(!map.containsValue(Boolean.FALSE));
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) result;
                callback.invoke(activityResult);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
