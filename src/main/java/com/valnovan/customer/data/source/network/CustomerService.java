/*
 * Declares the customer app's HTTP API for Retrofit, with one method per endpoint and each path
 * resolved against the base URL of the Retrofit instance that builds it. Most calls take the
 * Authorization header value from the caller and send it unchanged, so the caller supplies the
 * full value, scheme included. Methods return either LiveData<ApiResponse<...>>, which needs a
 * LiveData call adapter on that Retrofit instance, or a plain Call that the caller must execute or
 * enqueue itself. Paged endpoints take a page query number and return a Pageable.
 */
package com.valnovan.customer.data.source.network;

import android.arch.lifecycle.LiveData;

import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.data.source.db.entity.PushReg;
import com.valnovan.common.dto.RegisterDto;
import com.valnovan.common.vo.AccessToken;
import com.valnovan.common.vo.AppVersion;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.User;
import com.valnovan.common.vo.UserVersion;
import com.valnovan.customer.data.source.db.entity.CarBrand;
import com.valnovan.customer.data.source.db.entity.CarModel;
import com.valnovan.customer.data.source.db.entity.CarModelFavorite;
import com.valnovan.customer.data.source.db.entity.CarSeries;
import com.valnovan.customer.data.source.db.entity.City;
import com.valnovan.customer.data.source.db.entity.Lock;
import com.valnovan.customer.data.source.db.entity.LockCarGps;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;
import com.valnovan.customer.dto.OrderCommitDto;
import com.valnovan.customer.dto.OrderCreateDto;
import com.valnovan.customer.vo.LockCar;
import com.valnovan.customer.vo.OrderPrice;
import com.valnovan.customer.vo.OrderTrace;
import com.valnovan.customer.vo.RouteSrv;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

public interface CustomerService {
    /**
     * Sends no Authorization header; the converter configured on Retrofit serializes the DTO as
     * the request body.
     */
    @POST("api/users")
    LiveData<ApiResponse<User>> register(@Body RegisterDto registerDto);

    /**
     * Only this method sends fixed headers; Accept asks for a versioned media type.
     */
    @GET("api/user/profile")
    @Headers({"Accept: application/vnd.example+json; version=1",
            "Content-Type: application/json"})
    LiveData<ApiResponse<User>> getProfile(@Header("Authorization") String accessToken);

    /**
     * page and filter are sent as plain query values; what a filter number selects is up to the
     * server.
     */
    @GET("api/lockcars")
    LiveData<ApiResponse<Pageable<LockCar>>> getLockCars(@Header("Authorization") String accessToken,
                                                         @Query("page") int page,
                                                         @Query("filter") int filter);

    @GET("api/lockcars/{id}")
    LiveData<ApiResponse<LockCar>> getLockCar(@Header("Authorization") String accessToken,
                                              @Path("id") long id);


    /**
     * OAuth 2 token request: the Basic header identifies the client, and the form fields carry the
     * user's credentials and the grant type the caller chooses.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    LiveData<ApiResponse<AccessToken>> login(@Header("Authorization") String basicAuthorization,
                                             @Field("username") String username,
                                             @Field("password") String password,
                                             @Field("grant_type") String grant_type);

    /**
     * A plain Call, so it can be run where there is no lifecycle owner to observe LiveData.
     */
    @GET("api/versions/newest")
    Call<AppVersion> getNewestVersion(@Query("platform") int platform, @Query("app") int app);

    /**
     * Takes no token, so it can be called before login.
     */
    @GET("api/users/verifycode")
    Call<GenericResult> requestVerifyCode(@Query("phone") String phone, @Query("type") int type);

    /**
     * id is substituted into the path, so id 42 gives api/orders/42/commit; the DTO is the JSON
     * body.
     */
    @PUT("api/orders/{id}/commit")
    Call<Order> commitOrder(@Header("Authorization") String accessToken, @Path("id") long id, @Body OrderCommitDto dto);


    /**
     * Multipart upload. photo is a prebuilt part that carries its own name and body; each map
     * entry adds one more part, named by its key.
     */
    @Multipart
    @POST("api/lockcars/lock")
    Call<LockCar> lockCar(@Header("Authorization") String accessToken,
                          @Part MultipartBody.Part photo,
                          @PartMap Map<String, RequestBody> map);

    /**
     * Returns the registration as the server stored it.
     */
    @POST("api/pushregs")
    Call<PushReg> registerPush(@Header("Authorization") String accessToken, @Body PushReg reg);

    @PUT("api/user/version")
    Call<GenericResult> updateUserVersion(@Header("Authorization") String accessToken, @Body UserVersion version);

    @POST("api/orders")
    Call<Order> createOrder(@Header("Authorization") String accessToken, @Body OrderCreateDto dto);

    @FormUrlEncoded
    @POST("api/users/password/forgot")
    Call<GenericResult> forgotPassword(@Field("phone") String phone, @Field("verifyCode") String verifyCode);

