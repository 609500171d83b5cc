/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer type, and onClick switches on that type, casts the target
 * to the class that branch expects and acts on its public fields. The caller must pair each type
 * with the matching target class, because a mismatch throws ClassCastException when the view is
 * clicked, not when the listener is built. Types 0 to 5 have their own branches, and every other
 * value falls into the PromoWeb branch.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belroza.kharch.R;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.PaymentActivity;
import com.belroza.kharch.activities.Splash;
import com.belroza.kharch.adapters.ItemAdapter;
import com.belroza.kharch.promo.CreatePromo;
import com.belroza.kharch.promo.PromoWeb;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick and is fixed at construction, together with the target it must
     * match.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FrontLogin frontLogin = (FrontLogin) target;
                // A missing network only shows a toast, and the validation and the login call
                // below still run.
                if (!AppUtils.isNetworkAvailable(frontLogin)) {
                    AppUtils.showErrorToast(frontLogin.context, frontLogin.getString(R.string.no_internet));
                }
                boolean emailValid;
                // Email is checked on the trimmed text: blank gives the required-field error, and
                // text that does not match frontLogin.emailPattern gives the invalid-email error.
                if (TextUtils.isEmpty(frontLogin.binding.etEmail.getText().toString().trim())) {
                    frontLogin.binding.etEmail.setError(frontLogin.getResources().getString(R.string.error_field_required));
                    emailValid = false;
                } else if (frontLogin.binding.etEmail.getText().toString().trim().matches(frontLogin.emailPattern)) {
                    emailValid = true;
                } else {
                    frontLogin.binding.etEmail.setError(frontLogin.getResources().getString(R.string.error_invalid_email));
                    emailValid = false;
                }
                // valid becomes true only when the password is non-blank and the email passed, so
                // a blank password with a bad email shows errors on both fields from one tap.
                boolean valid = false;
                if (TextUtils.isEmpty(frontLogin.binding.etPassword.getText().toString().trim())) {
                    frontLogin.binding.etPassword.setError(frontLogin.getResources().getString(R.string.error_invalid_password));
                } else {
                    valid = emailValid;
                }
                if (valid) {
                    // Trimmed values are sent, so leading or trailing spaces in the password are
                    // dropped.
                    frontLogin.loginUser(frontLogin.binding.etEmail.getText().toString().trim(),
                            frontLogin.binding.etPassword.getText().toString().trim());
                }
                return;
            }
            case 1: {
                ReferBonusActivity referBonusActivity = (ReferBonusActivity) target;
                // The progress dialog is shown before the request is enqueued, and
                // ReferBonusCallback receives the activity so the response can act on it.
                referBonusActivity.progressDialog.show();
                ApiClient.getClient(referBonusActivity.context).create(ApiService.class)
                        .applyReferCode(AppUtils.encode(referBonusActivity.binding.etReferCode.getText().toString().trim(), 12, 0))
                        .enqueue(new ReferBonusCallback(referBonusActivity));
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.languageDialog.dismiss();
                mainActivity.setLanguage("es");
                return;
            }
            case 3:
                ((PaymentActivity) target).dialog.dismiss();
                return;
            case 4: {
                Splash splash = (Splash) target;
                splash.noInternetDialog.dismiss();
                // The MAIN intent with HOME category sends the user to the launcher; Splash is not
                // finished, only moved to the background.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splash.startActivity(intent);
                return;
            }
            case 5: {
                ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) target;
                // Forwards the click with the holder's position at click time, which is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                holder.adapter.listener.onItemClick(view, holder.getAdapterPosition());
                return;
            }
            default: {
                PromoWeb promoWeb = (PromoWeb) target;
                // CreatePromo is opened with type "web"; the PromoVideo branch elsewhere uses
                // "video".
                Intent intent = new Intent(promoWeb, CreatePromo.class);
                intent.putExtra("type", "web");
                promoWeb.startActivity(intent);
            }
        }
    }
}
