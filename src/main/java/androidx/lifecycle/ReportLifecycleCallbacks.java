package androidx.lifecycle;

/**
 * The activity callbacks that send each activity's lifecycle events to its registry (API 29+):
 * the library's own, which only this package can reach.
 */
public class ReportLifecycleCallbacks extends ReportFragment.LifecycleCallbacks {
}
