/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves: the
 * headless fragment that asks for permissions and passes Android's answer on.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<AsyncSubject<Boolean>> mPending = new SparseArray<>();
    private int mNextCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    Observable<Boolean> request(String[] permissions) {
        // Each call takes its own code, counting up from 42 and wrapping within 0 to 255, where
        // the library always asks with the one code 42.
        int code = mNextCode++ & 0xff;
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        mPending.put(code, subject);
        requestPermissions(permissions, code);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AsyncSubject<Boolean> subject = mPending.get(requestCode);
        if (subject == null) {
            return;
        }
        mPending.remove(requestCode);
        boolean granted = grantResults.length == permissions.length && permissions.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
