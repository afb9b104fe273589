package ga;

/** The exception entry of a crash report's execution section. */
public class h1_2 {
}
