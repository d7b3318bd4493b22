/*
 * Shows the Wikipedia article for the "word" passed in the launching intent, inside a WebView with
 * close, back and forward buttons and a progress bar. The page client shows the progress bar when
 * a page starts loading and hides it when loading finishes; it then calls updateNavigationButtons.
 * Each back or forward click also calls updateNavigationButtons, so the buttons stay in step with
 * the WebView history. Ads are set up and shown through the base-class methods initAds and
 * showAds, using the ad container in this layout.
 */
package com.soltador.dictionary;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

public class WikipediaActivity extends DictionaryBaseActivity {

    private ImageButton nextButton;

    private ImageButton prevButton;

    WebView webView;

    private ViewGroup adContainer;

    // enable the navigation buttons according to the web view history
    final void updateNavigationButtons() {

        // Each button is enabled only when the WebView has history in that direction. The state is
        // refreshed after every page load and every navigation click.
        nextButton.setEnabled(webView.canGoForward());

        prevButton.setEnabled(webView.canGoBack());
    }

    @Override
    public void hideAds() {

        super.hideAds();

        // adContainer is assigned only near the end of onCreate, so a call made before then would
        // find it null; the catch block absorbs that case.
        try {
            adContainer.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Shows ads again in the same container after a configuration change, such as rotation,
        // handled by this activity.
        super.onConfigurationChanged(newConfig);

        // on configuration changed show ads

        showAds(true, adContainer);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wikipedia_view);

        // Records this activity as the application's current context through
        // DictionaryApplication.
        DictionaryApplication.setAppContext(this);

        initAds();

        // close
        ImageButton imgButtonClose = (ImageButton) findViewById(R.id.btnWikiClose);

        imgButtonClose.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                WikipediaActivity.this.finish();
            }
        });

        // page progress bar
        final ProgressBar progressBar = (ProgressBar) this
                .findViewById(R.id.wikiProgressBar);

        // wiki
        webView = (WebView) findViewById(R.id.wikiWebView);

        // the webview settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);

        // get the word from the intent
        Intent intent = getIntent();

        // getExtras() is called with no null check, so the intent is expected to carry a "word"
        // extra.
        String word = intent.getExtras().getString("word");

        webView.loadUrl("http://en.wikipedia.org/wiki/" + word);

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {

                progressBar.setVisibility(View.INVISIBLE);

                updateNavigationButtons();
            }

            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

        });

        // next, previous, button event listeners

        prevButton = (ImageButton) findViewById(R.id.btnWikiPrev);

        nextButton = (ImageButton) findViewById(R.id.btnWikiNext);

        // prev
        prevButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checks the history before going back, then refreshes both buttons, because
                // moving one step can change whether the other direction is available.
                if (webView.canGoBack())
                    webView.goBack();

                updateNavigationButtons();
            }

        });

        // next
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (webView.canGoForward())
                    webView.goForward();

                updateNavigationButtons();
            }
        });

        // show ads
        adContainer = (ViewGroup) findViewById(R.id.adContainerWikipedia);

        showAds(true, adContainer);
    }

    @Override
    public void onDestroy() {
        // Releases the WebView's resources before the base class finishes tearing down the
        // activity.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

}
