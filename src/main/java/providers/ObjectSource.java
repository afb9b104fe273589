package providers;

/** Hands out the object it provides. */
public interface ObjectSource {
    Object get();
}
