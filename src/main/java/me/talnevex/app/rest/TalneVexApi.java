/*
 * Retrofit description of the backend endpoints, whose relative paths are appended to the base URL
 * the proxy was created with. Each method returns an unexecuted Call; the body types tell Gson
 * what to convert the JSON into, while redeem and restorePin hand back the raw ResponseBody.
 */
package me.talnevex.app.rest;

import java.util.List;

import me.talnevex.app.models.AutoCategoriesListResponse;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.models.TrialResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface TalneVexApi {
    @GET("recommended")
    Call<List<RecommAppResponse>> getAppsList();

    @GET("categories")
    Call<AutoCategoriesListResponse> getCategoriesList();

    /**
     * Example: androidId abc with isSubscriber true gives
     * verify/abc?appFlavor=...&isSubscriber=true; query arguments passed as null are left out of
     * the URL by Retrofit.
     */
    @GET("verify/{id}")
    Call<TrialResponse> getIsTrial(@Path("id") String androidId,
                                   @Query("appFlavor") String appFlavor,
                                   @Query("appVersionString") String appVersionString,
                                   @Query("deviceModel") String deviceModel,
                                   @Query("locale") String locale,
                                   @Query("email") String email,
                                   @Query("isSubscriber") boolean isSubscriber);

    @GET("redeem")
    Call<ResponseBody> redeem(@Query("androidId") String androidId,
                              @Query("promocode") String promocode);

    /**
     * Must be created through createTalneVexPinRestoreApi, because it lives under the other base
     * URL.
     */
    @GET("pin/restore")
    Call<ResponseBody> restorePin(@Query("email") String email);
}
