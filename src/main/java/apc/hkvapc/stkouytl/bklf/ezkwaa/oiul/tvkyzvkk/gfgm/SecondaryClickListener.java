/*
 * Click listener that holds a ClickDispatcher and sends each click, with its view, to the static
 * ClickDispatcher.dispatchSecondaryClick. Apart from the dispatch target, it has the same shape as
 * PrimaryClickListener.
 */
package apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and never null-checked here. The same owner receives every click this
     * listener handles.
     */
    public final ClickDispatcher owner;

    public SecondaryClickListener(ClickDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The owner is passed explicitly because the dispatch method is static.
        ClickDispatcher.dispatchSecondaryClick(owner, view);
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
        getRepeatName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public void idleLoop() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void emptyLoop() {
        for (int i = 0; i < 16; i++) {
        }
    }
}
