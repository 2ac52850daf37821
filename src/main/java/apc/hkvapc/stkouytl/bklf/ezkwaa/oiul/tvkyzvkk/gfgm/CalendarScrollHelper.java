/*
 * Keeps a ScrollInterceptLayout in step with a header, a resizable view and a content view. The
 * constructor wires the scroll-intercept and size-change listeners. observeLayout must be called
 * separately: after the first global layout it captures scrollView's screen position into
 * screenLocation and sizes contentView to fill the screen below it. Every later offset is measured
 * against screenLocation, so it stays {0,0} until that layout pass runs. onScrollEnd sets
 * layoutPending, which makes the next growth of resizeView re-scroll; releaseTrigger clears it.
 * Header movement is reported through ScrollStateListener, and paired flags make each collapse or
 * expand fire once.
 */
package apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import apc.app.calendar.main.common.component.titlebar.ResizeAwareView;
import apc.app.calendar.main.util.DensityUtils;
import apc.app.calendar.main.util.ScreenUtils;
import apc.lib.calendarview.core.ui.layout.base.ScrollInterceptLayout;

public class CalendarScrollHelper {
    /**
     * Largest resizeView height applied so far. It starts at 0, so the first height of 50 or more
     * is added in full.
     */
    private  int lastHeight = 0;
    /**
     * Filled by fitHeights. Only index 1, the top y, is read, as the reference for every relative
     * position.
     */
    public int[] screenLocation = new int[2];
    private Context context;
    private ScrollInterceptLayout scrollView;
    private boolean layoutDone;//全局布局完成后置为true
    private boolean layoutPending;//为true时，尺寸变化后更新偏移
    private LinearLayout headerLayout;
    private ResizeAwareView resizeView;
    private View contentView;
    private View triggerView;
    /**
     * collapsed and expanded are always set as opposites. Each one blocks repeat reports of its
     * state until the other state is reported or onScrollEnd resets both.
     */
    private boolean collapsed = false;
    private boolean expanded = true;
    private ScrollStateListener scrollStateListener;
    private FinishListener finishListener;

    public CalendarScrollHelper(LinearLayout headerLayout, ResizeAwareView resizeView, View contentView,
               View triggerView,ScrollInterceptLayout scrollView) {
        this.headerLayout=headerLayout;
        // The context comes from scrollView, so scrollView must not be null; both listeners are
        // installed before the constructor returns.
        this.context=scrollView.getContext();
        this.resizeView=resizeView;
        this.contentView=contentView;
        this.triggerView=triggerView;
        this.scrollView=scrollView;
        setupScrollIntercept();
        setupSizeChange();
    }

    /**
     * 释放triggerView，并清除layoutPending状态
     */
    public void releaseTrigger(){
        scrollView.releaseView(triggerView);
        layoutPending=false;
    }

