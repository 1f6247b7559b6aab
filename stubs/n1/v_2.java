// Stand-in for androidx.fragment.app.Fragment (minified): A onCreate, B onCreateView, I onResume,
// H onRequestPermissionsResult, y onActivityResult, Q requireActivity, l getActivity, q requireContext, u isAdded,
// P requestPermissions (code 2), r getString, V startActivity.
package n1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import i.h_2;

public class v_2 extends fragments.BaseFragment {
    public void A(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void I() {
        mCalled = true;
    }

    public void H(int requestCode, String[] permissions, int[] grantResults) {}

    public void y(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        A(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return B(inflater, container);
    }

    @Override
    public void onResume() {
        I();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        H(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        y(requestCode, resultCode, data);
    }

    public final h_2 Q() {
        return (h_2) requireActivity();
    }

    public final h_2 l() {
        return (h_2) getActivity();
    }

    public final Context q() {
        return requireContext();
    }

    public final boolean u() {
        return isAdded();
    }

    public final void P(String[] permissions) {
        requestPermissions(permissions, 2);
    }

    public final void requestPermissions(String[] permissions) {
        P(permissions);
    }

    public final String r(int resId) {
        return getString(resId);
    }

    public final void V(Intent intent) {
        startActivity(intent);
    }
}
