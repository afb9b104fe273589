/*
 * Two template kinds: DEFAULT with ordinal 0 and ADD with ordinal 1.
 */
package app.templates;

public enum TemplateType {
    DEFAULT,
    ADD
}
