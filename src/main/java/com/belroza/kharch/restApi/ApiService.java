package com.belroza.kharch.restApi;

import com.belroza.kharch.Responsemodel.AppListItem;
import com.belroza.kharch.Responsemodel.AppSettings;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.Responsemodel.DailyOfferModel;
import com.belroza.kharch.Responsemodel.FaqItem;
import com.belroza.kharch.Responsemodel.GameResponse;
import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.Responsemodel.LeaderboardResponse;
import com.belroza.kharch.Responsemodel.LoginResponse;
import com.belroza.kharch.Responsemodel.NotificationModel;
import com.belroza.kharch.Responsemodel.OffersPayload;
import com.belroza.kharch.Responsemodel.RewardsResponse;
import com.belroza.kharch.Responsemodel.StoreResponse;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's REST calls. Single-payload actions send form field "data" built by AppUtils
 * (buildRequest / buildScratchParams / encode); the user is known from the Authorization header
 * that ApiClient adds. Every reply is HTTP 200; success is "201" in code/status.
 */
public interface ApiService {

    // Spin: action 1 = spin, action 2 = status
    @FormUrlEncoded
    @POST("spin_wheel")
    Call<CoinResponse> spinWheel(@Field("data") String data);

    // Scratch: action 1 = claim (value = reward), action 2 = status (balance and range)
    @FormUrlEncoded
    @POST("claim_scratch")
    Call<CoinResponse> claimScratch(@Field("data") String data);

    @FormUrlEncoded
    @POST("read_notification")
    Call<CoinResponse> readNotification(@Field("data") String data);

    /**
     * Takes no parameters. The reply is for whichever user the Authorization header names.
     */
    @GET("reward_history")
    Call<List<HistoryItem>> getRewardHistory();

    /**
     * Two endpoints share this reply type: "offers" and "offers_list".
     */
    @GET("offers")
    Call<List<AppListItem>> getOffers();

    @GET("offers_list")
    Call<List<AppListItem>> getOffersList();

    @FormUrlEncoded
    @POST("request_offer")
    Call<CoinResponse> requestOffer(@Field("data") String data);

    @FormUrlEncoded
    @POST("apply_refer_code")
    Call<CoinResponse> applyReferCode(@Field("data") String data);

    // type "gl" trusts the given identity (number/id), "email" checks the password
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password,
                              @Field("refer") String refer, @Field("type") String type);

    /**
     * This call and the next two send the address as plain form fields, not as the Base64 "data"
     * payload.
     */
    @FormUrlEncoded
    @POST("send_otp")
    Call<CoinResponse> sendOtp(@Field("email") String email);

    @FormUrlEncoded
    @POST("verify_otp")
    Call<CoinResponse> verifyOtp(@Field("email") String email, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("update_password")
    Call<CoinResponse> updatePassword(@Field("email") String email, @Field("password") String password);

    @GET("notifications")
    Call<List<NotificationModel>> getNotifications();

    @GET("rewards")
    Call<RewardsResponse> getRewards();

    /**
     * Plain form fields as well: the redemption detail and the reward's id.
     */
    @FormUrlEncoded
    @POST("redeem_reward")
    Call<CoinResponse> redeemReward(@Field("detail") String detail, @Field("reward_id") String rewardId);

    @GET("store")
    Call<StoreResponse> getStore();

    // A UPI payment report: recorded as pending, no coins are credited
    @FormUrlEncoded
    @POST("submit_payment")
    Call<CoinResponse> submitPayment(@Field("item_id") String itemId, @Field("transaction_id") String transactionId);

    @GET("offerwall")
    Call<OffersPayload> getOfferwall();

    /**
     * A full URL here replaces the base URL, and a relative one resolves against BASE_URL. The
     * body comes back raw, without Gson parsing.
     */
    @GET
    Call<ResponseBody> getApiOffers(@Url String url);

    @GET("daily_offers")
    Call<List<DailyOfferModel>> getDailyOffers();

    /**
     * Plain form fields: the daily offer's id and the proof text.
     */
    @FormUrlEncoded
    @POST("submit_daily_offer")
    Call<CoinResponse> submitDailyOffer(@Field("id") String id, @Field("proof") String proof);

    @GET("leaderboard")
    Call<LeaderboardResponse> getLeaderboard();

    @GET("games")
    Call<GameResponse> getGames();

    /**
     * Sent as a query parameter, e.g. faq?type=... A null type leaves the parameter out.
     */
    @GET("faq")
    Call<List<FaqItem>> getFaq(@Query("type") String type);

    /**
     * Plain form fields. SupportActivity sends a trimmed subject, which may be empty.
     */
    @FormUrlEncoded
    @POST("support")
    Call<CoinResponse> sendSupport(@Field("subject") String subject, @Field("message") String message);

    @GET("settings")
    Call<AppSettings> getSettings();

    // The logged-in user (balance shown on the main screen)
    @GET("user")
    Call<LoginResponse> getUser();
}