    public void setScrollStateListener(ScrollStateListener listener){
        scrollStateListener=listener;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setupSizeChange() {
        resizeView.setOnSizeChangeLisener(new ResizeAwareView.SizeChangeListener() {
            @Override
            public void onSizeChanged(int w, int h) {
                // Only growth is applied. For example, heights 120, 100, 150 grow scrollView by 120
                // and then by 30 and skip 100, because lastHeight never decreases.
                if(h<50)return;//高度过小时忽略
                if (lastHeight >= h) return;
                int growth = h - lastHeight;
                lastHeight = h;
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                // The growth is added to the current measured height rather than set to
                // lastHeight, so scrollView only ever gets taller here.
                params.height = growth + scrollView.getHeight();
                scrollView.setLayoutParams(params);
                scrollView.requestLayout();
                // The offset is corrected once right away and again on a later message-loop turn,
                // so it is recomputed after the layout request has had a chance to apply the new
                // height.
                if(layoutPending){
                    updateOffset();
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            updateOffset();
                        }
                    });
                }
            }
        });
    }

    public void observeLayout(){
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutDone=true;
                // The listener removes itself, so fitHeights runs only on the first global layout
                // after this call.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fitHeights();
            }
        });
    }

    /**
     * 按contentView的位置更新scrollView的偏移
     */
    private void updateOffset(){
        int[]loc=new int[2];
        contentView.getLocationOnScreen(loc);
        // For example, contentView at y 900 and scrollView captured at y 200 give t = 700 and
        // scrollToOffset(-700).
        final int t=loc[1]-screenLocation[1];
        scrollView.scrollToOffset(-t);
    }

    /**
     * 调整contentView和scrollView的高度
     */
    private void fitHeights() {
        int oldH = contentView.getHeight();
        scrollView.getLocationOnScreen(screenLocation);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // For example, a 2000px screen, scrollView top at 200 and 50dp equal to 150px give 2000 -
        // 200 - 150 + 1 = 1651.
        params.height = ScreenUtils.getScreenHeight(context) - screenLocation[1]- DensityUtils.dpToPx(context,50.0F)+1;//多1个像素
        contentView.setLayoutParams(params);
        contentView.requestLayout();
        // oldH was read before the new height was set, so offset is the change in contentView's
        // height and may be negative. scrollView is resized by the same amount.
        int offset = params.height - oldH;
        ViewGroup.LayoutParams scrollParams = scrollView.getLayoutParams();
        scrollParams.height = scrollView.getHeight() + offset;
        scrollView.setLayoutParams(scrollParams);
        scrollView.requestLayout();
    }

    /**
     * 给外部监听滚动状态
     */
    private void dispatchScroll(float dist){
        if(dist==0)return;
        final int[]headerLoc=new int[2];
        headerLayout.getLocationOnScreen(headerLoc);
        // headerTop is the header's y relative to scrollView's captured top. Between -20 and 20
        // nothing is reported in either direction.
        final int headerTop = headerLoc[1]-screenLocation[1];
        if(dist<0) {
            // With no listener set, the flags are left unchanged, so the first transition after a
            // listener is attached is still reported.
            if (headerTop < -20 && scrollStateListener != null) {
                if(!collapsed) {
                    collapsed = true;
                    expanded = false;
                    scrollStateListener.onScrollState(false);
                }
            }
        }else{
            if(headerTop>20&&scrollStateListener!=null){
                if(!expanded) {
                    collapsed = false;
                    expanded = true;
                    scrollStateListener.onScrollState(true);
                }
            }
        }
    }

    private void clearFlags(){
          collapsed = false;
          expanded = true;
    }

    private void setupScrollIntercept() {

        scrollView.setOnScrollInterceptListener(new ScrollInterceptLayout.ScrollInterceptListener() {

            @Override
            public void onScrollEnd() {
                // layoutPending is set before the finish listener runs. clearFlags then resets to
                // expanded, so the next report after a scroll end can only be a collapse.
                layoutPending =true;
                if(finishListener!=null)finishListener.onFinish();
                clearFlags();
            }

            //根据resizeView和contentView相对scrollView的位置计算返回值
            @Override
            public int onInterceptScroll(float dist) {
                if (dist > 0) {
                    // Only a positive distance turns interception on. It stays on until
                    // onTouchRelease turns it off.
                    resizeView.setInterceptTouchEvent(true);
                }

                dispatchScroll(dist);


                int[]resizeViewLoc=new int[2];
                resizeView.getLocationOnScreen(resizeViewLoc);
                int t=resizeViewLoc[1]-screenLocation[1];
                int[]contentViewLoc=new int[2];
                contentView.getLocationOnScreen(contentViewLoc);
                // Example: resizeView 200px tall, t = -150 (past half of 200) and contentView
                // 300px below the top; with both y values positive this returns 300. If
                // contentView is instead 40px above the top, the next branch returns -40. With t =
                // -50 neither case applies and the result is 0.
                if(t<0&&(contentViewLoc[1]-screenLocation[1])>0&&
                        Math.abs(t)>resizeView.getHeight()/2){
                    return Math.abs(Math.abs(contentViewLoc[1])-Math.abs(screenLocation[1]));
                }else {
                    if (t < 0&&(contentViewLoc[1]-screenLocation[1])<0) {
                        return contentViewLoc[1]-screenLocation[1];
                    }
                }
                return 0;
            }

            @Override
            public void onTouchRelease() {
                resizeView.setInterceptTouchEvent(false);//恢复resizeView的Touch
            }
        });


    }

    public void idleLoop() {
        for (int i = 0; i < 69; i++) {
        }
    }

    public void emptyLoop() {
        for (int i = 0; i < 9; i++) {
        }
    }

    public String getTwiceName() {
        getEchoName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getRepeatName() {
        getTwiceName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getEchoName() {
        getMirrorName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getMirrorName() {
        getDoubleName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getDoubleName() {
        getTwiceName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public interface ScrollStateListener {
        void onScrollState(boolean isExpanded);
    }

    public interface FinishListener{
        void onFinish();
    }
}
