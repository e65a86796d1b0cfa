/*
 * A WebView that reads an HTML template from the app assets when constructed. On setText() it
 * shows that template with the placeholder replaced by the given text. isLoaded() reports whether
 * setText() has run.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TermsWebView extends WebView {
  private String terms;
  private boolean loaded;

  public TermsWebView(Context context, AttributeSet attrs) {
    super(context, attrs);

    loadTerms(context);
  }

  private void loadTerms(Context context) {
    loaded = false;
    final AssetManager assetManager = context.getAssets();

    try {
      final InputStream inputStream = assetManager.open("html/terms.html");
      final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      final StringBuilder sb = new StringBuilder();
      String line;

      // readLine() strips line breaks, so the lines are joined with nothing between them.
      while ((line = reader.readLine()) != null) {
        sb.append(line);
      }

      terms = sb.toString();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void setText(String text) {
    // Becomes true as soon as the page load is requested, not when rendering finishes.
    loaded = true;
    loadDataWithBaseURL(
        null, terms.replace("[terms_text_value]", text), "text/html", "UTF-8", null
    );
  }
}
