/*
 * Inflates the alert layout and gathers its root and eight child views (title, message, icon, gift
 * code row and text, two buttons, tap-to-copy text) into one immutable holder, so dialog code can
 * reach them without repeated lookups. The static inflate method does the lookups and then calls
 * the constructor, which stores what it is given. Inflation fails fast: if any required child is
 * absent, inflate throws rather than returning a half-filled binding.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.belroza.kharch.R;

public final class AlertDialogBinding {


    /**
     * Root of the inflated layout; inflate casts it to RelativeLayout, so the layout's top element
     * must be one.
     */
    public final RelativeLayout rootView;

    /**
     * Filled from R.id.giftcode; field names here differ from the layout IDs, so renaming an ID
     * means changing the lookup in inflate, not the field.
     */
    public final TextView giftcodeTextView;


    public final ImageView iconImage;


    public final LinearLayout lytGiftcode;


    /**
     * Filled from R.id.msg.
     */
    public final TextView messageTextView;


    public final AppCompatButton negative;


    public final AppCompatButton positive;


    public final TextView tapToCopyTextView;


    public final TextView titleTextView;


    /**
     * Argument order must match the order inflate passes the views in; several parameters share
     * the TextView type, so a swapped pair still compiles but binds the wrong view.
     */
    public AlertDialogBinding(

            RelativeLayout rootView,

            TextView giftcodeTextView,

            ImageView iconImage,

            LinearLayout lytGiftcode,

            TextView messageTextView,

            AppCompatButton negative,

            AppCompatButton positive,

            TextView tapToCopyTextView,

            TextView titleTextView) {

        this.rootView = rootView;


        this.giftcodeTextView = giftcodeTextView;


        this.iconImage = iconImage;


        this.lytGiftcode = lytGiftcode;


        this.messageTextView = messageTextView;


        this.negative = negative;


        this.positive = positive;


        this.tapToCopyTextView = tapToCopyTextView;


        this.titleTextView = titleTextView;
    }


    public static AlertDialogBinding inflate(LayoutInflater inflater) {

        // A null parent with attachToRoot false returns the layout's own root, detached, so the
        // dialog can take it; layout_ attributes on that root are not applied without a parent.
        View rootView = inflater.inflate(R.layout.layout_alert, null, false);

        int id;
        // Each lookup either succeeds or records its ID in id and breaks out of this labeled
        // block; only a pass with every view found reaches the return inside it, so falling out of
        // the block means a view was missing.
        missingId:
        {

            // Checks run in this order and stop at the first gap, so one missing ID is reported:
            // if both icon and msg are absent, the error names icon.
            TextView giftcode = rootView.findViewById(R.id.giftcode);

            if (giftcode == null) {
                id = R.id.giftcode;
                break missingId;
            }

            ImageView icon = rootView.findViewById(R.id.icon);

            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            LinearLayout lytGiftcode = rootView.findViewById(R.id.lytGiftcode);

            if (lytGiftcode == null) {
                id = R.id.lytGiftcode;
                break missingId;
            }

            TextView message = rootView.findViewById(R.id.msg);

            if (message == null) {
                id = R.id.msg;
                break missingId;
            }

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

            TextView tapToCopy = rootView.findViewById(R.id.tapToCopy);

            if (tapToCopy == null) {
                id = R.id.tapToCopy;
                break missingId;
            }

            TextView title = rootView.findViewById(R.id.title);

            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new AlertDialogBinding((RelativeLayout) rootView,

                    giftcode,

                    icon,

                    lytGiftcode,

                    message,

                    negative,

                    positive,

                    tapToCopy,

                    title);
        }
        // Turns the numeric ID into its resource name so the error message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
