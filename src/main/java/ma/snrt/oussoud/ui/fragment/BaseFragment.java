/*
 * Builds each subclass's view the same way: a FrameLayout root holds a ViewStub for the subclass's
 * layout. The stub is inflated at once, and the result is passed to the subclass hook before the
 * root is returned.
 */
package ma.snrt.oussoud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

/**
 * A fragment whose layout, given by getViewStubLayoutResource, is inflated through a ViewStub;
 * the inflated view is then handed to onCreateViewAfterViewStubInflated.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The stub inflates with the fragment's own inflater, so the layout gets that inflater's
        // context and theme.
        ViewStub stub = new ViewStub(inflater.getContext(), getViewStubLayoutResource());
        stub.setLayoutInflater(inflater);
        root.addView(stub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // inflate puts the layout's view in the stub's place inside root; that view is what
        // subclasses bind to.
        View view = stub.inflate();
        onCreateViewAfterViewStubInflated(view, savedInstanceState);
        // The root, not the inflated view, becomes the fragment's view, with the inflated view as
        // its child.
        return root;
    }

    protected abstract int getViewStubLayoutResource();

    protected abstract void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState);
}
