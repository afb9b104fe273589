// Stand-in for the crash reporter's analytics receiver (the crash SDK is not served).
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
