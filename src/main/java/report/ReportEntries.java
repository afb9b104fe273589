package report;

import java.util.ArrayList;

/** A list of report entries (the execution's threads or binaries). */
public class ReportEntries extends ArrayList<Object> {
}
