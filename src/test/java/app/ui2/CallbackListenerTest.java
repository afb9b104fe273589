/*
 * Checks how CallbackListener turns a map of permission results into one boolean for its callback.
 * The test stores that boolean in received.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;

public class CallbackListenerTest {
    private Object received;

    private CallbackListener listener(int kind) {
        return new CallbackListener(kind, result -> {
            received = result;
            return Unit.INSTANCE;
        });
    }

    /** A multi-permission result counts as granted only when no permission was denied. */
    @Test
    public void permissionMapIsGrantedOnlyWithoutADenial() {
        Map<String, Boolean> result = new HashMap<>();
        result.put("android.permission.CAMERA", true);
        result.put("android.permission.POST_NOTIFICATIONS", false);
        // One false entry, for POST_NOTIFICATIONS, is enough to report false even though CAMERA
        // was granted.
        listener(1).onActivityResult(result);
        assertEquals(false, received);

        result.put("android.permission.POST_NOTIFICATIONS", true);
        // Once every entry is true the result flips to true.
        listener(3).onActivityResult(result);
        assertEquals(true, received);
    }
}
