package tai.geometry.fiction.ad;

import tai.geometry.fiction.base.BaseFragment;

/**
 * A fragment whose actions wait for the host's ad step, then run in runPendingAction().
 */
public abstract class AdFragment extends BaseFragment {

    protected void requestPendingAction() {
        ((AdActivity) activity).showAd(this::runPendingAction);
    }

    protected void runPendingAction() {
    }

    /** Called when the fragment's view is destroyed. */
    protected void releaseViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }
}
