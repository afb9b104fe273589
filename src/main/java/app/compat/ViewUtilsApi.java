package app.compat;

/** Callbacks a view helper gets: detach, data change, flag change and finish. */
public interface ViewUtilsApi {
    void onDetachView();

    void onDataChanged(int index, Object data);

    void onFlagChanged(int flag);

    void onFinish();
}
