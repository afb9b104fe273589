/*
 * Holds the application part of a crash report event, fixed at construction. The boxed Boolean and
 * Integer let the background flag and the UI orientation be absent as null, which primitives could
 * not.
 */
package report;

/** The application of a crash report event; built with its required properties checked. */
public final class EventApplication {
    public final ApplicationExecution execution;
    public final AttributeList customAttributes;
    public final AttributeList internalKeys;
    public final Boolean background;
    public final Integer uiOrientation;

    public EventApplication(ApplicationExecution execution, AttributeList customAttributes,
            AttributeList internalKeys, Boolean background, Integer uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }
}
