package com.heytap.msp.mobad.api.params;

/** Stand-in for the OPPO union ads SDK's download-ad compliance info. */
public interface INativeAdvanceComplianceInfo {
    String getAppVersion();
    String getDeveloperName();
}
