/*
 * Inflates the web dialog layout, checks that its two buttons, title and web view are present, and
 * keeps the root, the buttons and the web view in final fields. inflate performs the lookups and
 * throws an exception naming the first missing view; the constructor just stores its arguments.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.belroza.kharch.R;

public final class WebDialogBinding {


    public final RelativeLayout rootView;

    public final AppCompatButton negative;


    public final AppCompatButton positive;


    public final WebView webView;


    public WebDialogBinding(

            RelativeLayout rootView,

            AppCompatButton negative,

            AppCompatButton positive,

            WebView webView) {

        this.rootView = rootView;


        this.negative = negative;


        this.positive = positive;


        this.webView = webView;
    }


    public static WebDialogBinding inflate(LayoutInflater inflater) {

        // Null parent and attachToRoot false return the detached root for the dialog to own.
        View rootView = inflater.inflate(R.layout.layout_web, null, false);

        int id;
        // Breaking out of this labeled block with id set skips the return and reaches the error
        // path below; checks stop at the first missing view, so if negative and webView are both
        // absent, only negative is named.
        missingId:
        {

            AppCompatButton negative = rootView.findViewById(R.id.negative);

            if (negative == null) {
                id = R.id.negative;
                break missingId;
            }

            AppCompatButton positive = rootView.findViewById(R.id.positive);

            if (positive == null) {
                id = R.id.positive;
                break missingId;
            }

            // The title is required in the layout but not kept in the binding
            TextView title = rootView.findViewById(R.id.title);

            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            WebView webView = rootView.findViewById(R.id.webView);

            if (webView == null) {
                id = R.id.webView;
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new WebDialogBinding((RelativeLayout) rootView,

                    negative,

                    positive,

                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
