/*
 * Declares the Retrofit endpoints used by the doctor-profile screens. Each method POSTs its
 * argument as the request body, resolved against the base URL of whichever Retrofit instance
 * creates the proxy, and returns a Call that has not yet run.
 */
package com.application.bmc.cclpharma.DoctorProfiling.network;

import com.application.bmc.cclpharma.DoctorProfileNotify.GetRejectedRequest;
import com.application.bmc.cclpharma.DoctorProfileNotify.GetRejectedResponse;
import com.application.bmc.cclpharma.DoctorProfiling.model.ResponseSurvey;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestAPIs {
    @POST("DoctorProfileInsert")
    Call<ResponseSurvey> DoctorProfileInsert(@Body TempSurveyModel tempSurveyModelRequest);
    /**
     * The path is relative, so the same interface works under either base URL that WebService
     * builds.
     */
    @POST("GetRejectDoctors")
    Call<GetRejectedResponse> GetRejectDoctors(@Body GetRejectedRequest getRejectedRequest);
}
