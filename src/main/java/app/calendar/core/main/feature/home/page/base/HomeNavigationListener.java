/*
 * Connects a BottomNavigationView to HomeController. Each item selection is passed to the
 * controller's static onNavigationItem handler along with the controller stored at construction,
 * and the handler's boolean answer goes back to the view.
 */
package app.calendar.core.main.feature.home.page.base;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Final and set only by the constructor, so every selection is handled by the same controller.
     */
    public final HomeController controller;

    public void refreshTabs() {
        tickDelay();
        for (int i = 0; i < 52; i++) {
        }
    }

    public String getTabLabel() {
        getTabTitle();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTabTitle() {
        getTabLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTabKey() {
        getTabSlug();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTabSlug() {
        getTabKey();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void tickDelay() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public String getTabId() {
        getTabKey();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public HomeNavigationListener(HomeController homeController) {
        this.controller = homeController;
    }

    /**
     * Android shows the tapped item as selected only when this returns true. A false result from
     * the controller leaves the previous item selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // onNavigationItem is static, so the controller instance has to be passed explicitly
        // together with the chosen MenuItem.
        return HomeController.onNavigationItem(this.controller, menuItem);
    }
}
