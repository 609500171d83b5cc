/*
 * Holds the parsed login reply: a result code, a server message, the session token in encoded
 * form, the unread notification count and a nested User record. FrontLogin reads each of these
 * through its getter after a login call.
 */
package com.belroza.kharch.Responsemodel;

/** Login reply: the user, the encoded session token and the unread notification count. */
public class LoginResponse {
    /**
     * FrontLogin accepts a login only when this equals "201"; for any other value it shows message
     * instead.
     */
    public String code;
    public String message;
    public String token;
    public int notificationCount;
    public User user;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        public String id;
        public String name;
        public String email;
        public String referCode;
        public int balance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getReferCode() {
            return referCode;
        }

        public int getBalance() {
            return balance;
        }
    }
}
