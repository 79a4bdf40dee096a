package com.hihonor.adsdk.tools.ui;

/** One row of a tools popup: its id, its text and whether it is checked. */
public class PopupItem {
    private final String id;
    private final String text;
    /**
     * Only check is mutable, so a popup can toggle rows while id and text stay fixed.
     */
    private boolean check;

    public PopupItem(String id, String text, boolean check) {
        this.id = id;
        this.text = text;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
