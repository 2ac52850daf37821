/*
 * Finds the title bar's eight views once under a given root and keeps them in final fields, so
 * later reads need no further lookups. bind is the only way to create one, because the constructor
 * is private.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidcalendar.projects.ctscq.R;

/**
 * View binding of layout_title_bar: the views TitleBarView reads, looked up once by id.
 */
public final class TitleBarBinding {
    public final View statusBarSpace;
    public final ViewGroup titleContainer;
    public final TextView titleText;
    public final ImageView titleIcon;
    public final View backButton;
    public final TextView backText;
    public final TextView rightText;
    public final ImageView rightIcon;

    /**
     * findViewById returns null for an id missing under root, so a layout without one of these ids
     * leaves that field null without any error here.
     */
    private TitleBarBinding(View root) {
        statusBarSpace = root.findViewById(R.id.status_bar_space);
        titleContainer = root.findViewById(R.id.title_container);
        titleText = root.findViewById(R.id.title_text);
        titleIcon = root.findViewById(R.id.title_icon);
        backButton = root.findViewById(R.id.back_button);
        backText = root.findViewById(R.id.back_text);
        rightText = root.findViewById(R.id.right_text);
        rightIcon = root.findViewById(R.id.right_icon);
    }

    /**
     * Each call makes a new binding, so binding the same root twice gives two objects over the
     * same views.
     */
    public static TitleBarBinding bind(View root) {
        return new TitleBarBinding(root);
    }
}
