package com.google.ads;

/**
 * Stand-in for AdMob's AdRequest: no ad service is reached, so a request carries nothing.
 */
public class AdRequest {
}
