package i9;

/** Stand-in for a text-field dropdown-icon internal merged under this name (package-private in the served material library): never created. */
public final class l_2 {
    public void u() {
    }
}
