/*
 * Checks the screens reached from the options menu, plus key handling and the activity lifecycle.
 * Drug Prefs lists one row per drug line, and its Dosages button opens a form whose Save rewrites
 * that single line of the drug file and whose Cancel writes nothing. Order Prefs writes the PISA
 * or PIPS choice to the file's first line, which changes the steps on the results sheet. Back
 * closes whichever layer was opened last, and on the first screen it finishes the activity. Events
 * raised while the activity is paused are dropped.
 */
package com.cylevo;

import static com.cylevo.Screens.drugLines;
import static com.cylevo.Screens.key;
import static com.cylevo.Screens.lastMessage;
import static com.cylevo.Screens.menu;
import static com.cylevo.Screens.next;
import static com.cylevo.Screens.onScreen;
import static com.cylevo.Screens.results;
import static com.cylevo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.List;

/** The menu's screens, the keys and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /** Opens Drug Prefs and taps Dosages in the row with that heading. */
    private static void dosages(main m, String heading) {
        // Each row is a ViewGroup with its heading TextView at child 0 and its Dosages button at
        // child 1. Every row whose heading matches gets tapped.
        menu(m, "Drug Prefs");
        ViewGroup rows = m._scvmedprefs.getPanel().getObject();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(heading))
                tap(row.getChildAt(1));
        }
    }

    @Test
    public void drugPrefsListsEveryDrugRow() {
        main m = Launch.start();
        menu(m, "Drug Prefs");
        ViewGroup rows = m._scvmedprefs.getPanel().getObject();
        assertEquals(51, rows.getChildCount());
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        // The first row's background colour is read from its ColorDrawable.
        assertEquals(Color.rgb(135, 206, 250), Screens.color(first));
        assertEquals("Atropine, to PreMedicate for ADULT", ((TextView) first.getChildAt(0)).getText().toString());
        Button dosages = (Button) first.getChildAt(1);
        assertEquals("Dosages", dosages.getText().toString());
        assertTrue(onScreen(dosages));
    }

    @Test
    public void savingADrugRewritesItsLine() throws Exception {
        main m = Launch.start();
        List<String> before = drugLines();
        dosages(m, "Atropine, to PreMedicate for ADULT");
        assertTrue(onScreen(m._pnlchangedrug));
        assertEquals("Details for Atropine, to PreMedicate (ADULT )", m._lbl_thisdrug.getText());
        assertEquals("0.02", m._edt_bolusavg.getText());
        m._edt_bolusavg.setText("");
        tap(m._btn_change_save);
        // An empty dosage box stops the save: the form stays open and the file stays byte-for-byte
        // the same.
        assertEquals("Whoops!: Each dosage box needs a number.", lastMessage());
        assertTrue(onScreen(m._pnlchangedrug));
        assertEquals(before, drugLines());
        m._edt_bolusavg.setText("0.03");
        tap(m._btn_change_save);
        assertFalse(m._scvmedmodify.getVisible());
        List<String> after = drugLines();
        assertEquals("Atropine]PreMedicate]ADULT]Yes]IVP]3]30]0]0]2]0]0]0]0]0.02]0.02]0.03]0.15]0.5]mg]Yes]0]No]0]0]No", after.get(3));
        after.set(3, before.get(3));
        assertEquals(before, after);
        results(m, m._btnadult, "10");
        // At 10 kg, 0.03 x 10 = 0.3mg sits between the 0.15 minimum and the 0.5 maximum, so it is
        // shown as is.
        assertEquals("0.3mg IVP", next(m, "PreMedicate", "Atropine"));
    }

    @Test
    public void formFieldsKeepTheirOrderAndCancelWritesNothing() throws Exception {
        main m = Launch.start();
        String etomidate = "Etomidate]Induce]ADULT]Yes]IVP]0.5]10]-1]2]0]0]0]0]0]0.2]0.6]0.4]0]0]mg]Yes]0]No]0]0]No";
        int line = drugLines().indexOf(etomidate + "]");
        dosages(m, "Etomidate, to Induce for ADULT");
        // Saving without edits writes the same fields back, only dropping the trailing "]".
        tap(m._btn_change_save);
        assertEquals(etomidate, drugLines().get(line));

        dosages(m, "Etomidate, to Induce for ADULT");
        m._spn_pickbolusunits.getObject().setSelection(1);
        // Lets the unit spinner's selection event run before the average is typed.
        Launch.idle();
        m._edt_bolusavg.setText("9");
        List<String> saved = drugLines();
        tap(m._btn_change_cancel);
        assertFalse(m._pnlchangedrug.getVisible() || m._scvmedmodify.getVisible());
        assertEquals(saved, drugLines());
        // Save is tapped while the form is hidden after Cancel. The edits typed before Cancel are
        // still in the form, so 9 is written with mcg as the unit.
        tap(m._btn_change_save);
        assertEquals(etomidate.replace("]0.4]0]0]mg]", "]9]0]0]mcg]"), drugLines().get(line));
    }

    @Test
    public void pisaOrderIsSavedAndUsed() throws Exception {
        main m = Launch.start();
        menu(m, "Order Prefs");
        assertTrue(onScreen(m._pnlpisapips));
        assertTrue(m._radiobtnprefs_pips.getChecked());
        tap(m._radiobtnprefs_pisa);
        // Tapping the PISA radio button writes the first line at once, keeps all 86 lines and
        // returns to the patient panel.
        assertEquals("Preferences]PISA", drugLines().get(0));
        assertEquals(86, drugLines().size());
        assertTrue(onScreen(m._pnlpatienttype));
        assertFalse(m._pnlpisapips.getVisible());
        results(m, m._btnadult, "70");
        // With PISA, PreMedicate is gone and Paralyze comes before Induce.
        assertEquals(Arrays.asList("Equipment", "Paralyze", "Induce", "Pass The Tube", "Confirm Tube",
                "Secure Tube", "Sedate"), Screens.headings(m));
    }

    private static void assertInFront(main m, ViewWrapper<?> view) {
        // Robolectric's WebView is never measured, so this checks isShown rather than onScreen.
        assertTrue(view.getObject().isShown());
        // The layout's last child is drawn above the others, so this shows the view was brought to
        // the front.
        assertSame(view.getObject(), m.layout.getChildAt(m.layout.getChildCount() - 1));
    }

    @Test
    public void helpShowsTheHelpPage() {
        main m = Launch.start();
        menu(m, "Help");
        assertInFront(m, m._webview_help);
        // The help page is loaded as data through loadDataWithBaseURL, so the test reads that data
        // instead of a rendered page.
        assertTrue(shadowOf(m._webview_help.getObject()).getLastLoadDataWithBaseURL().data
                .contains("quick reference to the drugs and dosages required to perform a Rapid Sequence Intubation"));
    }

    @Test
    public void aboutShowsTheAboutImage() {
        main m = Launch.start();
        menu(m, "About");
        assertInFront(m, m._imageabout);
        assertNotNull(m._imageabout.getObject().getDrawable());
    }

    /** True when a window other than the activity's shows that text: the open options menu. */
    private static boolean windowShows(main m, String text) {
        // The options menu opens in its own window, so every window except the activity's decor
        // view is searched.
        ShadowWindowManagerImpl windows = Shadow.extract(m.getWindowManager());
        for (View window : windows.getViews())
            if (window != m.getWindow().getDecorView() && shows(window, text))
                return true;
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view.isShown();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void keys() {
        main m = Launch.start();
        // Search is consumed but changes nothing: the patient panel stays up and no menu opens.
        assertTrue(key(m, KeyEvent.KEYCODE_SEARCH));
        assertTrue(m._pnlpatienttype.getVisible());
        assertFalse(windowShows(m, "Order Prefs"));
        assertTrue(key(m, KeyEvent.KEYCODE_MENU));
        assertTrue(windowShows(m, "Order Prefs"));
        assertFalse(m.isFinishing());
        // Back on the first screen finishes the activity.
        assertTrue(key(m, KeyEvent.KEYCODE_BACK));
        assertTrue(m.isFinishing());
    }

    @Test
    public void backClosesTheTopmostLayer() {
        main m = Launch.start();
        // This opens four layers, from bottom to top: Drug Prefs with its form, then Help, then
        // About. Each Back below closes only the top one.
        dosages(m, "Atropine, to PreMedicate for ADULT");
        menu(m, "Help");
        menu(m, "About");
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m._imageabout.getVisible());
        assertTrue(m._webview_help.getVisible());
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m._webview_help.getVisible());
        assertTrue(onScreen(m._pnlchangedrug));
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m._scvmedmodify.getVisible());
        assertTrue(onScreen(m._scvmedprefs));
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m._scvmedprefs.getVisible());
        assertTrue(onScreen(m._pnlpatienttype));
        menu(m, "Order Prefs");
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m._pnlpisapips.getVisible());
        assertTrue(onScreen(m._pnlpatienttype));

        results(m, m._btnadult, "70");
        // From the results, each Back hides the sheet and steps back one panel: concerns, weight,
        // then patient type.
        for (ViewWrapper<?> panel : new ViewWrapper<?>[] {m._pnlissues, m._pnlgetweight, m._pnlpatienttype}) {
            key(m, KeyEvent.KEYCODE_BACK);
            assertTrue(onScreen(panel));
            assertFalse(m._scvscrollmeds.getVisible());
        }
        assertFalse(m.isFinishing());
        key(m, KeyEvent.KEYCODE_BACK);
        assertTrue(m.isFinishing());
    }

    @Test
    public void pauseAndResume() {
        ActivityController<main> first = Launch.launch(Environment.MEDIA_MOUNTED);
        main m = first.get();
        // This is the first launch in the test, so the missing-file box is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        first.pause();
        // The message box is closed, and events wait for the resume.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(m._btnadult);
        // While paused, the tap raises no event and the weight panel stays hidden.
        assertFalse(m._pnlgetweight.getVisible());
        first.resume();
        // A click right after resume, before the main looper runs, does not open the weight panel
        // yet. After Launch.idle a tap does.
        m._btnadult.getObject().performClick();
        assertFalse(m._pnlgetweight.getVisible());
        Launch.idle();
        tap(m._btnadult);
        assertTrue(m._pnlgetweight.getVisible());

        first.pause();
        // A second activity started while the first is paused finishes the first and keeps itself
        // running.
        main second = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
        Launch.idle();
        assertTrue(m.isFinishing());
        assertFalse(second.isFinishing());
    }
}
