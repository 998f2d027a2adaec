// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: upload progress
// listener of addFileParams. The app always passes null, and this stand-in reports no progress.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
