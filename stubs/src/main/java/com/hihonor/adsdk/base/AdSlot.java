package com.hihonor.adsdk.base;

/** Stand-in for the Honor Ads SDK's ad slot (placement and size). */
public final class AdSlot {
    private String slotId;
    private int renderType;
    private int width;
    private int height;

    public String getSlotId() { return slotId; }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setSlotId(String slotId) { slot.slotId = slotId; return this; }

        public Builder setRenderType(int renderType) { slot.renderType = renderType; return this; }

        public Builder setWidth(int width) { slot.width = width; return this; }

        public Builder setHeight(int height) { slot.height = height; return this; }

        public AdSlot build() { return slot; }
    }
}
