package net.galvotro.i365.bean.entity;

import net.galvotro.i365.base.BaseResponse;

/**
 * Reply of the third-party login: status 1 logged in, 2 a phone must be bound. chu is read as a
 * String, so "1" marks a first login.
 */
public class MyToken extends BaseResponse<MyToken.Data> {

    public static class Data {
        private String token;
        /**
         * This is a String, so compare it with "1" using equals, never ==.
         */
        private String chu;

        public String getToken() {
            return token;
        }

        public String getChu() {
            return chu;
        }
    }
}
