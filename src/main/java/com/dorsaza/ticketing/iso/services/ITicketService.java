/*
 * Retrofit declaration of the ticketing back end, where each method builds a Call whose reply the
 * Gson converter installed by ServiceFactory parses into a TicketResponse. Form-encoded POSTs send
 * their arguments as body fields and GET methods put them in the query string. The two multipart
 * methods take a MultipartMap plus file parts. Nothing is sent until the caller executes or
 * enqueues the returned Call.
 */
package com.dorsaza.ticketing.iso.services;

import com.dorsaza.ticketing.iso.models.TicketResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ITicketService {
    /**
     * The password goes in the form body, which ServiceFactory's BODY-level logger prints with the
     * value masked.
     */
    @FormUrlEncoded
    @POST("api/App/Login")
    Call<TicketResponse> login(
            @Field("UserId") String id,
            @Field("Password") String pass,
            @Field("IssuerName") String issuer);

    @FormUrlEncoded
    @POST("api/App/getSearchMerchant")
    Call<TicketResponse> getSearchMerchant(
            @Field("UserId") String userId);

    /**
     * Carries the same IssuerType, REFNO, LastName and SSN fields as verifyUser, plus login,
     * security question and phone details; int fields are sent as their decimal text.
     */
    @FormUrlEncoded
    @POST("api/App/RegisterAccount")
    Call<TicketResponse> createUser(
            @Field("UserId") String id,
            @Field("Password") String password,
            @Field("SecurityQ") String securityQ,
            @Field("SecurityA") String securityA,
            @Field("IssuerName") String issuer,
            @Field("IssuerType") int issuerType,
            @Field("REFNO") String refNO,
            @Field("C_Phone") String cPhone,
            @Field("W_Phone") String wPhone,
            @Field("LastName") String lastName,
            @Field("SSN") String ssn);

    /**
     * Unlike createUser, it sends no IssuerType, REFNO, LastName or SSN.
     */
    @FormUrlEncoded
    @POST("api/App/UpdateAccount")
    Call<TicketResponse> updateUser(
            @Field("UserId") String id,
            @Field("Password") String password,
            @Field("SecurityQ") String securityQ,
            @Field("SecurityA") String securityA,
            @Field("IssuerName") String issuer,
            @Field("C_Phone") String cPhone,
            @Field("W_Phone") String wPhone);

    /**
     * SecurityA is one of the two field names that ServiceFactory masks in its log output.
     */
    @FormUrlEncoded
    @POST("api/App/ForgotPassword")
    Call<TicketResponse> forgotPassword(
            @Field("UserId") String id,
            @Field("SecurityQ") String securityQ,
            @Field("SecurityA") String securityA);

    @FormUrlEncoded
    @POST("api/App/NewPasswordChange")
    Call<TicketResponse> resetPassword(
            @Field("UserId") String id,
            @Field("Password") String password);

    @FormUrlEncoded
    @POST("api/App/RegisterVerify")
    Call<TicketResponse> verifyUser(
            @Field("IssuerType") int issuerType,
            @Field("REFNO") String refNO,
            @Field("LastName") String lastName,
            @Field("SSN") String ssn);

    @FormUrlEncoded
    @POST("api/App/AddRef")
    Call<TicketResponse> registerMerchant(
            @Field("UserId") String userId,
            @Field("IssuerType") int issuerType,
            @Field("REFNO") String refNO,
            @Field("FirstName") String firstName,
            @Field("LastName") String lastName,
            @Field("SSN") String ssn,
            @Field("IssuerName") String issuer);

    /**
     * A GET, so the password is part of the URL; both the logger and ProgressViewInterceptor mask
     * the Password= value there.
     */
    @GET("api/App/DeleteProfile")
    Call<TicketResponse> deleteProfile(
            @Query("UserId") String id,
            @Query("Password") String password,
            @Query("MIDX") int midx);

    @FormUrlEncoded
    @POST("api/App/getRefList")
    Call<TicketResponse> getRefList(
            @Field("UserId") String userId);

    @GET("api/App/GetDashboard")
    Call<TicketResponse> getDashboard(
            @Query("UserId") String userId,
            @Query("Password") String password);

    /**
     * Pages through locations with skip and take; longitude is the fifth argument and latitude the
     * sixth.
     */
    @GET("api/App/getAppMerchantLocation")
    Call<TicketResponse> getAppMerchantLocation(
            @Query("UserId") String userId,
            @Query("Password") String password,
            @Query("skip") int skip,
            @Query("take") int take,
            @Query("lng") double lng,
            @Query("lat") double lat);

    /**
     * GetBatchBarChart below takes the same six query parameters; DateType and both dates travel
     * as strings formatted by the caller.
     */
    @GET("api/App/GetBatchPieChart")
    Call<TicketResponse> GetBatchPieChart(
            @Query("UserId") String id,
            @Query("Password") String password,
            @Query("MID") String mid,
            @Query("DateType") String dateType,
            @Query("StartDate") String startDate,
            @Query("EndDate") String endDate);

    @GET("api/App/GetBatchBarChart")
    Call<TicketResponse> GetBatchBarChart(
            @Query("UserId") String id,
            @Query("Password") String password,
            @Query("MID") String mid,
            @Query("DateType") String dateType,
            @Query("StartDate") String startDate,
            @Query("EndDate") String endDate);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null SearchValue or
     * SearchType drops it from the URL, while the int parameters are always sent.
     */
    @GET("api/App/GetTicketList")
    Call<TicketResponse> getTicketList(
            @Query("UserId") String id,
            @Query("Password") String password,
            @Query("Status") int status,
            @Query("Limit") int limit,
            @Query("TicketID") int ticketId,
            @Query("SearchValue") String searchValue,
            @Query("SearchType") String searchType);

    @GET("api/App/GetTicketDetail")
    Call<TicketResponse> getTicketDetail(
            @Query("UserId") String id,
            @Query("Password") String password,
            @Query("Status") int status,
            @Query("TIDX") int tidx);

    /**
     * Keyed by UserId and TIDX without a Password, unlike the survey update below.
     */
    @FormUrlEncoded
    @POST("api/App/RequestMemoUpdate")
    Call<TicketResponse> updateRequestMemo(
            @Field("UserId") String id,
            @Field("TIDX") int tidx,
            @Field("RequestMemo") String memo);

    @FormUrlEncoded
    @POST("api/App/SurveyUpdate")
    Call<TicketResponse> updateSurvey(
            @Field("UserId") String id,
            @Field("Password") String password,
            @Field("TIDX") int tidx,
            @Field("Evaluation") int evaluation,
            @Field("EvaluationComment") String comment);

    /**
     * These four code lookups take only a UserType; category codes are narrowed further by
     * IssueClass, and issue types by CategoryCode.
     */
    @GET("api/App/GetClassCode")
    Call<TicketResponse> getClassCode(
            @Query("UserType") int userType);

    @GET("api/App/GetCategoryCode")
    Call<TicketResponse> getCategoryCode(
            @Query("UserType") int userType,
            @Query("IssueClass") int issueClass);

    @GET("api/App/GetIssueType")
    Call<TicketResponse> getIssueType(
            @Query("UserType") int userType,
            @Query("CategoryCode") int categoryCode);

    @GET("api/App/GetDept")
    Call<TicketResponse> getDept(
            @Query("UserType") int userType);

    /**
     * Text fields come from the map, each part named by its key, and files come from
     * MultipartMap.getFilePart. The varargs may be empty, which sends text parts only.
     */
    @Multipart
    @POST("api/App/CreateTicket")
    Call<TicketResponse> createTicket(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part... files);

    @FormUrlEncoded
    @POST("api/App/CreateVisitLog")
    Call<TicketResponse> CreateVisitLog(
            @Field("UserId") String id,
            @Field("MerchantNumber") String merchant);

    @GET("api/App/VoidTicket")
    Call<TicketResponse> voidTicket(
            @Query("UserId") String id,
            @Query("Password") String password,
            @Query("TIDX") int tidx);

    /**
     * This call and ReOpen identify the caller by OpenUserName and OpenUser rather than UserId and
     * Password.
     */
    @GET("api/App/SubTicketCreate")
    Call<TicketResponse> SubTicketCreate(
            @Query("OpenUserName") String openUserName,
            @Query("OpenUser") String openUser,
            @Query("ID") int id);

    @GET("api/App/ReOpen")
    Call<TicketResponse> ReOpen(
            @Query("OpenUserName") String openUserName,
            @Query("OpenUser") String openUser,
            @Query("ID") int id);

    /**
     * Paged by Limit and rownum rather than skip and take.
     */
    @GET("api/App/GetVisitLogList")
    Call<TicketResponse> GetVisitLogList(
            @Query("UserId") String id,
            @Query("Limit") int limit,
            @Query("rownum") int rownum);

    @GET("api/App/NotificationsList")
    Call<TicketResponse> getNotificationsList(
            @Query("UserId") String id);

    /**
     * Same request shape as createTicket: a MultipartMap of text parts plus any number of file
     * parts.
     */
    @Multipart
    @POST("api/App/FileUpload")
    Call<TicketResponse> uploadFile(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part... files);
}
