/*
 * Base for tab fragments. It inflates the layout named by getLayoutId, binds the annotated views,
 * then calls initView once the view exists. Event bus registration follows the view: it is added
 * in onViewCreated and removed in onDestroyView, so a recreated view registers again without
 * doubling.
 */
package calsavia.com.kfjievfvn.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import butterknife.ButterKnife;
import calsavia.com.kfjievfvn.base.BaseActivity;

/**
 * A tab's base. No ad is shown, and the
 * after-ad hook runs at once so that the pending action is carried out.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus.register throws for a class without @Subscribe methods. Registration here
        // happens only when BaseActivity.hasSubscriber returns true for the subclass, and it
        // happens before initView runs.
        if (BaseActivity.hasSubscriber(getClass())) EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Checked first because registration was conditional.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected void loadFeedAd(ViewGroup container) {
    }

    protected void showAdAndContinue() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }
}
