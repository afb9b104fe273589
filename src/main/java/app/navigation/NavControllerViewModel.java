package app.navigation;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.x0_2;

import app.navigation.r0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Holds the view model stores of the navigation controller, keyed by string. */
public final class NavControllerViewModel extends x0_2 implements r0_2 {
  public static final androidx.work.s_2 FACTORY = new androidx.work.s_2(1);
  public final LinkedHashMap stores = new LinkedHashMap();

  /** Clears every held store, then empties the map. */
  @Override
  public final void b() {
    LinkedHashMap stores = this.stores;
    // Each store's a() runs before the map is emptied; clearing the map first would leave the
    // stores unreachable.
    for (c1_2 store : (Collection<c1_2>) stores.values()) {
      store.a();
    }
    stores.clear();
  }

  /** Lists the keys of all held stores. */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("NavControllerViewModel{");
    // The identity hash tells instances apart. Example: "NavControllerViewModel{1b6d3586}
    // ViewModelStores (k1, k2)". An empty map ends in "()".
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append("} ViewModelStores (");
    Iterator it = stores.keySet().iterator();
    while (it.hasNext()) {
      sb.append((String) it.next());
      if (it.hasNext()) {
        sb.append(", ");
      }
    }
    sb.append(')');
    String s = sb.toString();
    return s;
  }
}
