package com.velrilio.sdk.reward;

/** Stand-in for the mediation SDK's reward details; the code reads none. */
public class WMRewardInfo {
}
