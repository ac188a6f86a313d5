/*
 * Reply wrapper whose single string d NotificationScreen parses as a JSON list.
 */
package com.application.bmc.cclpharma.DoctorProfileNotify;

public class GetRejectedResponse {
    String d;
}
