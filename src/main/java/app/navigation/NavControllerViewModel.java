package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavViewModelStoreProvider;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Holds the view model stores of the navigation controller, keyed by string. */
public final class NavControllerViewModel extends ViewModel implements NavViewModelStoreProvider {
  public static final app.navigation.NavControllerViewModelFactory FACTORY = new app.navigation.NavControllerViewModelFactory(1);
  public final LinkedHashMap stores = new LinkedHashMap();

  /** Clears every held store, then empties the map. */
  @Override
  public final void onCleared() {
    // Each store's clear() runs before the map is emptied; clearing the map first would leave the
    // stores unreachable.
    for (ViewModelStore store : (Collection<ViewModelStore>) stores.values()) {
      store.clear();
    }
    stores.clear();
  }

  /** The store kept for one back-stack entry, made on first use. */
  @Override
  public final ViewModelStore getViewModelStore(String backStackEntryId) {
    ViewModelStore store = (ViewModelStore) stores.get(backStackEntryId);
    if (store == null) {
      store = new ViewModelStore();
      stores.put(backStackEntryId, store);
    }
    return store;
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
    return sb.toString();
  }
}
