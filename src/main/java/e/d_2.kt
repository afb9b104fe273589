package e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Gets view models from a store, making them with the factory when absent. [extras] 0 asks for
 * no creation extras beyond the default (the only form the code uses).
 */
class d_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: Int) : ViewModelProvider(store, factory) {
    fun <T : ViewModel> s(modelClass: Class<T>): T = get(modelClass)
}
