/*
 * Keeps a listener for reload and render actions. The constructor checks its URL and listener,
 * stores the listener, and builds an OkHttp client and a request for that URL. destroy reads the
 * WebSocket session field.
 */
package com.solmera.app.hotreload;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.apache.weex.utils.WXLogUtils;

public class HotReloadManager {

  private static final String TAG = "HotReloadManager";

  private WebSocket session;
  private ActionListener listener;

  public HotReloadManager(String url, ActionListener listener) {
    // Bad arguments only log a warning and return early, which leaves the listener field null.
    if (TextUtils.isEmpty(url) || listener == null) {
      WXLogUtils.w(TAG, "Illegal arguments");
      return;
    }

    this.listener = listener;
    OkHttpClient client = new OkHttpClient();
    Request.Builder builder = new Request.Builder();
    builder.url(url);
    Request request = builder.build();
  }

  public void destroy() {
    WebSocket session = this.session;
  }

  //Action listener
  public static interface ActionListener {
    void reload();

    void render(String path);
  }
}
