package com.cylevo.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_rsif2 {
    // Stretches each panel to the full layout size.
    public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        // Each panel name must be a key in views, or get returns null and this throws. The 1.0
        // factor keeps sizes exact: width 720 stays 720.
        views.get("pnlpatienttype").setWidth((int) (width * 1.0d));
        views.get("pnlpatienttype").setHeight((int) (height * 1.0d));
        views.get("pnlissues").setWidth((int) (width * 1.0d));
        views.get("pnlissues").setHeight((int) (height * 1.0d));
        views.get("pnlpisapips").setWidth((int) (width * 1.0d));
        views.get("pnlpisapips").setHeight((int) (height * 1.0d));
        views.get("pnlchangedrug").setWidth((int) (width * 1.0d));
        views.get("pnlchangedrug").setHeight((int) (height * 1.0d));
        views.get("pnlgetweight").setWidth((int) (width * 1.0d));
        views.get("pnlgetweight").setHeight((int) (height * 1.0d));
    }
}
