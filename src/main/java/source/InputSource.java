package source;

/** A source of input, wrapped by a SourceAdapter. */
public interface InputSource {
}
