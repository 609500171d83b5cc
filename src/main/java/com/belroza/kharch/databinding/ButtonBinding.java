/*
 * Inflates the button layout and keeps its root and button together so callers can place the root
 * in a container and wire the button.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.belroza.kharch.R;

/**
 * Binds R.layout.layout_button: the root layout and its button.
 */
public final class ButtonBinding {

    public final RelativeLayout rootView;

    public final AppCompatButton button;


    public ButtonBinding(

            RelativeLayout layout,

            AppCompatButton button) {

        this.rootView = layout;

        this.button = button;
    }

    public static ButtonBinding inflate(LayoutInflater inflater) {
        // Null parent and attachToRoot false return the detached root; the cast requires that root
        // to be a RelativeLayout.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.layout_button, null, false);
        // No null check here: if R.id.button is absent, button is null and the failure shows up at
        // first use.
        return new ButtonBinding(root, root.findViewById(R.id.button));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
