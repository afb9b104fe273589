package ga;

/** The app-exit info entry of a crash report's execution section. */
public class z0_2 {
}
