package com.belroza.kharch.Responsemodel;

/** A notification row; viewType 3/4/5 marks an ad row inserted by the client. */
public class NotificationModel {
    public String id;
    public String title;
    public String message;
    public String date;
    /**
     * 0 for notifications; NotificationAdapter picks an ad holder for 3, 4 or 5.
     */
    public int viewType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
