package factories;

/** Makes a new object on each get(). */
public interface ObjectFactory {
    Object get();
}
