package com.ironsource.sdk;

/** Stand-in for an IronSource SDK view holder (SDK not served): never created. */
public final class ViewClickHolder {
    public OnViewClickListener listener;

    /** Told which view was clicked. */
    public interface OnViewClickListener {
        void onViewClicked(ViewName viewName);
    }

    /** A view's name. */
    public static final class ViewName {
    }
}
