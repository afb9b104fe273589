package report;

import java.util.ArrayList;

/** A crash report's list of custom attributes or internal keys. */
public class AttributeList extends ArrayList<Object> {
}
