/*
 * Checks the first screen after launch. The patient panel and its three buttons are shown, and
 * every other panel, the help view and the about image are hidden. The panels fill the layout, the
 * icon resource resolves, and the options menu has four titled items, each with an icon.
 */
package com.cylevo;

import static com.cylevo.Screens.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting the activity: layout, menu and first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsThePatientPanelAndTheMenu() {
        main m = Launch.start();
        assertTrue(onScreen(m._pnlpatienttype));
        assertEquals("Adult", m._btnadult.getText());
        assertEquals("Pediatric", m._btnpediatric.getText());
        assertEquals("Geriatric", m._btngeriatric.getText());
        assertTrue(onScreen(m._btngeriatric));
        // Every layer that a button, menu item or key can open must start hidden.
        for (anywheresoftware.b4a.objects.ViewWrapper<?> hidden : new anywheresoftware.b4a.objects.ViewWrapper<?>[] {
                m._pnlgetweight, m._pnlissues, m._pnlpisapips, m._pnlchangedrug, m._scvmedprefs,
                m._scvmedmodify, m._webview_help, m._imageabout })
            assertFalse(hidden.getVisible());
        // LS_rsif2 stretched the panels to the layout.
        assertEquals(m.layout.getWidth(), m._pnlissues.getWidth());
        assertEquals(m.layout.getHeight(), m._pnlissues.getHeight());
        // R.java's id is the icon's id in the packaged resources.
        assertEquals("icon", m.getResources().getResourceEntryName(R.drawable.icon));
        Menu menu = shadowOf(m).getOptionsMenu();
        String[] titles = {"Drug Prefs", "Order Prefs", "Help", "About"};
        // The item count must equal the four titles, so an extra item fails the test too.
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            // Each menu item must carry an icon as well as its title.
            assertNotNull(menu.getItem(i).getIcon());
        }
    }
}
