package report;

/** Key-value attributes (custom keys, internal keys) of a crash report. */
public final class AttributeList {
}
