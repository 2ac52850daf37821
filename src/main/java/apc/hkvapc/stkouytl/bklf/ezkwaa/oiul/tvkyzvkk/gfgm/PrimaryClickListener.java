/*
 * Click listener that holds a ClickDispatcher and passes each click, together with the clicked
 * view, to the static ClickDispatcher.dispatchPrimaryClick.
 */
package apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and handed to every dispatch. It is not checked for null here.
     */
    public final ClickDispatcher owner;

    public PrimaryClickListener(ClickDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The owner is passed explicitly because the dispatch method is static.
        ClickDispatcher.dispatchPrimaryClick(owner, view);
    }

    public String getTwiceName() {
        getRepeatName();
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

    public void idleLoop() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void emptyLoop() {
        for (int i = 0; i < 72; i++) {
        }
    }
}
