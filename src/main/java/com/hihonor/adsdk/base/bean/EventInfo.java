package com.hihonor.adsdk.base.bean;

/** Reported as JSON as it comes; the SDK code here reads none of its fields. */
public class EventInfo {
}
