package metrics;

/** A measured value with its threshold (the dispatcher's kind 19 holds two of them). */
public class Measure {
}
