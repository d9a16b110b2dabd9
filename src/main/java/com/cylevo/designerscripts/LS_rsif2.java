package com.cylevo.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_rsif2 {
    // Stretches each panel to the full layout size.
    public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        // Each panel name must be a key in views, or get returns null and this throws.
        views.get("pnlpatienttype").setWidth(width);
        views.get("pnlpatienttype").setHeight(height);
        views.get("pnlissues").setWidth(width);
        views.get("pnlissues").setHeight(height);
        views.get("pnlpisapips").setWidth(width);
        views.get("pnlpisapips").setHeight(height);
        views.get("pnlchangedrug").setWidth(width);
        views.get("pnlchangedrug").setHeight(height);
        views.get("pnlgetweight").setWidth(width);
        views.get("pnlgetweight").setHeight(height);
    }
}
