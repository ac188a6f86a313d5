/*
 * Builds Gson-backed Retrofit clients and returns calls for the two RequestAPIs endpoints. Each
 * public method builds a fresh Retrofit instance and proxy on every call. Profile inserts resolve
 * under the DoctorProfile API path, and rejected-doctor lookups resolve under the SchdulerDayView
 * service. Both bases are prefixed with ExtraClass.ip. The caller gets an unexecuted Call and must
 * enqueue or execute it.
 */
package com.application.bmc.cclpharma.DoctorProfiling.network;

import com.application.bmc.cclpharma.Activities.ExtraClass;
import com.application.bmc.cclpharma.DoctorProfileNotify.GetRejectedRequest;
import com.application.bmc.cclpharma.DoctorProfileNotify.GetRejectedResponse;
import com.application.bmc.cclpharma.DoctorProfiling.model.ResponseSurvey;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebService {
    /**
     * Both bases end in '/', which Retrofit requires of a base URL. ExtraClass.ip is read once,
     * when this object is constructed.
     */
    final String baseURL = ExtraClass.ip + "CCL_MobileService/api/DoctorProfile/";
    final String baseURL2 = ExtraClass.ip + "CCLMobileService/SchdulerDayView.asmx/";
    private Retrofit getRetrofit_GSON() {
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
     private Retrofit getRetrofit_GSON2() {
        return new Retrofit.Builder()
                .baseUrl(baseURL2)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    public Call<ResponseSurvey> executeDoctorProfiling(TempSurveyModel tempSurveyModelRequest) {
        RequestAPIs requestAPIs = getRetrofit_GSON().create(RequestAPIs.class);
        return requestAPIs.DoctorProfileInsert(tempSurveyModelRequest);
    }
    public Call<GetRejectedResponse> getDoctorRejectedProfiling(GetRejectedRequest GetRejectedRequest) {
        // Uses the second base, so GetRejectDoctors resolves under SchdulerDayView.asmx rather
        // than under the DoctorProfile path.
        RequestAPIs requestAPIs = getRetrofit_GSON2().create(RequestAPIs.class);
        return requestAPIs.GetRejectDoctors(GetRejectedRequest);
    }
}
