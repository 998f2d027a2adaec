/*
 * Shows a single web page in a WebView that is inflated with this fragment's layout. onCreateView
 * inflates the layout and passes it to initWebview with a fixed start URL. initWebview finds the
 * WebView, turns on JavaScript, DOM storage and an application cache in the activity's cache
 * directory, starts the load, and installs clients that keep the default behavior. onDestroyView
 * detaches and destroys that WebView, so initWebview must run again before the view is used.
 */
package com.lantevan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;

public class HJWebFragment extends BaseFragment {


    WebView webview;
    View mRootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        mRootView = view;

        // initWebview calls getActivity(), which is available here because onCreateView only runs
        // while the fragment is attached.
        initWebview(view, "https://static.shop.example/#/taoCourse");

        return view;
    }

    @Override
    public void reload(String data) {

    }

    @Override
    public void onDestroyView() {
        if (webview != null) {
            // The WebView is taken out of its parent before destroy so that it is no longer in the
            // view hierarchy when it is torn down.
            ViewGroup parent = (ViewGroup) webview.getParent();
            if (parent != null) {
                parent.removeView(webview);
            }
            webview.destroy();
            // Clearing the field makes the null check above skip the cleanup if onDestroyView runs
            // again.
            webview = null;
        }
        super.onDestroyView();
    }

    public void initWebview(View view, String url) {
       webview = (WebView) view.findViewById(R.id.wb_bv);
         WebSettings webSettings = webview.getSettings();

         webSettings.setJavaScriptEnabled(true);
         webSettings.setDomStorageEnabled(true);   //DOM Storage
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB cap on the application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);

         webSettings.setLoadWithOverviewMode(true);
         webview.loadUrl(url);

         WebViewClient webViewClient = new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };


        webview.setWebViewClient(webViewClient);
         webview.setWebChromeClient(webChromeClient);

    }

}
