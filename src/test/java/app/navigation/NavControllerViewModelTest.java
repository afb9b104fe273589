/*
 * Gets NavControllerViewModel through its FACTORY from a host store. It checks that the model
 * hands out one ViewModelStore per entry id, created on first request and reused after. It also
 * checks that clearing the host store clears every child store, so a model kept in one sees
 * onCleared and the map empties.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;

public class NavControllerViewModelTest {
    /**
     * Public, with a public no-argument constructor, because NewInstanceFactory creates the class
     * reflectively.
     */
    public static final class Counter extends ViewModel {
        boolean cleared;

        public Counter() {
        }

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    @Test
    public void keepsOneStorePerBackStackEntryUntilCleared() {
        ViewModelStore hostStore = new ViewModelStore();
        NavControllerViewModel viewModel =
                new ViewModelProvider(hostStore, NavControllerViewModel.FACTORY).get(NavControllerViewModel.class);
        ViewModelStore first = viewModel.getViewModelStore("entry-1");
        assertSame(first, viewModel.getViewModelStore("entry-1"));
        assertNotSame(first, viewModel.getViewModelStore("entry-2"));
        Counter counter = new ViewModelProvider(first, new ViewModelProvider.NewInstanceFactory()).get(Counter.class);
        // Both ids requested above appear in the text, in the form the model prints its child
        // stores.
        assertTrue(viewModel.toString().endsWith("} ViewModelStores (entry-1, entry-2)"));

        // Clearing the host clears NavControllerViewModel, which in turn clears each child store
        // and the Counter inside.
        hostStore.clear();

        assertTrue(counter.cleared);
        assertEquals(0, viewModel.stores.size());
    }
}
