/*
 * Static string settings; ChildActivity reads the name, email, publisher and package values to
 * build store, share and feedback intents.
 */
package com.zaltelix.funnyshyari;

public class Constant {

    static String application_name = "Urdu_Funny_Poetry";
    static String email = "feedback@mail.example";
    static String developer_name = "ExampleDev";
    static String package_name = "com.zaltelix.funnyshyari";
    static String interestitial_Id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
