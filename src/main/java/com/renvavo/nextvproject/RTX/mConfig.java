package com.renvavo.nextvproject.RTX;

public class mConfig {
    public static String mApiUrl = "https://server.example/";
    public static String mActivationKey = "";
}
