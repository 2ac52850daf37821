package app.calendar.core.main.feature.home.page.base;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final Boolean FLAG_ENABLED = Boolean.TRUE;
    public static final String APPLICATION_ID = "com.androidcalendar.projects.ctscq";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 30000000;
    public static final String VERSION_NAME = "3.0.0.0";
    public static final String CLIENT_TOKEN = "YOUR_CLIENT_TOKEN";
    public static final int REVISION_CODE = 1330365727;

    public void prepareBuild() {
        for (int i = 0; i < 96; i++) {
        }
        finalizeBuild();
    }

    public void finalizeBuild() {
        prepareBuild();
        for (int i = 0; i < 51; i++) {
        }
    }

    public String getBuildLabel() {
        getBuildStamp();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getBuildTag() {
        getBuildLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getBuildStamp() {
        getBuildTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getBuildMarker() {
        getBuildLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void rest() {
        for (int i = 0; i < 92; i++) {
        }
    }
}
