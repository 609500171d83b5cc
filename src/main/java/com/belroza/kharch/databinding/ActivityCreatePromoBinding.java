/*
 * Inflates activity_create_promo with no parent and looks up its code and amount inputs once,
 * keeping them in final fields. The private constructor leaves inflate as the only way to get an
 * instance.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.belroza.kharch.R;

/**
 * Binds the inputs of R.layout.activity_create_promo.
 */
public final class ActivityCreatePromoBinding {

    public final View rootView;

    public final EditText codeInput;

    public final EditText amountInput;

    /**
     * Both lookups search only this rootView, and findViewById gives null for an id the layout
     * lacks.
     */
    private ActivityCreatePromoBinding(View rootView) {
        this.rootView = rootView;
        this.codeInput = rootView.findViewById(R.id.codeInput);
        this.amountInput = rootView.findViewById(R.id.amountInput);
    }

    public static ActivityCreatePromoBinding inflate(LayoutInflater inflater) {
        return new ActivityCreatePromoBinding(inflater.inflate(R.layout.activity_create_promo, null, false));
    }
}
