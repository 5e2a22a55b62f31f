// Stand-in: the support library's Fragment under the short name that the app's fragments extend.
// It maps Fragment's lifecycle onto the names they override; the real
// android.support.v4.app.Fragment does the work.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class l_2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        P();
    }

    public void P() {
        super.onDestroyView();
    }

    public final FragmentActivity d() {
        return getActivity();
    }

    public final Bundle i() {
        return getArguments();
    }

    public final Context k() {
        return getContext();
    }
}
