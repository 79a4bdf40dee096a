package com.velrilio.sdk;

/**
 * Stand-in for the mediation SDK's ad config: only the privacy controller.
 */
public class WMAdConfig {
    private WMCustomController customController = new WMCustomController();

    public WMCustomController getCustomController() {
        return customController;
    }

    public void setCustomController(WMCustomController controller) {
        customController = controller;
    }
}
