/*
 * Loads a URL passed in intent extras into a WebView and handles what the page does next. onCreate
 * reads the title, URL and flags, may append an access token from UserPreferences, calls
 * configureWebView() and loads the page. Link taps go through handleUri(), which opens an external
 * app or a new WebViewActivity, and downloads go to DownloadManager. ChromeClient shows fullscreen
 * video and opens an image picker, whose result returns through fileChooserLauncher and the shared
 * filePathCallback field. Back walks the WebView history before finishing, and the action button
 * prints the page.
 */
package com.dorrelix.android.mActivities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import java.net.URI;
import java.net.URISyntaxException;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private UserPreferences preferences;
    private WebView webView;
    private ProgressBar progressBar;
    private String currentUrl;
    /**
     * Read from the clearCache extra; when true, configureWebView clears the disk cache and
     * history before the first load.
     */
    private boolean clearCacheOnLoad = true;
    /**
     * Set by ChromeClient.onShowFileChooser; fileChooserLauncher calls it once and resets it to
     * null.
     */
    private ValueCallback filePathCallback;
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back first moves through pages visited in this WebView and finishes only when no
            // history is left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityWebView);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        String title = "";
        // Cleared before the action bar is set up; the extra's title is applied after the bundle
        // has been read.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preferences = new UserPreferences(this);

        webView = findViewById(ViewIds.webView);
        progressBar = findViewById(ViewIds.progressBar);
        MaterialButton btnSave = findViewById(ViewIds.actionButton);
        btnSave.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // Stays empty when the intent has no extras, and that empty URL is what gets loaded.
        currentUrl = "";
        if (bundle != null) {
            title = bundle.getString("title");
            currentUrl = bundle.getString("url");
            // The button keeps its layout visibility unless displayButton is present and true.
            if (bundle.containsKey("displayButton")) {
                if (bundle.getBoolean("displayButton")) {
                    btnSave.setVisibility(View.VISIBLE);
                }
            }
            if (bundle.containsKey("clearCache")) {
                clearCacheOnLoad = bundle.getBoolean("clearCache");
            }

            // Pass the API token to the page as a query parameter
            if (bundle.containsKey("needAuthorization")) {
                // Only the presence of needAuthorization matters, not its value. A URL that
                // already has a query gets &access_token= followed by the key, and one without
                // gets ?access_token=. A stored apiKey of bearer abc yields abc.
                if (currentUrl.contains("?")) {
                    currentUrl += "&";
                } else {
                    currentUrl += "?";
                }
                currentUrl += "access_token=" + preferences.getString("apiKey").replace("bearer ", "");
            }
        }

        // The regex replaces each access_token value, up to the next &, with ***. String.valueOf
        // prints null instead of throwing when the url extra was absent.
        Log.d("WebviewActivity", "onCreate: " + String.valueOf(currentUrl).replaceAll("access_token=[^&]*", "access_token=***"));
        toolbar.setTitle(title);

        // Clients and settings are applied before loadUrl, so the first page already uses them and
        // the cache is cleared before it loads.
        configureWebView();

        webView.loadUrl(currentUrl);

        // Every download the page triggers goes to downloadFile instead of loading in the view.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> downloadFile(url, userAgent, contentDisposition, mimeType, contentLength));

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Prints the WebView's current content as an A4 job with no minimum margins, named with the
     * app name plus Professional Earnings.
     */
    private void printDocument(WebView webView) {
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("earnings_doc");
        String jobName = this.getString(ResourceIds.appName) + " Professional Earnings";

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);

        printManager.print(jobName, printAdapter, builder.build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private String extractHost(String url) throws URISyntaxException {
        // Create a new URI from the URL string
        URI uri = new URI(url);

        // Get the host from the URI
        String host = uri.getHost();

        // Remove a leading "www." from the host
        if (host != null && host.startsWith("www.")) {
            return host.substring(4);
        } else {
            return host;
        }
    }

    public void printPDF(View view) {
        printDocument(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webView.setWebChromeClient(new WebViewActivity.ChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Host parsing only feeds the log; a parse failure is printed and the progress bar
                // is still hidden.
                try {
                    Log.d("WebviewActivity", "onPageFinished:" + extractHost(url));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown on each page start and hidden on finish or error, so the bar tracks the
                // latest navigation.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }

            // Admin links and links without a host open in an external app, all others in a new
            // WebViewActivity. Redirects and frames don't come here on API 24 and up.
            private boolean handleUri(final Uri uri) {
                try {
                    String url = extractHost(uri.toString());
                    Log.d("WebviewActivity", "handleUri: " + url);
                    if (url == null || url.equals("admin.portal.example")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                        startActivity(intent);
                    } else {
                        // The new screen gets an empty title and no needAuthorization or
                        // clearCache extras, so no token is appended and its cache is cleared on
                        // load.
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", uri.toString());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.d("WebviewActivity", "Check Error:" + e.getMessage());
                }
                // Always true, so the WebView never loads a URL sent here itself, even when
                // starting the intent failed and the exception was only logged.
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final Uri uri = request.getUrl();
                Log.d("WebviewActivity", "Target URL: Build.VERSION_CODES.N");
                // A redirect or a frame's navigation stays in this page.
                if (request.isRedirect() || !request.isForMainFrame()) {
                    return false;
                }
                // Every main-frame navigation that isn't a redirect goes to handleUri and never
                // loads in this view.
                return handleUri(uri);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri uri = Uri.parse(url);
                Log.d("WebviewActivity", "Target URL: deprecation");
                // This overload has no redirect or frame details, so every URL it receives goes to
                // handleUri.
                return handleUri(uri);
            }


        });

        webView.getSettings().setSupportZoom(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // clearCache(true) also deletes disk-cached files; with false only the in-memory cache is
        // dropped and history is kept.
        webView.clearCache(clearCacheOnLoad);
        if (clearCacheOnLoad) {
            webView.clearHistory();
        }

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            onResult(result);
        }

        private void onResult(ActivityResult result) {
            // Only the intent's data URI is read, so the page receives at most one file; a missing
            // URI reports null, the same as a cancel.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (filePathCallback != null) {
                    String dataString = data != null ? data.getDataString() : null;
                    Uri[] uriArray = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;
                    filePathCallback.onReceiveValue(uriArray);
                    // Reset after use so the next chooser request brings its own callback.
                    filePathCallback = null;
                }
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    });

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void downloadFile(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri source = Uri.parse(url);
        // Without a path there is nothing to name the file from, and the download is skipped.
        if (source.getPath() == null) {
            return;
        }
        // split drops trailing empty strings: /files/report.pdf gives report.pdf, /files/ gives
        // files, and / gives an empty array and therefore an empty name.
        String[] trimSegments = source.getPath().split("/");
        String filename = trimSegments.length > 0 ? trimSegments[trimSegments.length - 1] : "";
        if (filename.isEmpty()) {
            // An empty name falls back to URLUtil.guessFileName, which uses the
            // Content-Disposition header and the MIME type.
            filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        }

        // For example, report with MIME type application/pdf becomes report.pdf; an unknown MIME
        // type leaves the name unchanged.
        if (!filename.contains(".")) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String extension = mime.getExtensionFromMimeType(mimetype);
            if (extension != null) {
                filename += "." + extension;
            }
        }

        // Create download request
        DownloadManager.Request request = new DownloadManager.Request(source);
        // Saved under the public Downloads directory with the derived name, and the notification
        // stays after completion.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Download with the WebView's user agent
        request.addRequestHeader("User-Agent", userAgent);

        // Enqueue the download
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }

    private class ChromeClient extends WebChromeClient {

        /**
         * The fullscreen view supplied by the page, or null when none is showing;
         * getDefaultVideoPoster and onShowCustomView branch on it.
         */
        private View customView;
        private CustomViewCallback customViewCallback;
        /**
         * Saved in onShowCustomView and restored in onHideCustomView, together with
         * originalSystemUiVisibility.
         */
        private int originalOrientation;
        private int originalSystemUiVisibility;


        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster while no fullscreen view is showing; otherwise a bitmap is decoded from
            // app resources.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            // Removes the view, puts back the saved UI flags and orientation, then tells the page
            // through the callback that the view is hidden.
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one view is active hides the current view and does not
            // display the new one.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = paramView;
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            // Sets the decor view's UI flags to a fixed value; onHideCustomView restores the saved
            // originals.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stored on the activity so fileChooserLauncher can answer it; returning true tells
            // the WebView the callback will be invoked.
            WebViewActivity.this.filePathCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            fileChooserLauncher.launch(Intent.createChooser(intent, "File Chooser"));
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        // The action button, visible only when displayButton is true, prints the page.
        if (view.getId() == ViewIds.actionButton) {
            printPDF(webView);
        }
    }
}
