/*
 * Custom title bar that inflates layout_title_bar into itself, binds it through TitleBarBinding
 * and configures it from TitleBar XML attributes. Those attributes control the back button, an
 * optional status-bar spacer, the right text, and either a plain title or a two-tab switcher.
 * After construction, callers adjust the title, title icon, back text and right-side views through
 * setters, and several of these return the underlying view for further changes. Clicks reach
 * callers only through the back and switch listeners. selectLeftTab and selectRightTab do nothing
 * until setOnSwitchListener has been called.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import androidx.annotation.DrawableRes;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calendar.module.common.util.StatusBarUtil;
import apc.app.calendar.main.util.DensityUtils;

import com.androidcalendar.projects.calendar.R;

import databinding.TitleBarBinding;

public class TitleBarView extends RelativeLayout {

    /**
     * Assigned in initFromAttributes during construction. Every getter and setter dereferences it,
     * so none of them may run before the three-argument constructor finishes.
     */
    private TitleBarBinding binding;

    private View layoutView;

    /**
     * Cache for setTitleWithIcon. It is loaded on the first call with isLoad true and reused
     * afterwards, even if a later call passes a different icon id.
     */
    private Drawable titleIconDrawable;

    private OnBackClickListener backClickListener;

    private OnSwitchListener switchListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void inflateTabs(Context context, int layoutId) {
        // Inflated with attachToRoot false, using this only to resolve layout params. The result
        // is then put into titleContainer, replacing whatever title views were there.
        View tabLayout = LayoutInflater.from(context).inflate(layoutId, this, false);
        binding.titleContainer.removeAllViews();
        binding.titleContainer.addView(tabLayout);
        binding.titleContainer.requestLayout();
        final TextView left = tabLayout.findViewById(R.id.tv_left_tab);
        left.setSelected(true);
        final TextView right = tabLayout.findViewById(R.id.tv_right_tab);
        right.setSelected(false);
        left.setOnClickListener(new LeftTabClickListener(this, left, right));
        // The right tab routes through TabClickListener to onRightTabClicked and then to
        // selectRightTab.
        right.setOnClickListener(new TabClickListener(this, left, right));
    }

    private void applyStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.statusBarSpace.setVisibility(View.VISIBLE);
            // The cast requires this view to be created with an Activity context. The measured
            // height is copied into the spacer so the content starts below the status bar.
            int statusHeight = StatusBarUtil.getStatusBarHeight((Activity) getContext());
            // The cast requires statusBarSpace to sit inside a LinearLayout. setLayoutParams is
            // called again so the new height triggers a relayout.
            LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) binding.statusBarSpace.getLayoutParams();
            headerLayoutParams.height = statusHeight;
            binding.statusBarSpace.setLayoutParams(headerLayoutParams);
        } else {
            binding.statusBarSpace.setVisibility(View.GONE);
        }
    }

    private void initFromAttributes(final Context context, AttributeSet attrs) {
        // With attachToRoot true, inflate returns this view itself, so the binding looks up its
        // child ids across the whole title bar.
        layoutView = (LayoutInflater.from(context)).inflate(R.layout.layout_title_bar, this, true);
        binding = TitleBarBinding.bind(layoutView);
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Defaults: back shown, status bar and right text hidden, 14dp white text, no layout, no
        // title.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        final boolean showBack = a.getBoolean(R.styleable.TitleBar_showBack, true);
        boolean showStatusBar = a.getBoolean(R.styleable.TitleBar_showStatusBar, false);
        boolean isShowRight = a.getBoolean(R.styleable.TitleBar_showRight, false);

        float titleSize = a.getDimensionPixelSize(R.styleable.TitleBar_titleBarTextSize, DensityUtils.dpToPx(context, 14.0F));
        int titleColor = a.getColor(R.styleable.TitleBar_titleBarTextColor, getResources().getColor(R.color.common_white));
        int layout = a.getResourceId(R.styleable.TitleBar_titleBarLayout, 0);
        String titleStr = a.getString(R.styleable.TitleBar_titleBarTitle);
        // recycle must stay after the last read, because the TypedArray may not be used once it is
        // returned.
        a.recycle();

        // Only the tabs layout id is acted on, and any other titleBarLayout value is ignored.
        // titleBarTitle is applied only when tabs are not used.
        if (layout == R.layout.layout_title_bar_tabs) {
            inflateTabs(context, layout);
        } else if (!TextUtils.isEmpty(titleStr)) {
            binding.titleText.setText(titleStr);
        }
        if (isShowRight) {
            binding.rightText.setVisibility(VISIBLE);
        }
        // The colour and size attributes are applied to the right text whether or not it is
        // visible. The title text keeps its layout defaults.
        binding.rightText.setTextColor(titleColor);
        // getDimensionPixelSize already returned pixels, so the unit is PX to avoid scaling the
        // size a second time.
        binding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        binding.backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
        binding.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // showBack is captured at construction. The listener fires only if the back button
                // was enabled in XML and a listener is set at click time.
                if (getOnBackClickListener() != null && showBack) {
                    getOnBackClickListener().onBackClicked();
                }
            }
        });

        if (showStatusBar) {
            applyStatusBarHeight();
        }
    }

    /**
     * Without a switch listener the tab states stay unchanged, so taps before setOnSwitchListener
     * have no visible effect.
     */
    private void selectLeftTab(TextView left, TextView right, View v) {
        if (switchListener != null) {
            left.setSelected(true);
            right.setSelected(false);
            switchListener.onSwitched(true);
        }
    }

    private void selectRightTab(TextView left, TextView right, View v) {
        if (switchListener != null) {
            left.setSelected(false);
            right.setSelected(true);
            switchListener.onSwitched(false);
        }
    }

    // Entry points used by the tab click listeners.
    public static void onRightTabClicked(TitleBarView titleBar, TextView left, TextView right, View v) {
        titleBar.selectRightTab(left, right, v);
    }

    public static void onLeftTabClicked(TitleBarView titleBar, TextView left, TextView right, View v) {
        titleBar.selectLeftTab(left, right, v);
    }

    public OnBackClickListener getOnBackClickListener() {
        return backClickListener;
    }

    public OnSwitchListener getOnSwitchListener() {
        return switchListener;
    }

    public TextView getTitleBarBackText() {
        return binding.backText;
    }

    public ImageView getTitleBarRightIcon() {
        return binding.rightIcon;
    }

    public TextView getTitleBarRightText() {
        return binding.rightText;
    }

    public TextView getTitleBarTitle() {
        return binding.titleText;
    }

    public ImageView getTitleBarTitleIcon() {
        return binding.titleIcon;
    }

    public String doubledClassName(){
        repeatedClassName();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public String repeatedClassName(){
        doubledClassName();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
    /**
     * The null check guards only the title view. isClear hides the title icon, which setTitle
     * never does because it passes false.
     */
    public void setTitleText(String title, boolean isClear) {
        if (binding.titleText != null) {
            binding.titleText.setText(title);
            if (isClear) {
                binding.titleIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: an icon with a minimum size of 24×24 gets bounds 0,0 to 30,30. If isLoad is false
     * and nothing is cached yet, a null drawable is set but the icon is still made visible.
     */
    public void setTitleWithIcon(String title, @DrawableRes int iconResId, boolean isLoad) {
        if (null == titleIconDrawable && isLoad) {
            titleIconDrawable = getResources().getDrawable(iconResId);
            titleIconDrawable.setBounds(0, 0, titleIconDrawable.getMinimumWidth() + 6, titleIconDrawable.getMinimumHeight() + 6);
        }
        binding.titleIcon.setImageDrawable(titleIconDrawable);
        binding.titleIcon.setVisibility(View.VISIBLE);
        setTitle(title);
    }

    public void setTitleIcon(@DrawableRes int iconResId) {
        // This local variable shadows the field, so the icon is not cached, and a later
        // setTitleWithIcon call still loads or reuses its own drawable.
        Drawable titleIconDrawable = getResources().getDrawable(iconResId);
        binding.titleIcon.setImageDrawable(titleIconDrawable);
        binding.titleIcon.setVisibility(View.VISIBLE);
    }

    public void setOnBackClickListener(OnBackClickListener itemClickListener) {
        backClickListener = itemClickListener;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        switchListener = listener;
    }

    public void setTitle(String title) {
        setTitleText(title, false);
    }

    public void setTitleWithDefaultIcon(String title, boolean isLoad) {
        setTitleWithIcon(title, R.drawable.ic_title_icon, isLoad);
    }

    /**
     * The call chain is setTitleWithDefaultIcon(title, true) and then setTitleWithIcon with
     * ic_title_icon, so the default icon loads on first use.
     */
    public void setTitleBarCalendarTitle(String title) {
        setTitleWithDefaultIcon(title, true);
    }

    public TextView showBackText(boolean isShow) {
        // Back text and title are mutually exclusive: showing one hides the other.
        binding.titleText.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.backText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Text, background and colour are reset on every call, even when hiding, which overrides
        // any earlier changes made to the returned view.
        binding.backText.setText(getResources().getString(R.string.home_title_bar_back));
        binding.backText.setBackgroundResource(R.drawable.bg_title_bar_back);
        binding.backText.setTextColor(getResources().getColor(R.color.common_white));
        return binding.backText;
    }

    public ImageView showRightIcon(boolean isShow) {
        binding.rightIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return binding.rightIcon;
    }

    public TextView showRightText(boolean isShow) {
        if (null != binding.rightText) {
            binding.rightText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return binding.rightText;
    }

    public TextView showTitleText(boolean isShow) {
        if (null != binding.titleText) {
            binding.titleText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return binding.titleText;
    }

    /**
     * Only the text changes. Visibility is controlled separately by showRightText or the showRight
     * attribute.
     */
    public void setTvRightTitle(String title) {
        binding.rightText.setText(title);
    }


    public interface OnBackClickListener {
        void onBackClicked();
    }

    public interface OnSwitchListener {
        /**
         * true means the left tab was selected and false the right one, as reported by
         * selectLeftTab and selectRightTab.
         */
        void onSwitched(boolean calendar);
    }

    public void countTo9(){
        for (int i=0; i<9; i++){
        }
    }public void countTo71(){
        for (int i=0; i<71; i++){
        }
    }public void countTo59(){
        for (int i=0; i<59; i++){
        }
    }public void countTo38(){
        for (int i=0; i<38; i++){
        }
    }public void countTo94(){
        for (int i=0; i<94; i++){
        }
    }
}
