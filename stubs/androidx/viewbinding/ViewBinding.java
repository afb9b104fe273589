// Stand-in for androidx.databinding:viewbinding (not served by the registries): the one
// interface every generated-style binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
