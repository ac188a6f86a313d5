/*
 * Callback that receives the TempSurveyModel of the tapped row.
 */
package com.application.bmc.cclpharma.DoctorProfiling.helper_adapter;

import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;

public interface OnExecuteInterface {
    void onExecuteClick(TempSurveyModel tempSurveyModel);
}