    /**
     * Sends sn and secret as form fields in a POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/lockcars/unlock")
    Call<GenericResult> unlockCar(@Header("Authorization") String accessToken, @Field("sn") String sn, @Field("secret") String secret);

    @GET("api/routes/origins")
    LiveData<ApiResponse<List<City>>> getRouteOrigins(@Header("Authorization") String accessToken);

    @GET("api/locks/ofmine")
    LiveData<ApiResponse<Pageable<Lock>>> getOfMineLocks(@Header("Authorization") String accessToken,
                                                         @Query("page") int page);

    @GET("api/lockcars/{id}/gpses")
    LiveData<ApiResponse<List<LockCarGps>>> getLockCarGpses(@Header("Authorization") String accessToken,
                                                            @Path("id") long id);

    /**
     * A PUT with a form body; sn fills the path segment and mark goes in the body.
     */
    @FormUrlEncoded
    @PUT("api/locks/{sn}/checkin")
    LiveData<ApiResponse<Lock>> checkinLock(@Header("Authorization") String accessToken,
                                            @Path("sn") String sn,
                                            @Field("mark") String mark);

    /**
     * from and to are sent as query values; the result is a single RouteSrv, not a list.
     */
    @GET("api/routes/services")
    Call<RouteSrv> getRouteServices(@Header("Authorization") String accessToken,
                                    @Query("from") int from,
                                    @Query("to") int to);

    /**
     * The reset token travels as a form field, not in the Authorization header.
     */
    @FormUrlEncoded
    @PUT("api/users/password/reset")
    Call<GenericResult> resetPassword(@Field("name") String name,
                                      @Field("newPassword") String newPassword,
                                      @Field("token") String token);

    @GET("api/carbrands")
    LiveData<ApiResponse<List<CarBrand>>> getCarBrands(@Header("Authorization") String accessToken);

    /**
     * fromCode is sent as the from query value.
     */
    @GET("api/routes/destinations")
    LiveData<ApiResponse<List<City>>> getRouteDestinations(@Header("Authorization") String accessToken,
                                                           @Query("from") int fromCode);

    @GET("api/orders/ofsender")
    Call<Pageable<Order>> getSentOrders(@Header("Authorization") String accessToken, @Query("page") int page, @Query("filter") int filter);

    /**
     * pid carries the brand id; getCarModels uses the same pid parameter for a series id, so
     * lookups go brand, then series, then model.
     */
    @GET("api/carseries")
    Call<List<CarSeries>> getCarSeries(@Header("Authorization") String accessToken, @Query("pid") long brandId);

    /**
     * alias fills the path segment of the registration to remove.
     */
    @DELETE("api/pushregs/{alias}")
    Call<GenericResult> deletePushReg(@Header("Authorization") String accessToken, @Path("alias") String alias);

    @GET("api/carmodels/favorites")
    LiveData<ApiResponse<List<CarModelFavorite>>> getFavoriteCarModels(@Header("Authorization") String accessToken);

    @GET("api/routes/favorites")
    LiveData<ApiResponse<Pageable<RouteFavorite>>> getFavoriteRoutes(@Header("Authorization") String accessToken,
                                                                     @Query("page") int page);

    @GET("api/carmodels")
    Call<List<CarModel>> getCarModels(@Header("Authorization") String accessToken, @Query("pid") long seriesId);

    /**
     * Check-out is a DELETE on the lock's checkout path, while check-in is a PUT.
     */
    @DELETE("api/locks/{sn}/checkout")
    Call<GenericResult> checkoutLock(@Header("Authorization") String accessToken,
                                     @Path("sn") String sn);

    @GET("api/logistics")
    LiveData<ApiResponse<Pageable<Logistics>>> getLogistics(@Header("Authorization") String accessToken, @Query("page") int page);

    /**
     * orderId fills the path, so orderId 7 gives api/orders/7/prices.
     */
    @GET("api/orders/{id}/prices")
    Call<OrderPrice> getOrderPrices(@Header("Authorization") String accessToken,
                                    @Path("id") long orderId);

    /**
     * A PUT with no body; the lock is named only by sn in the path.
     */
    @PUT("api/locks/{sn}/unlock")
    Call<GenericResult> unlockLock(@Header("Authorization") String accessToken,
                                   @Path("sn") String sn);

    @GET("api/orders/{id}")
    LiveData<ApiResponse<Order>> getOrder(@Header("Authorization") String accessToken, @Path("id") long orderId);

    /**
     * Returns the traces as a list rather than a Pageable.
     */
    @GET("api/orders/{id}/traces")
    Call<List<OrderTrace>> getOrderTraces(@Header("Authorization") String accessToken, @Path("id") long orderId);

    /**
     * A GET whose result is only a GenericResult, not an order object.
     */
    @GET("api/orders/{id}/insurance")
    Call<GenericResult> getOrderInsurance(@Header("Authorization") String accessToken,@Path("id") long orderId);
}
