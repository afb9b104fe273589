package creation;

/** What a backend is created with besides the context (passed on only). */
public class ContextSettings {
}
