package androidx.lifecycle

/** An owner of a view-model store. */
typealias d1_2 = ViewModelStoreOwner

/** Kept in an owner's view-model store: the saved-state handles of that owner, by key. */
class SavedStateHandlesHolder : ViewModel() {
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}
