package androidx.lifecycle

/** Kept in an owner's view-model store: the saved-state handles of that owner, by key. */
class SavedStateHandlesHolder : ViewModel() {
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}
