package ga;

import java.util.ArrayList;

/** A list of report entries (the execution's threads or binaries). */
public class u1_2 extends ArrayList<Object> {
}
