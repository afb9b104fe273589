package ga;

/** The execution section DrinkDatabaseTransaction.build makes: threads, exception, app-exit info, signal, binaries. */
public final class k0_2 {
    public final u1_2 threads;
    public final h1_2 exception;
    public final z0_2 appExitInfo;
    public final i1_2 signal;
    public final u1_2 binaries;

    public k0_2(u1_2 threads, h1_2 exception, z0_2 appExitInfo, i1_2 signal, u1_2 binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
