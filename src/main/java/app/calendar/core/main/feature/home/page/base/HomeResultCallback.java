/*
 * Adapts the ValueCallback interface to HomeController. When a result arrives, it is passed with
 * the stored controller to the controller's static onValueResult, so the controller needs no
 * ValueCallback implementation of its own.
 */
package app.calendar.core.main.feature.home.page.base;

import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.ValueCallback;

public final class HomeResultCallback implements ValueCallback {
    /**
     * Final and set only by the constructor, so all results go to the controller that created this
     * callback.
     */
    public final HomeController controller;

    public void stallCycle() {
        for (int i = 0; i < 30; i++) {
        }
    }

    public void flushPending() {
        pulseWait();
        for (int i = 0; i < 59; i++) {
        }
    }

    public String getNameDoubled() {
        getNameTripled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleSpin() {
        for (int i = 0; i < 33; i++) {
        }
    }

    public String getNameTripled() {
        getNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pulseWait() {
        for (int i = 0; i < 62; i++) {
        }
    }

    public String getNameMirror() {
        getNameTripled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public HomeResultCallback(HomeController homeController) {
        this.controller = homeController;
    }

    /**
     * The Object value is passed on untouched, with no cast or null check. Any type handling is
     * left to onValueResult.
     */
    @Override
    public final void onResult(Object value) {
        HomeController.onValueResult(this.controller, value);
    }
}
