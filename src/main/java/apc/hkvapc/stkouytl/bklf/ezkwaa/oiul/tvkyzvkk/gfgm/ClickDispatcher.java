/*
 * The constructor wires the two views' click listeners, so a tap on the first view reports index 0
 * and a tap on the second reports index 1 to the callback. The static dispatch methods are the
 * entry points those listeners call, and the clicked view is ignored.
 */
package apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm;

import android.view.View;

import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.IndexCallback;

/**
 * Turns clicks on a primary and a secondary view into indices 0 and 1 for an IndexCallback.
 */
public class ClickDispatcher {
    private final IndexCallback callback;

    public ClickDispatcher(View primary, View secondary, IndexCallback callback) {
        this.callback = callback;
        // Each call replaces any click listener already set on that view.
        primary.setOnClickListener(new PrimaryClickListener(this));
        secondary.setOnClickListener(new SecondaryClickListener(this));
    }

    public static void dispatchPrimaryClick(ClickDispatcher owner, View view) {
        owner.callback.onIndexSelected(0);
    }

    public static void dispatchSecondaryClick(ClickDispatcher owner, View view) {
        owner.callback.onIndexSelected(1);
    }
}
