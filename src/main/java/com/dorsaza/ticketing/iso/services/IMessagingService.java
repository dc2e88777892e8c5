/*
 * Retrofit declaration of one form-encoded POST to api/Register that sends app, user, device and
 * token fields and parses the reply as a MessagingUser, with the base URL taken from
 * ServiceFactory's map.
 */
package com.dorsaza.ticketing.iso.services;

import com.dorsaza.ticketing.iso.models.MessagingUser;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMessagingService {
    @FormUrlEncoded
    @POST("api/Register")
    Call<MessagingUser> register(@Field("AppID") String appID,
                                 @Field("UserID") String userID,
                                 @Field("DeviceID") String deviceID,
                                 @Field("Token") String token);
}
