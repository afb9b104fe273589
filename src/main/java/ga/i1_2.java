package ga;

/** The signal entry of a crash report's execution section. */
public class i1_2 {
}
