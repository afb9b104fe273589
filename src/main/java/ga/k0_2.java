package ga;

import report.ApplicationExecution;

/** The execution section DrinkDatabaseTransaction.build makes: threads, exception, app-exit info, signal, binaries. */
public final class k0_2 extends ApplicationExecution {
    public k0_2(u1_2 threads, h1_2 exception, z0_2 appExitInfo, i1_2 signal, u1_2 binaries) {
        super(threads, exception, appExitInfo, signal, binaries);
    }
}
