package com.application.bmc.cclpharma.DoctorProfiling.model;

import java.util.List;

/**
 * The server's answer to a submitted doctor profile: {"data":[{"msg":"INSERTED"}]}.
 */
public class ResponseSurvey {
    List<Message> data;

    public List<Message> getData() {
        return data;
    }

    public static class Message {
        String msg;

        public String getMsg() {
            return msg;
        }
    }
}
